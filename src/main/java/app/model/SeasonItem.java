/*
 * Season id and title, both fixed when the item is made.
 */
package app.model;

public final class SeasonItem {
    public final String seasonId;
    public final String title;

    public SeasonItem(String seasonId, String title) {
        this.seasonId = seasonId;
        this.title = title;
    }
}
