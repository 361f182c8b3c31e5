/*
 * Immutable series record with id, name, rating and cover. SeriesAdapter shows the name and cover,
 * and ItemFilter matches by name.
 */
package app.model;

public final class SeriesItem {
    public final String id;
    public final String name;
    public final String rating;
    public final String cover;

    public SeriesItem(String id, String name, String rating, String cover) {
        this.id = id;
        this.name = name;
        this.rating = rating;
        this.cover = cover;
    }
}
