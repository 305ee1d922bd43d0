/*
 * Stand-in for the YouTube player API's YouTubePlayer and its listeners, with the members the app
 * calls. YouTubePlayerSupportFragment.Player is the stand-in player behind it.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, int timeMillis);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    int getCurrentTimeMillis();

    void release();

    /**
     * The answer to YouTubePlayerSupportFragment.initialize(key, listener).
     */
    interface OnInitializedListener {
        void onInitializationSuccess(YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(YouTubeInitializationResult result);
    }

    /**
     * The player reports that it cannot play the video.
     */
    interface PlayerStateChangeListener {
        /**
         * The library passes an ErrorReason enum here, not a String.
         */
        void onError(String reason);
    }

    /**
     * Playback started or paused.
     */
    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();
    }
}
