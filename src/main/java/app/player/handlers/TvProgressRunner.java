/*
 * Animates OneUIActivity's TV progress bar one step per run, reaching the activity through the
 * owning SeriesTvSyncCallback and re-posting itself on tvHandler. It advances the activity's
 * tvProgress. SeriesTvSyncCallback zeroes that count before posting the loading runner, and sets
 * the bar to it before posting the completing runner.
 */
package app.player.handlers;

import solrovex.player.activity.ui.OneUIActivity;

public final class TvProgressRunner implements Runnable {
    public final int mode;
    public final SeriesTvSyncCallback owner;

    public TvProgressRunner(SeriesTvSyncCallback seriesTvSyncCallback, int n6) {
        this.mode = n6;
        this.owner = seriesTvSyncCallback;
    }

    // Mode 0 fills the bar up to half while loading; any other mode completes it and hides it.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SeriesTvSyncCallback seriesTvSyncCallback = this.owner;
                OneUIActivity oneUIActivity = seriesTvSyncCallback.activity;
                int n7 = oneUIActivity.tvProgress;
                // Loading mode adds 1 every 20 ms and halts at 50; from 0 that is 50 steps, about
                // one second.
                if (n7 >= 50) return;
                oneUIActivity.tvProgress = ++n7;
                oneUIActivity.tvProgressBar.setProgress(n7);
                this.owner.activity.tvHandler.postDelayed(this, 20L);
                return;
            }
            default: {
                SeriesTvSyncCallback seriesTvSyncCallback = this.owner;
                OneUIActivity oneUIActivity = seriesTvSyncCallback.activity;
                int n6 = oneUIActivity.tvProgress;
                if (n6 >= 100) return;
                oneUIActivity.tvProgress = ++n6;
                oneUIActivity.tvProgressBar.setProgress(n6);
                OneUIActivity current = seriesTvSyncCallback.activity;
                // At exactly 99 the four TV views and the bar get visibility 8; these are the
                // views onSyncStart sets to 0. The next step reaches 100 and ends the loop.
                if (current.tvProgress == 99) {
                    current.findViewById(2131428518).setVisibility(8);
                    this.owner.activity.findViewById(2131428517).setVisibility(8);
                    this.owner.activity.findViewById(2131428511).setVisibility(8);
                    this.owner.activity.findViewById(2131428522).setVisibility(8);
                    this.owner.activity.tvProgressBar.setVisibility(8);
                }
                this.owner.activity.tvHandler.postDelayed(this, 10L);
                return;
            }
        }
    }
}
