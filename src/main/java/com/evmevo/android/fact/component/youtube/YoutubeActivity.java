/*
 * Full-screen YouTube player. It reads a video id, post URL and start time from the intent, logs
 * them, and adds a HackyYoutubePlayerSupportFragment set up through YoutubeInitListener. Several
 * fields are public, and the listener objects are built with this activity: the lifecycle flags
 * mResumed and mStopped, the start time and mYoutubePlayer, which nothing here assigns. The
 * position read in onPause is saved under start_time, so a recreated activity uses it instead of
 * the intent's value.
 */
package com.evmevo.android.fact.component.youtube;

import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.FragmentTransaction;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.ui.activity.FullScreenActivity;
import com.google.android.youtube.player.YouTubePlayer;

import java.util.HashMap;

import unnamed.Logger2;
import unnamed.YoutubeInitListener;
import unnamed.YoutubePlaybackListener;
import unnamed.YoutubeStateListener;

public class YoutubeActivity extends FullScreenActivity {
    private static final String TAG = " YoutubeActivity";
    private static final String STATE_START_TIME = "start_time";
    private static final boolean DEBUG = false;

    public String mYoutubeId;
    public String mPostUrl;

    /**
     * Both times are in milliseconds; mLastPlayingTime comes from getCurrentTimeMillis.
     */
    public int mStartTimeInMs;
    public int mLastPlayingTime;
    public boolean mStopped;
    public boolean mResumed;

    public YouTubePlayer mYoutubePlayer;

    /**
     * These listeners are built when the activity is constructed, before onCreate runs.
     */
    public YouTubePlayer.PlayerStateChangeListener mPlayerStateChangeListener = new YoutubeStateListener(this);
    public YouTubePlayer.PlaybackEventListener mPlaybackEventListener = new YoutubePlaybackListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        mPostUrl = intent.getStringExtra("post_url");
        mYoutubeId = intent.getStringExtra("youtube_id");
        // the intent passes the start time in seconds
        mStartTimeInMs = intent.getIntExtra("start_time", 0) * 1000;
        // The log runs before the saved-state check, so it shows the intent's start time even when
        // the activity is restored.
        logOnCreate();

        mStopped = false;

        if (savedInstanceState != null) {
            // The saved value is already in milliseconds, so it is not multiplied. It replaces the
            // intent's value, with 0 if the key is missing.
            mStartTimeInMs = savedInstanceState.getInt(STATE_START_TIME,0);
        }

        setContentView(R.layout.activity_youtube);
        // With no video id the activity finishes, after the layout has already been set.
        if (mYoutubeId == null) {
            finish();
        } else {

            try {
                // Errors during setup are swallowed, so the activity stays open with an empty
                // content frame.
                initializeYoutubeFragment();
            } catch (Exception e) {
            }
        }
    }

    private void logOnCreate() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("caller", TAG);
        map.put("postUrl", mPostUrl);
        map.put("youtubeId", mYoutubeId);
        map.put("start_time", mStartTimeInMs);
        Logger2.logEvent("onCreate", map);
    }


    private void initializeYoutubeFragment() {
        Logger2.trace("initializeYoutubeFragment", TAG);
        HackyYoutubePlayerSupportFragment youTubePlayerFragment = new HackyYoutubePlayerSupportFragment();
        String key = "YOUR_YOUTUBE_API_KEY";
        // The result of initialization goes to YoutubeInitListener, which gets this activity.
        youTubePlayerFragment.initialize(key, new YoutubeInitListener(this));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment in content_frame and tags the player "player".
        transaction.replace(R.id.content_frame, youTubePlayerFragment, "player");
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        try {
            // The player can be null here. Any error from reading the position is ignored, so
            // mLastPlayingTime keeps its earlier value.
            if (mYoutubePlayer != null)
                mLastPlayingTime = mYoutubePlayer.getCurrentTimeMillis();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
    }

    @Override
    public void onDestroy() {
        try {
            // When mYoutubePlayer is null, the resulting exception is caught and logged, and
            // super.onDestroy still runs.
            mYoutubePlayer.release();
        } catch (Exception e) {
            Logger2.logException(TAG + " mYoutubePlayer.release()", e);
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            Logger2.logMessage(TAG + " onDestroy");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            // Written after the super call, using the position from the latest onPause, or 0 if
            // there was none. If super throws, the position is not saved.
            outState.putInt(STATE_START_TIME, mLastPlayingTime);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mStopped is true between onStop and the next onStart.
        mStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mStopped = true;
    }
}
