/*
 * Declares one callback, onSignOut, for implementers to act on sign-out.
 */
package app.player.dialogs;

public interface ActionListener {
    void onSignOut();
}
