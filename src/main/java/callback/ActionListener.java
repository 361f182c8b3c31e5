package callback;

/**
 * Single-method callback with a no-argument logout call that implementers define.
 */
public interface ActionListener {
    void logout();
}
