/*
 * Single no-argument callback, onFinished, with its behaviour left to implementers.
 */
package callbacks;

public interface ItemOpenListener {
    void onFinished();
}
