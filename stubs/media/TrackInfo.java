// Stand-in for Media3's Tracks: the track groups of the current media and which are selected.
package media;

import java.util.List;

import collect.ReadOnlyListIterator;

public final class TrackInfo {
    public final Groups groups;

    public TrackInfo(List<TrackGroupInfo> groups) {
        this.groups = new Groups(groups);
    }

    /** True when a group of this track type has a selected track. */
    public boolean isTypeSelected(int trackType) {
        for (TrackGroupInfo group : groups.items) {
            if (group.type != trackType) {
                continue;
            }
            for (boolean selected : group.selected) {
                if (selected) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final class Groups {
        public final List<TrackGroupInfo> items;

        public Groups(List<TrackGroupInfo> items) {
            this.items = items;
        }

        public ReadOnlyListIterator listIterator(int index) {
            return new ReadOnlyListIterator(items, index);
        }
    }
}
