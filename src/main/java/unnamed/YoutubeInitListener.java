package unnamed;

import com.evmevo.android.fact.component.youtube.YoutubeActivity;
import com.evmevo.android.fact.ui.dialog.YoutubePlayerErrorDialogFragment;

/**
 * Keeps the player on the activity, attaches its listeners and loads the video at the start time,
 * unless the player restored it itself. A failed initialization shows the error dialog.
 */
public class YoutubeInitListener implements OnInitializedListener {
    final YoutubeActivity activity;

    public YoutubeInitListener(YoutubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationSuccess(YoutubePlayer player, boolean wasRestored) {
        activity.mYoutubePlayer = player;
        player.a(activity.mPlayerStateChangeListener);
        player.a(activity.mPlaybackEventListener);
        if (!wasRestored) {
            player.a(activity.mYoutubeId, activity.mStartTimeInMs);
        }
    }

    @Override
    public void onInitializationFailure(ts result) {
        Logger2.logMessage("YoutubeInitListener " + result);
        YoutubePlayerErrorDialogFragment.newInstance(activity.mPostUrl)
                .show(activity.getSupportFragmentManager(), "youtube_error");
    }
}
