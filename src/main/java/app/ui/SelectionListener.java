/*
 * Single-method callback that receives one int id.
 */
package app.ui;

public interface SelectionListener {
    void onSelected(int id);
}
