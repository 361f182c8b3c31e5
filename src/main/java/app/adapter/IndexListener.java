/*
 * Callback that receives a selected integer id.
 */
package app.adapter;

public interface IndexListener {
    void onSelect(int id);
}
