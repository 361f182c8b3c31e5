// Stand-in for Media3's PlaybackParameters: the speed, and the microseconds of media played per
// millisecond of real time. The player engine's listener takes it as a parameter type; the media
// clock (app.activity.listeners.DownloadProgressTracker) reads both values.
package media;

public final class PlaybackSpeed {
    public final float speed;
    public final int scaledUsPerMs;

    public PlaybackSpeed(float speed) {
        this.speed = speed;
        this.scaledUsPerMs = Math.round(speed * 1000f);
    }
}
