/*
 * Each event carries the activity's mYoutubeId, read at the time of the call, so the log follows
 * whatever video the activity holds then. No state is kept here.
 */
package unnamed;

import com.evmevo.android.fact.component.youtube.YoutubeActivity;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Logs when the video plays or pauses.
 */
public class YoutubePlaybackListener implements YouTubePlayer.PlaybackEventListener {
    final YoutubeActivity activity;

    public YoutubePlaybackListener(YoutubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaying() {
        Logger2.logEvent("youtube_playing", activity.mYoutubeId);
    }

    @Override
    public void onPaused() {
        Logger2.logEvent("youtube_paused", activity.mYoutubeId);
    }
}
