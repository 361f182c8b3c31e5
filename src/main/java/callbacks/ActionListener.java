package callbacks;

/**
 * Single no-argument signOut callback; implementers decide what it does.
 */
public interface ActionListener {
    void signOut();
}
