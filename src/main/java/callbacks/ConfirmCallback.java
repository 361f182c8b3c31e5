package callbacks;

/**
 * No-argument callback that DialogUtils.resync invokes through onOptionSelected when a re-sync is
 * accepted.
 */
public interface ConfirmCallback {
    void onOptionSelected();
}
