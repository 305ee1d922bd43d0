/*
 * Hands each drag value from TinderAttacher straight to TinderView and keeps no state of its own.
 */
package unnamed;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * Re-lays the stack and the top card's badges for the drag progress (-1..1).
 */
public class SwipeStateListener {
    private final TinderView view;

    public SwipeStateListener(TinderView view) {
        this.view = view;
    }

    public void onSwipeProgress(float progress) {
        TinderView.updateSwipeFor(view, progress, true);
    }
}
