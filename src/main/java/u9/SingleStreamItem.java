/*
 * Immutable id, title and url of one stream, fixed at construction.
 */
package u9;

public final class SingleStreamItem {
    public final String id;
    public final String title;
    public final String url;

    public SingleStreamItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
