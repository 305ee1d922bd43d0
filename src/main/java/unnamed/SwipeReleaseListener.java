/*
 * Sends the card off through TinderView's swipe methods or takes it back with cancel, judged on
 * the progress TinderAttacher clamps to -1..1.
 */
package unnamed;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * On release, a card dragged to the threshold (progress ±1) is thrown that way; any other goes
 * back.
 */
public class SwipeReleaseListener {
    private final TinderView view;

    public SwipeReleaseListener(TinderView view) {
        this.view = view;
    }

    public void onRelease(float progress) {
        // E.g. 1 throws right, while 0.99 goes back.
        if (progress >= 1) {
            view.swipeRight();
        } else if (progress <= -1) {
            view.swipeLeft();
        } else {
            view.cancel();
        }
    }
}
