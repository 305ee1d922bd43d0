/*
 * Keeps only the TinderView and ignores the card; the whole stack moves to level 1 when the throw
 * starts, and SwipeAnimationEndListener settles it at level 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * As the thrown card starts to fly, the cards below rise a level.
 */
public class SwipeAnimationStartListener extends AnimatorListenerAdapter {
    private final TinderView view;

    public SwipeAnimationStartListener(TinderView view, View card) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        TinderView.layoutStackFor(view, 1);
    }
}
