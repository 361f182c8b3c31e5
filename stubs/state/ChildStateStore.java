// Stand-in for androidx.leanback's ViewsStateBundle: saved child view states, keyed by position.
package state;

public final class ChildStateStore {
    // A com.google.android.gms.internal.ads.n1_2, or null when nothing is saved
    public Object cache;
}
