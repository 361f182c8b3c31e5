/*
 * Immutable channel or radio station record with stream id, name, icon, category id and url. The
 * live lists show the name and icon, and ItemFilter matches by name.
 */
package app.model;

public final class LiveChannelItem {
    public final String streamId;
    public final String name;
    public final String icon;
    public final String categoryId;
    public final String url;

    public LiveChannelItem(String streamId, String name, String icon, String categoryId, String url) {
        this.streamId = streamId;
        this.name = name;
        this.icon = icon;
        this.categoryId = categoryId;
        this.url = url;
    }
}
