// Stand-in for Media3's Tracks.Group: one group's formats, its track type, and which are selected.
package media;

public final class TrackGroupInfo {
    // 1 audio, 2 video, 3 text
    public final int type;
    public final Group group;
    public final int length;
    public final boolean[] selected;

    public TrackGroupInfo(int type, TrackFormat[] formats, boolean[] selected) {
        this.type = type;
        this.group = new Group(formats);
        this.length = formats.length;
        this.selected = selected;
    }

    public static final class Group {
        public final TrackFormat[] formats;

        public Group(TrackFormat[] formats) {
            this.formats = formats;
        }
    }
}
