// Stand-in for androidx.core's platform node provider that hands each call to the compat provider
// (R.MultiAdapter).
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import R.MultiAdapter;

/**
 * Text searches are not forwarded here, so they get the platform's null, unlike the androidx
 * wrapper.
 */
public class ObserverCompat extends AccessibilityNodeProvider {
    public final MultiAdapter provider;

    public ObserverCompat(MultiAdapter provider) {
        this.provider = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(provider.findLocationAt(virtualViewId));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return provider.performAccessibilityAction(virtualViewId, action, arguments);
    }

    static AccessibilityNodeInfo unwrap(NodeInfo node) {
        return node == null ? null : node.info;
    }
}
