/*
 * Every callback does nothing by default, so subclasses override only what they need.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * Adapter of a TinderView: position 0 is the top card. The attacher reports taps and long presses
 * on it; TinderView reports the swipe progress.
 */
public abstract class TinderAdapter extends BaseAdapter {
    public void onCardClick(TinderView swipeView, View card, int position) {
    }

    public boolean onCardLongPress(TinderView swipeView, View card, int position) {
        // TinderAttacher ignores the returned value either way.
        return false;
    }

    public void onSwipeProgress(View card, float progress) {
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so every card's id changes when the top card is removed.
        return position;
    }
}
