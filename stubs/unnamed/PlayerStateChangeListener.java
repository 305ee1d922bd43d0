/*
 * Stand-in for the YouTube player API's YouTubePlayer.PlayerStateChangeListener: the player
 * reports that it cannot play the video.
 */
package unnamed;

public interface PlayerStateChangeListener {
    void onError(String reason);
}
