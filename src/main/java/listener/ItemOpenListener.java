/*
 * Callback that receives one int position when an item is clicked.
 */
package listener;

public interface ItemOpenListener {
    void onItemClick(int position);
}
