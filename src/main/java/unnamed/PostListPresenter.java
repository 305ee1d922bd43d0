package unnamed;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import com.evmevo.android.fact.ui.fragment.PostListFragment;
import com.evmevo.android.lib.lifecycle.LifecycleHook;
/* SKELETON(issue 4) */
public class PostListPresenter extends LifecycleHook {
    public PostListPresenter(PostListFragment fragment, String listId) { }
    public PostListPresenter getViewFactory() { return this; }
    public PostListPresenter getMenuDelegate() { return this; }
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void inflateMenu(Menu menu, MenuInflater inflater) { }
    public boolean onMenuItemSelected(MenuItem item) { return false; }
}
