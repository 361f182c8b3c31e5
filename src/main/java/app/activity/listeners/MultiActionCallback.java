package app.activity.listeners;

import app.player.handlers.BitmapCallback;
import palette.PaletteBuilder;
import solrovex.player.activity.ui.MovieUIActivity;

/**
 * A kind and the object it acts for. Adapters and dialogs keep one so that a row click can reach
 * its screen: 25 the episode picker, 26 the channel picker, 2 the first EPG screen, 17 the local
 * files, 16 the MovieUI background colours.
 */
public final class MultiActionCallback {
    public final int kind;
    public final Object target;

    public MultiActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 16: the colours worked out from the MovieUI background image arrive; none when that
    // failed.
    public void onGenerated(PaletteBuilder palette) {
        if (palette != null) {
            MovieUIActivity.applyColor(((BitmapCallback) target).activity, palette.dominantColor);
        }
    }
}
