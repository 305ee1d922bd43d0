package unnamed;
import android.view.View;
import android.widget.BaseAdapter;
import com.evmevo.android.fact.ui.tinderview.TinderView;
/* SKELETON(issue 4) */
public abstract class TinderAdapter extends BaseAdapter {
    public void onCardClick(TinderView swipeView, View card, int position) { }
    public boolean onCardLongPress(TinderView swipeView, View card, int position) { return false; }
    public void onSwipeProgress(View card, float progress) { }
    @Override
    public long getItemId(int position) { return position; }
}
