package app.model;

public final class FavoriteMovie {
    public final String name;
    // The stream id; for playlist movies it is the stream URL itself.
    public final String id;
    public final String icon;
    public final String rating;
    public final String container;

    public FavoriteMovie(String name, String id, String icon, String rating, String container) {
        this.name = name;
        this.id = id;
        this.icon = icon;
        this.rating = rating;
        this.container = container;
    }
}
