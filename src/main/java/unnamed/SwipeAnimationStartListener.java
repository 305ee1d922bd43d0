package unnamed;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import com.evmevo.android.fact.ui.tinderview.TinderView;
/* SKELETON(issue 4) */
public class SwipeAnimationStartListener extends AnimatorListenerAdapter {
    public SwipeAnimationStartListener(TinderView view, View card) { }
}
