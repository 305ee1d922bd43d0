/*
 * Finishes a throw when the fly-off animation ends: the card is detached, the remaining cards are
 * laid out at level 0, and the view's swipe listener, which PostListPresenter sets to itself, gets
 * the direction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * The thrown card leaves the stack and the OnTopItemSwipedListener hears which way. The attacher
 * keeps the card, so TinderView.cancel() can still put it back.
 */
public class SwipeAnimationEndListener extends AnimatorListenerAdapter {
    private final TinderView view;
    private final View card;
    private final boolean isRight;

    public SwipeAnimationEndListener(TinderView view, View card, boolean isRight) {
        this.view = view;
        this.card = card;
        this.isRight = isRight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.removeView(card);
        // Laid out after the removal so the next card is treated as the top.
        TinderView.layoutStackFor(view, 0);

        OnTopItemSwipedListener listener = TinderView.getOnTopItemSwipedListenerOf(view);
        // With no listener set the throw changes only the views.
        if (listener != null) {
            listener.onTopItemSwiped(view, isRight);
        }
    }
}
