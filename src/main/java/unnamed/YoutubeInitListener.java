package unnamed;
import com.evmevo.android.fact.component.youtube.YoutubeActivity;
/* SKELETON(issue 7) */
public class YoutubeInitListener {
    public YoutubeInitListener(YoutubeActivity activity) { }
}
