package app.model;

public final class DownloadItem {
    public final String title;
    public final String streamId;
    public final String imagePath;
    // While queued this is the remote URL; once saved, the local file that is played and deleted.
    public final String url;
    public final String filePath;
    public final String extension;

    public DownloadItem(String title, String streamId, String imagePath, String url, String extension) {
        this.title = title;
        this.streamId = streamId;
        this.imagePath = imagePath;
        this.url = url;
        this.filePath = url;
        this.extension = extension;
    }
}
