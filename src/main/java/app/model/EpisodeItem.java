/*
 * Immutable record of one episode: id, title, cover image, container and stream url. ItemFilter
 * matches episodes by title.
 */
package app.model;

public final class EpisodeItem {
    public final String id;
    public final String title;
    public final String cover;
    public final String container;
    public final String url;

    public EpisodeItem(String id, String title, String cover, String container, String url) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.container = container;
        this.url = url;
    }
}
