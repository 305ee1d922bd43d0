package unnamed;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import com.evmevo.android.fact.ui.tinderview.TinderView;
/* SKELETON(issue 4) */
public class SwipeAnimationEndListener extends AnimatorListenerAdapter {
    public SwipeAnimationEndListener(TinderView view, View card, boolean isRight) { }
}
