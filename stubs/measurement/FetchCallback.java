// Stand-in for the Play services measurement network-fetch callback.
package measurement;

import java.io.IOException;
import java.util.Map;

public interface FetchCallback {
    void onRequestFailed(String url, int code, IOException error, byte[] body, Map headers);
}
