/*
 * Holds one title string, fixed when the item is constructed.
 */
package app.model;

public final class SeriesDetailItem {
    public final String title;

    public SeriesDetailItem(String title) {
        this.title = title;
    }
}
