// Stand-in for android-youtube-player's WebView-backed player. The page in the WebView is the
// stand-in's own and plays nothing, so the state each command would lead to is reported from here.
package youtubeweb;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

import youtube.PlayerState;
import youtube.YouTubeListenerBase;
import youtubeapi.YouTubePlayerHandle;

public final class YouTubeCallbacks implements YouTubePlayerHandle {
    public final Set<YouTubeListenerBase> listeners = new LinkedHashSet<>();
    public final WebView webView;
    public String videoId;

    public YouTubeCallbacks(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        callJs(webView, "loadVideo", videoId, startSeconds);
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        callJs(webView, "cueVideo", videoId, startSeconds);
    }

    /** Runs fn(args...) in the page, then reports the state that command leads to. */
    public void callJs(WebView view, String fn, Object... args) {
        StringBuilder js = new StringBuilder(fn).append('(');
        for (int i = 0; i < args.length; i++) {
            js.append(i > 0 ? "," : "").append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : args[i]);
        }
        view.evaluateJavascript(js.append(')').toString(), null);
        switch (fn) {
            case "loadVideo":
                videoId = (String) args[0];
                report(PlayerState.PLAYING);
                break;
            case "cueVideo":
                videoId = (String) args[0];
                report(PlayerState.VIDEO_CUED);
                break;
            case "playVideo":
                report(PlayerState.PLAYING);
                break;
            case "pauseVideo":
                report(PlayerState.PAUSED);
                break;
            default:
                break;
        }
    }

    // Listeners may add listeners (the overlay is added from onReady), so a copy is walked.
    public void ready() {
        for (YouTubeListenerBase l : new ArrayList<>(listeners)) {
            l.onReady(this);
        }
    }

    private void report(PlayerState state) {
        for (YouTubeListenerBase l : new ArrayList<>(listeners)) {
            l.onStateChange(this, state);
        }
    }
}
