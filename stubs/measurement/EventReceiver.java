// Stand-in for the Play services measurement client's error-event entry point.
package measurement;

import android.os.Bundle;

public interface EventReceiver {
    void logError(String origin, String message, Bundle params);
}
