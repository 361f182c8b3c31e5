/*
 * Immutable record of one notification's id, title, message and url strings, all fixed when
 * constructed; it has no behaviour.
 */
package u9;

public final class NotificationItem {
    public final String id;
    public final String title;
    public final String message;
    public final String url;

    public NotificationItem(String id, String title, String message, String url) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.url = url;
    }
}
