package unnamed;
import android.database.DataSetObserver;
import com.evmevo.android.fact.ui.tinderview.TinderView;
/* SKELETON(issue 4) */
public class TinderDataSetObserver extends DataSetObserver {
    public TinderDataSetObserver(TinderView view) { }
}
