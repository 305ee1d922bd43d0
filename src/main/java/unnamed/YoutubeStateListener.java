/*
 * Every error reason is logged as an event first. The dialog is built from the activity's post URL
 * and uses the same "youtube_error" tag as a failed initialization.
 */
package unnamed;

import com.evmevo.android.fact.component.youtube.YoutubeActivity;
import com.evmevo.android.fact.ui.dialog.YoutubePlayerErrorDialogFragment;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * A player error offers the post in the browser, only while the screen is resumed.
 */
public class YoutubeStateListener implements YouTubePlayer.PlayerStateChangeListener {
    final YoutubeActivity activity;

    public YoutubeStateListener(YoutubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String reason) {
        Logger2.logEvent("youtube_error", reason);
        // The fragment manager throws on a show after the activity has saved its state, so while
        // not resumed the error is only logged.
        if (activity.mResumed) {
            YoutubePlayerErrorDialogFragment.newInstance(activity.mPostUrl)
                    .show(activity.getSupportFragmentManager(), "youtube_error");
        }
    }
}
