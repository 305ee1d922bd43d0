/*
 * Stand-in for the YouTube player API's YouTubePlayer, in its short called form: a(id, ms)
 * loadVideo, a(listener) sets the state-change or the playback listener, b() the current time in
 * ms, a() release. YouTubePlayerSupportFragment.Player is the stand-in player behind it.
 */
package unnamed;

public interface YoutubePlayer {
    void a(String videoId, int startTimeMs);

    void a(PlayerStateChangeListener listener);

    void a(PlaybackEventListener listener);

    int b();

    void a();
}
