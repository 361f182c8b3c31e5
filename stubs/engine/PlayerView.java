// Stand-in for the player engine's video view with its controller (a Media3-style PlayerView).
// It draws a plain black background where the video would be; its child views (the screen's own
// controls, from the layout) are the controller, shown and hidden together. A tap toggles them.
package engine;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import controls.FullscreenCallback;

import playback.PlaybackSession;

public final class PlayerView extends FrameLayout {
    private PlaybackSession player;
    private FullscreenCallback visibilityListener;
    // 0 fit, 3 fill, 4 zoom; kept for the screens, nothing is drawn to scale.
    private int resizeMode;
    private boolean controllerVisible = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
    }

    public void setPlayer(PlaybackSession player) {
        this.player = player;
    }

    public PlaybackSession getPlayer() {
        return player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setControllerVisibilityListener(FullscreenCallback listener) {
        visibilityListener = listener;
    }

    public void showController() {
        setControllerVisible(true);
    }

    public void hideController() {
        setControllerVisible(false);
    }

    public boolean isControllerVisible() {
        return controllerVisible;
    }

    public boolean isControllerFullyVisible() {
        return controllerVisible;
    }

    private void setControllerVisible(boolean visible) {
        if (visible == controllerVisible) {
            return;
        }
        controllerVisible = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visibility);
        }
    }

    @Override
    public boolean performClick() {
        setControllerVisible(!controllerVisible);
        return super.performClick();
    }
}
