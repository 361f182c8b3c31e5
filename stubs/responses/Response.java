// Stand-in for a response made from a store's values.
package responses;

import java.util.Map;

public final class Response {
    public final Map values;
    public Builder builder;

    public Response(Map values) {
        this.values = values;
    }
}
