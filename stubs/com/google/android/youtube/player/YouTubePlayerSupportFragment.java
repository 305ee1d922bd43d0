/*
 * Stand-in for the YouTube player API's YouTubePlayerSupportFragment (a(key, listener) initialize)
 * and its player service: Player plays nothing but keeps what it is told and counts the position
 * on while it "plays". The answer is a player where the service app is installed (tq), else the
 * failure. The player is paused in onPause and released in onDestroy.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.OnInitializedListener;
import unnamed.PlaybackEventListener;
import unnamed.PlayerStateChangeListener;
import unnamed.YoutubePlayer;
import unnamed.tq;
import unnamed.ts;

public class YouTubePlayerSupportFragment extends Fragment {
    private OnInitializedListener listener;
    private Player player;

    public void a(String key, OnInitializedListener listener) {
        this.listener = listener;
    }

    private void initialize() {
        OnInitializedListener l = listener;
        if (l == null) {
            return;
        }
        listener = null;
        ts result = tq.a(getActivity());
        if (result != ts.SUCCESS) {
            l.onInitializationFailure(result);
            return;
        }
        player = new Player();
        l.onInitializationSuccess(player, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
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
            player.a();
        }
    }

    public static class Player implements YoutubePlayer {
        public String videoId;
        public int startTimeMs;
        public PlayerStateChangeListener stateListener;
        public PlaybackEventListener playbackListener;
        public boolean released;
        private int position;
        private long playingSince = -1;

        @Override
        public void a(String videoId, int startTimeMs) {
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
        public void a(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void a(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public int b() {
            checkNotReleased();
            return playingSince < 0 ? position : position + (int) (SystemClock.uptimeMillis() - playingSince);
        }

        @Override
        public void a() {
            released = true;
        }

        void pause() {
            if (playingSince >= 0 && !released) {
                position = b();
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
