// Stand-in for Media3's Player.Events / FlagSet: the event types present in one batch.
package media;

import android.util.SparseBooleanArray;

public final class EventFlags {
    public final SparseBooleanArray flagArray = new SparseBooleanArray();

    public EventFlags(int... eventTypes) {
        for (int eventType : eventTypes) {
            flagArray.put(eventType, true);
        }
    }

    public int flagAt(int index) {
        return flagArray.keyAt(index);
    }
}
