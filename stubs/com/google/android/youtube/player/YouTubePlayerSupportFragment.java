/*
 * Stand-in for the YouTube player API's YouTubePlayerSupportFragment and its player service: Player
 * plays nothing but keeps what it is told and counts the position on while it "plays". The answer
 * is a player where the service app is installed (YouTubeApiServiceUtil), else the failure. The
 * player is paused in onPause and released in onDestroy.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerSupportFragment extends Fragment {
    private YouTubePlayer.OnInitializedListener listener;
    private Player player;

    public void initialize(String key, YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored here, and the answer waits for onActivityCreated; the library
        // connects to the service and can fail on an invalid key.
        this.listener = listener;
    }

    private void deliverResult() {
        YouTubePlayer.OnInitializedListener l = listener;
        if (l == null) {
            return;
        }
        listener = null;
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getActivity());
        if (result != YouTubeInitializationResult.SUCCESS) {
            l.onInitializationFailure(result);
            return;
        }
        player = new Player();
        // wasRestored is always false here; the library passes true when the player comes back
        // from saved state.
        l.onInitializationSuccess(player, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout, unlike the library's player view.
        return new FrameLayout(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deliverResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    public static class Player implements YouTubePlayer {
        public String videoId;
        public int startTimeMs;
        public PlayerStateChangeListener stateListener;
        public PlaybackEventListener playbackListener;
        public boolean released;
        private int position;
        private long playingSince = -1;

        @Override
        public void loadVideo(String videoId, int startTimeMs) {
            checkNotReleased();
            this.videoId = videoId;
            this.startTimeMs = startTimeMs;
            position = startTimeMs;
            playingSince = SystemClock.uptimeMillis();
            if (playbackListener != null) {
                playbackListener.onPlaying();
            }
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public int getCurrentTimeMillis() {
            checkNotReleased();
            // Position comes from the uptime clock since loadVideo, not from any playback.
            return playingSince < 0 ? position : position + (int) (SystemClock.uptimeMillis() - playingSince);
        }

        @Override
        public void release() {
            released = true;
        }

        void pause() {
            if (playingSince >= 0 && !released) {
                position = getCurrentTimeMillis();
                playingSince = -1;
                if (playbackListener != null) {
                    playbackListener.onPaused();
                }
            }
        }

        /** The service reports that it cannot play the video. */
        public void reportError(String reason) {
            pause();
            if (stateListener != null) {
                stateListener.onError(reason);
            }
        }

        private void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("released");
            }
        }
    }
}
