// Stand-in for Media3's ListenerSet.Event: one event delivered to one listener.
package mediautil;

public interface ListenerEvent {
    void invoke(Object listener);
}
