// Stand-in for Media3's Util.msToUs.
package s0;

public final class u_2 {
    public static long S(long ms) {
        return ms * 1000;
    }
}
