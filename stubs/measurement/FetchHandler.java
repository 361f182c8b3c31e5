// Stand-in for the Play services measurement fetch result handler: keeps the last result and logs
// failures (analytics is not rebuilt).
package measurement;

import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class FetchHandler {
    public String url;
    public int code;
    public IOException error;
    public byte[] body;
    public Map headers;

    public void handleFetchResult(String url, int code, IOException error, byte[] body, Map headers) {
        this.url = url;
        this.code = code;
        this.error = error;
        this.body = body;
        this.headers = headers;
        if (error != null || code < 200 || code >= 300) {
            Log.w("Measurement", "Fetch failed: " + url + " code " + code, error);
        }
    }
}
