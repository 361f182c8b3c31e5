// Stand-in for android-youtube-player's YouTubePlayerView: a FrameLayout holding a WebView with a
// small page of its own. It plays no video; it reports ready, and the state each command leads to.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import youtube.YouTubeListenerBase;
import youtubeweb.YouTubeCallbacks;

public final class YouTubePlayerView extends FrameLayout {
    // Shows the last command and video id in place of a video.
    private static final String PAGE = "<html><body style='background:#000;color:#fff'><p id='s'></p><script>"
            + "function show(t){document.getElementById('s').textContent=t}"
            + "function loadVideo(id,s){show('playing '+id)}function cueVideo(id,s){show('cued '+id)}"
            + "function playVideo(){show('playing')}function pauseVideo(){show('paused')}"
            + "</script></body></html>";

    public final WebView webView;
    public final YouTubeCallbacks player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new YouTubeCallbacks(webView);
    }

    /** Inflates the screen's own controls over the player and returns them. */
    public View inflateCustomPlayerUi(int layoutId) {
        View ui = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(ui);
        return ui;
    }

    /** Loads the page; listener.onReady follows on the main thread, as the page needs nothing more. */
    public void initialize(YouTubeListenerBase listener) {
        player.listeners.add(listener);
        webView.loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
        new Handler(Looper.getMainLooper()).post(player::ready);
    }

    public void release() {
        player.listeners.clear();
        webView.destroy();
    }
}
