// Stand-in for Media3's Format: what the playback metrics report of a track. -1 means unknown.
package media;

public final class TrackFormat {
    public final String mimeType;
    public final int width;
    public final int height;
    public final int bitrate;
    // null for clear content
    public final DrmData drmData;

    public TrackFormat(String mimeType, int width, int height, int bitrate, DrmData drmData) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.drmData = drmData;
    }
}
