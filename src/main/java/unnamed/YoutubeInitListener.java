/*
 * Every input comes from fields of the YoutubeActivity it was built with: the listeners, the video
 * id, the start time and the post URL. The player is written back into that activity, so those
 * fields must be set before initialization completes.
 */
package unnamed;

import com.evmevo.android.fact.component.youtube.YoutubeActivity;
import com.evmevo.android.fact.ui.dialog.YoutubePlayerErrorDialogFragment;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Keeps the player on the activity, attaches its listeners and loads the video at the start time,
 * unless the player restored it itself. A failed initialization shows the error dialog.
 */
public class YoutubeInitListener implements YouTubePlayer.OnInitializedListener {
    final YoutubeActivity activity;

    public YoutubeInitListener(YoutubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer player, boolean wasRestored) {
        // The player is stored on the activity so the activity's other code can reach the live
        // player.
        activity.mYoutubePlayer = player;
        player.setPlayerStateChangeListener(activity.mPlayerStateChangeListener);
        player.setPlaybackEventListener(activity.mPlaybackEventListener);
        // A restored player already holds its video and position, so loading again would restart
        // playback at mStartTimeInMs.
        if (!wasRestored) {
            player.loadVideo(activity.mYoutubeId, activity.mStartTimeInMs);
        }
    }

    @Override
    public void onInitializationFailure(YouTubeInitializationResult result) {
        Logger2.logMessage("YoutubeInitListener " + result);
        YoutubePlayerErrorDialogFragment.newInstance(activity.mPostUrl)
                .show(activity.getSupportFragmentManager(), "youtube_error");
    }
}
