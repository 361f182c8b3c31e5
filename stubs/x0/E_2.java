// Stand-in for Media3's MediaClock: playback position and speed.
package x0;

public interface E_2 {
    void b(p0.S_2 parameters);

    p0.S_2 c();

    // Whether silence was skipped since the last call
    boolean d();

    // Position in microseconds
    long f();
}
