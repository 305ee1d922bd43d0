/*
 * SwipeAnimationEndListener calls it after the card is removed; isRight is true for a throw to the
 * right.
 */
package unnamed;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * Hears that the top card was thrown off the stack, and which way.
 */
public interface OnTopItemSwipedListener {
    void onTopItemSwiped(TinderView view, boolean isRight);
}
