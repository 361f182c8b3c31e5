/*
 * A playlist name, shown by ItemAdapter as a type-0 row.
 */
package app.model;

public final class PlaylistItem {
    public final String name;

    public PlaylistItem(String name) {
        this.name = name;
    }
}
