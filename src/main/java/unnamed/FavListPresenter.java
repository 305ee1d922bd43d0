package unnamed;
import com.evmevo.android.fact.component.fav_list.ui.FavListFragment;
import com.evmevo.android.lib.lifecycle.LifecycleHook;
/* SKELETON(issue 5) */
public class FavListPresenter extends LifecycleHook {
    public FavListPresenter(FavListFragment fragment) { }
}
