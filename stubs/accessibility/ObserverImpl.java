// Stand-in for androidx.core's newer platform node provider, which also answers focus lookups.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import R.MultiAdapter;

public final class ObserverImpl extends ObserverCompat {
    public ObserverImpl(MultiAdapter provider) {
        super(provider);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(provider.findSegmentAt(focus));
    }
}
