/*
 * Adds onReload to IndexListener, for reloading the current selection.
 */
package app.adapter;

public interface ItemPlayListener extends IndexListener {
    void onReload();
}
