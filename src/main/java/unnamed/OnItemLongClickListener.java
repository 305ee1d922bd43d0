/*
 * TinderAttacher's long-press runnable calls it, always with the top card and position 0.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * Hears a long press on the top card of a TinderView.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(TinderView view, View card, int position);
}
