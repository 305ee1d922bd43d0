/*
 * Drives the favourites fragment as a lifecycle hook. When the view is created, it reads the saved
 * favourites from storage and binds one item list to both a thumbnail grid and a full-image pager.
 * A tap shows the pager at that position, and a long press opens the item action dialog. Share and
 * remove arrive as bus events while the fragment is started. Removal deletes the post from storage
 * and from the shared list, then refreshes both adapters so they stay in step.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.component.fav_list.ui.FavListFragment;
import com.evmevo.android.fact.otto.favlist.CloseOverlayEvent;
import com.evmevo.android.fact.otto.favlist.ItemRemoveAction;
import com.evmevo.android.fact.otto.favlist.ItemShareAction;
import com.evmevo.android.fact.ui.fragment.ImageOverlayFragment;
import com.evmevo.android.lib.lifecycle.LifecycleHook;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * The favourites screen: a grid of the saved posts' thumbnails and, over it, the pager of their
 * images (GONE until a tap).
 */
public class FavListPresenter extends LifecycleHook implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private final FavListFragment fragment;
    /**
     * One list backs both adapters, so grid and pager positions match. It is null until
     * onViewCreated.
     */
    private List<PostListItem> items;
    private BaseAdapter gridAdapter;
    private PagerAdapter pagerAdapter;
    private ViewPager pager;

    public FavListPresenter(FavListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read once per view creation; "__fav__" is the same list key that onRemove deletes from.
        items = AppController.getInstance().getStorage().getListItems("__fav__");
        final LayoutInflater inflater = LayoutInflater.from(view.getContext());
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The post's row id serves as the grid's item id.
                return items.get(position).getPostId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled ImageView when the grid offers one; the layout's root must
                // be an ImageView for the cast to work.
                ImageView v = (ImageView) (convertView != null ? convertView : inflater.inflate(R.layout.fav_list_item, parent, false));
                // The thumbnail load is handed to ImageUtils each time a cell is bound or reused.
                ImageUtils.loadImage(v, items.get(position).getPost().getThumbnailUrl());
                return v;
            }
        };
        GridView grid = ViewUtils.findView(view, R.id.fav_grid);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(this);
        grid.setOnItemLongClickListener(this);

        // support-v4 r7 has no child fragment manager: the pages live in the activity's.
        pagerAdapter = new FragmentStatePagerAdapter(fragment.getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page receives only the post key of the item at its position.
                return ImageOverlayFragment.newInstance(items.get(position).getPostKey());
            }

            @Override
            public int getCount() {
                return items.size();
            }

            // Without POSITION_NONE, the pager would keep showing the page of a removed post at
            // its old position.
            @Override
            public int getItemPosition(Object object) {
                // Pages are made again after a removal.
                return POSITION_NONE;
            }
        };
        pager = ViewUtils.findView(view, R.id.overlay_pager);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onStart() {
        // The subscriber is registered in onStart and unregistered in onStop because a fragment
        // hook gets no resume or pause, so share and remove events reach only a started screen.
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        EventBus.unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // false jumps without a scroll animation, so the tapped image shows at once.
        pager.setCurrentItem(position, false);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no onItemClick follows it.
        new DialogLauncher(fragment.getBaseActivity()).showFavItemActionDialog(items.get(position).getPostKey());
        return true;
    }

    @Subscribe
    public void onShare(ItemShareAction event) {
        new DialogLauncher(fragment.getBaseActivity()).showSmartShareDialog(event.post.getPostKey());
    }

    @Subscribe
    public void onRemove(ItemRemoveAction event) {
        // Storage is updated before the local list, so both drop the same post.
        AppController.getInstance().getStorage().removeFromList("__fav__", event.post);
        for (int i = 0; i < items.size(); i++) {
            // Posts are matched by row id, because the event's Post need not be the same object as
            // the one in the list. Only the first match is removed, and a post that is not in the
            // list leaves it unchanged.
            if (items.get(i).getPostId().equals(event.post.getId())) {
                items.remove(i);
                break;
            }
        }
        // ViewPager throws if its adapter's count changes without notifyDataSetChanged, so both
        // adapters are told.
        gridAdapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onCloseOverlay(CloseOverlayEvent event) {
        // Only the pager is hidden; its current page and the grid stay as they were.
        pager.setVisibility(View.GONE);
    }
}
