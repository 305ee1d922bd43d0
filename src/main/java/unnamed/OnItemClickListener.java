/*
 * TinderAttacher calls it on a tap, always with the top card and position 0.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * Hears a tap on the top card of a TinderView.
 */
public interface OnItemClickListener {
    void onItemClick(TinderView view, View card, int position);
}
