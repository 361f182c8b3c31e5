// Stand-in for Media3's DrmInitData: the DRM schemes a format can be played with.
package media;

import java.util.UUID;

public final class DrmData {
    public final Scheme[] schemes;
    public final int schemeCount;

    public DrmData(UUID... uuids) {
        schemes = new Scheme[uuids.length];
        for (int i = 0; i < uuids.length; i++) {
            schemes[i] = new Scheme(uuids[i]);
        }
        schemeCount = schemes.length;
    }

    public static final class Scheme {
        public final UUID uuid;

        public Scheme(UUID uuid) {
            this.uuid = uuid;
        }
    }
}
