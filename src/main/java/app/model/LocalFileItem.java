/*
 * Title and url of a local file shown in ItemAdapter.
 */
package app.model;

public final class LocalFileItem {
    public final String title;
    public final String url;

    public LocalFileItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
