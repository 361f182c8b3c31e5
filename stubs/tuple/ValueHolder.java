// Stand-in for a multi-purpose value holder; kind 20 holds a pending track format (payload),
// its selection reason and the session it was loaded for.
package tuple;

public final class ValueHolder {
    public final Object payload;
    public final int reason;
    public final String sessionId;
    public final int kind;

    public ValueHolder(Object payload, int reason, String sessionId, int kind) {
        this.payload = payload;
        this.reason = reason;
        this.sessionId = sessionId;
        this.kind = kind;
    }
}
