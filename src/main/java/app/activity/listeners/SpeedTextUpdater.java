/*
 * Updates the network-speed screen's needle and speed text, reaching the activity through the
 * target field of the PlayerCallback it holds. Mode 0 animates the needle from startAngle to
 * endAngle over 500 ms and shows the download speed. Other modes set the needle straight to
 * endAngle and show the total speed. target must be a NetworkSpeedActivity, because it is cast
 * without a check, and run must execute on the thread that owns the views.
 */
package app.activity.listeners;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import solrovex.player.activity.NetworkSpeedActivity;

public final class SpeedTextUpdater
        implements Runnable
{

    public final int mode;
    public final PlayerCallback owner;
    public final double speed;

    public SpeedTextUpdater(PlayerCallback owner, double speed, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.speed = speed;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Pivot values of 0.5 relative to self turn the needle about its own centre. The
                // static angles are read when run starts, so they must be set before this runs.
                RotateAnimation anim = new RotateAnimation(
                        NetworkSpeedActivity.startAngle,
                        NetworkSpeedActivity.endAngle,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                );
                anim.setInterpolator(new LinearInterpolator());
                // A linear 500 ms sweep moves the needle at constant speed. Example: 0 to 90
                // degrees gives 18 degrees per 100 ms.
                anim.setDuration(500L);
                NetworkSpeedActivity activity = (NetworkSpeedActivity) owner.target;
                activity.needleView.startAnimation(anim);
                activity.downloadSpeedText.setText(
                        "Download Speed: "
                                + NetworkSpeedActivity.formatSpeed(speed)
                );
                break;
            default:
                activity = (NetworkSpeedActivity) this.owner.target;
                // setRotation places the needle at endAngle at once, with no animation.
                activity.needleView.setRotation(NetworkSpeedActivity.endAngle);
                activity.totalSpeedText.setText(
                        "Total Speed: "
                                + NetworkSpeedActivity.formatSpeed(speed)
                );
                break;
        }
    }
}
