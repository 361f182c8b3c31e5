/*
 * Animates the series progress bar of the BlackPantherActivity reached through an
 * ActivationCallback's activity field, one step per run, re-posting itself on that activity's
 * seriesHandler. The count lives in the activity's seriesProgress field, so loading and completing
 * runners posted on the same handler advance the same number.
 */
package app.player.handlers;

import solrovex.player.activity.ui.BlackPantherActivity;

public final class BlackPantherProgressRunner implements Runnable {
    public final int mode;
    public final ActivationCallback owner;

    public BlackPantherProgressRunner(ActivationCallback activationCallback, int n6) {
        this.mode = n6;
        this.owner = activationCallback;
    }

    // Mode 0 fills the bar up to half while loading; any other mode completes it and hides it.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ActivationCallback activationCallback = this.owner;
                BlackPantherActivity blackPantherActivity = activationCallback.activity;
                int n7 = blackPantherActivity.seriesProgress;
                // The loading run stops re-posting once the shared count reaches 50; at 20 ms a
                // step, going from 0 takes 50 steps, about one second.
                if (n7 >= 50) return;
                blackPantherActivity.seriesProgress = ++n7;
                blackPantherActivity.seriesProgressBar.setProgress(n7);
                this.owner.activity.seriesHandler.postDelayed(this, 20L);
                return;
            }
            default: {
                ActivationCallback activationCallback = this.owner;
                BlackPantherActivity blackPantherActivity = activationCallback.activity;
                int n6 = blackPantherActivity.seriesProgress;
                if (n6 >= 100) return;
                blackPantherActivity.seriesProgress = ++n6;
                blackPantherActivity.seriesProgressBar.setProgress(n6);
                BlackPantherActivity current = activationCallback.activity;
                // The views get visibility 8 only on the step that lands on exactly 99; one more
                // step reaches 100 and the runner stops.
                if (current.seriesProgress == 99) {
                    current.findViewById(2131428528).setVisibility(8);
                    this.owner.activity.seriesProgressBar.setVisibility(8);
                }
                this.owner.activity.seriesHandler.postDelayed(this, 10L);
                return;
            }
        }
    }
}
