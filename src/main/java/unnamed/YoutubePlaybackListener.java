package unnamed;
import com.evmevo.android.fact.component.youtube.YoutubeActivity;
/* SKELETON(issue 7) */
public class YoutubePlaybackListener implements PlaybackEventListener {
    public YoutubePlaybackListener(YoutubeActivity activity) { }
}
