/*
 * Stand-in for the YouTube player API's YouTubePlayer.PlaybackEventListener: playback started or
 * paused.
 */
package unnamed;

public interface PlaybackEventListener {
    void onPlaying();

    void onPaused();
}
