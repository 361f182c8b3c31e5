// Stand-in for Media3's PlaybackParameters: speed (C) and microseconds of media per millisecond
// of real time (E).
package p0;

public final class S_2 {
    public final float C;
    public final int E;

    public S_2(float speed) {
        this.C = speed;
        this.E = Math.round(speed * 1000f);
    }
}
