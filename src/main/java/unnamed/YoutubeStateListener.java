package unnamed;
import com.evmevo.android.fact.component.youtube.YoutubeActivity;
/* SKELETON(issue 7) */
public class YoutubeStateListener implements PlayerStateChangeListener {
    public YoutubeStateListener(YoutubeActivity activity) { }
}
