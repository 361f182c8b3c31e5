// Stand-in for OkHttp's Call: one GET request over HttpURLConnection.
package call;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import http.HttpBody;
import http.HttpResponse;

public final class HttpCall {
    public final String url;
    public volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public HttpCall(String url) {
        this.url = url;
    }

    /** Stops the request; a body being read fails with an IOException. */
    public void cancel() {
        canceled = true;
        HttpURLConnection open = connection;
        if (open != null) {
            open.disconnect();
        }
    }

    public HttpResponse execute() throws IOException {
        if (canceled) {
            throw new IOException("Canceled");
        }
        HttpURLConnection open = (HttpURLConnection) new URL(url).openConnection();
        connection = open;
        open.setRequestMethod("GET");
        int code = open.getResponseCode();
        InputStream in = code >= 400 ? open.getErrorStream() : open.getInputStream();
        // Like OkHttp, every response has a body, if only an empty one
        if (in == null) {
            in = new ByteArrayInputStream(new byte[0]);
        }
        return new HttpResponse(code, new HttpBody(in, open.getContentLengthLong()));
    }
}
