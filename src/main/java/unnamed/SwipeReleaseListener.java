package unnamed;
import com.evmevo.android.fact.ui.tinderview.TinderView;
/* SKELETON(issue 4) */
public class SwipeReleaseListener {
    public SwipeReleaseListener(TinderView view) { }
}
