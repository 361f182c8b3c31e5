// Stand-in for a key/value store whose values are read in one go.
package responses;

import java.util.HashMap;
import java.util.Map;

public final class Store {
    public final Map map = new HashMap();

    /** A copy, so later changes to the store don't show in it. */
    public Map values() {
        return new HashMap(map);
    }
}
