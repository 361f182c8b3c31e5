/*
 * Holds one channel title, fixed when the item is constructed.
 */
package app.model;

public final class ChannelItem {
    public final String title;

    public ChannelItem(String title) {
        this.title = title;
    }
}
