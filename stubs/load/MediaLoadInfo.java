// Stand-in for Media3's MediaLoadData: what one load delivered.
package load;

public final class MediaLoadInfo {
    // 0 default, 1 audio, 2 video, 3 text
    public final int trackType;
    // A media.TrackFormat, or null
    public final Object format;
    public final int selectionReason;

    public MediaLoadInfo(int trackType, Object format, int selectionReason) {
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
    }
}
