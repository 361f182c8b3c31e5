/*
 * One movie's info as DetailsMovieActivity builds it from the get_vod_info reply. All fields are
 * fixed at construction except the downloading flag, which starts FALSE.
 */
package model;

public final class MovieDetails {
    public final String streamId;
    public final String name;
    public final String container;
    public final String youtubeTrailer;
    public final String plot;
    public Boolean downloading = Boolean.FALSE;

    public MovieDetails(String streamId, String name, String container, String youtubeTrailer, String plot) {
        this.streamId = streamId;
        this.name = name;
        this.container = container;
        this.youtubeTrailer = youtubeTrailer;
        this.plot = plot;
    }
}
