// Stand-in for an analytics subscriber: the event names it wants to hear.
package eventfilter;

import java.util.HashSet;

public final class EventHolder {
    public final HashSet eventNames = new HashSet();
}
