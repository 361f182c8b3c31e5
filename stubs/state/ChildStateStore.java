// Stand-in for androidx.leanback's ViewsStateBundle: saved child view states, keyed by position.
package state;

import android.os.Parcelable;
import android.util.LruCache;
import android.util.SparseArray;

public final class ChildStateStore {
    // Null when nothing is saved
    public LruCache<String, SparseArray<Parcelable>> cache;
}
