/*
 * Declares a single onConfirm callback, invoked without arguments.
 */
package app.player.dialogs;

public interface ConfirmCallback {
    void onConfirm();
}
