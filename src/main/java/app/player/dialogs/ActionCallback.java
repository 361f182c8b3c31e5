/*
 * An interface declaring no methods; it only serves as a type.
 */
package app.player.dialogs;

public interface ActionCallback {
}
