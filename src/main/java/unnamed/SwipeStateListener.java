package unnamed;
import com.evmevo.android.fact.ui.tinderview.TinderView;
/* SKELETON(issue 4) */
public class SwipeStateListener {
    public SwipeStateListener(TinderView view) { }
}
