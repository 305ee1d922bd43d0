/*
 * Both onChanged and onInvalidated take the same path through TinderView.refreshStackOf, so a
 * rebuilt stack never tells the two apart; the observer keeps only the view it was built for.
 */
package unnamed;

import android.database.DataSetObserver;

import com.evmevo.android.fact.ui.tinderview.TinderView;

/**
 * Rebuilds the card stack when the adapter's data changes.
 */
public class TinderDataSetObserver extends DataSetObserver {
    private final TinderView view;

    public TinderDataSetObserver(TinderView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        TinderView.refreshStackOf(view);
    }

    @Override
    public void onInvalidated() {
        TinderView.refreshStackOf(view);
    }
}
