package callback;

/**
 * No-argument callback; DialogUtils.resync calls runAction when a re-sync dialog's "yes" is
 * pressed.
 */
public interface ConfirmCallback {
    void runAction();
}
