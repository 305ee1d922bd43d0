/*
 * Acts as its fragment's view factory and menu delegate, both of which return itself. createView
 * fills the card stack from storage, then loadPosts fetches the list on a background thread and
 * swaps the stored items in on the main thread. posts backs the adapter, is changed only on the
 * main thread, and holds the top card at index 0. A throw either removes the top post at once or,
 * before that direction's tutorial is done, waits for a confirm or cancel bus event, which arrive
 * only between onStart and onStop.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.GoFavouriteEvent;
import com.evmevo.android.fact.otto.actionbar.AbRefreshEvent;
import com.evmevo.android.fact.otto.nav.GoNextListEvent;
import com.evmevo.android.fact.otto.vote.CancelSaveEvent;
import com.evmevo.android.fact.otto.vote.CancelSkipEvent;
import com.evmevo.android.fact.otto.vote.ConfirmSaveEvent;
import com.evmevo.android.fact.otto.vote.ConfirmSkipEvent;
import com.evmevo.android.fact.ui.fragment.PostListFragment;
import com.evmevo.android.fact.ui.tinderview.TinderView;
import com.evmevo.android.lib.lifecycle.LifecycleHook;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The card stack of one list in a PostListFragment: its view, its menu, and the thrown cards. A
 * card thrown right saves its post to the favourites, one thrown left skips it; the first time of
 * each, the tutorial asks first.
 */
public class PostListPresenter extends LifecycleHook implements OnTopItemSwipedListener {
    /**
     * List key of the favourites; removeTopPost adds saved posts to it through Storage.addToList.
     */
    private static final String FAV_LIST_KEY = "__fav__";
    /**
     * Set to "1" when the tutorial is confirmed; any non-null value counts as done.
     */
    private static final String OPTION_SAVE_TUTORIAL_DONE = "tutorial_save_done";
    private static final String OPTION_SKIP_TUTORIAL_DONE = "tutorial_skip_done";

    private final AppController appComponent = AppController.getInstance();
    /**
     * Brings loadPosts' result back to the main thread, the only thread where posts and the
     * adapter are changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PostListFragment fragment;
    private final String listId;
    /**
     * The adapter reads this same list, so it is cleared and refilled in place and never replaced.
     */
    private final ArrayList<PostListItem> posts = new ArrayList<>();
    private PostCardAdapter adapter;
    private TinderView tinderView;

    public PostListPresenter(PostListFragment fragment, String listId) {
        this.fragment = fragment;
        this.listId = listId;
    }

    public PostListPresenter getViewFactory() {
        return this;
    }

    public PostListPresenter getMenuDelegate() {
        return this;
    }

    @Override
    public void onStart() {
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        EventBus.unregister(this);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_list, container, false);
        tinderView = (TinderView) view.findViewById(R.id.tinder_view);
        tinderView.setEmptyView(view.findViewById(R.id.empty));

        // If createView runs again for this presenter, clearing first keeps the stored items from
        // being added twice.
        posts.clear();
        posts.addAll(appComponent.getStorage().getListItems(listId));
        adapter = new PostCardAdapter(fragment.getActivity(), posts);
        tinderView.setAdapter(adapter);
        // The attacher drives drags of the top card; the presenter is the swipe listener so every
        // finished throw reaches onTopItemSwiped.
        tinderView.setAttacher(new TinderAttacher(tinderView));
        tinderView.setOnTopItemSwipedListener(this);
        adapter.notifyDataSetChanged();

        // The stored items show at once; the fetch replaces them only if it succeeds.
        loadPosts();
        return view;
    }

    /**
     * Fetches the list's posts from the server off the main thread, stores them, then shows them.
     */
    private void loadPosts() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // savePosts runs in one transaction, so the list's items are replaced
                    // together; a network failure leaves the stored list as it was.
                    appComponent.getStorage().savePosts(listId, new ApiClient(appComponent).getPosts(listId));
                } catch (IOException e) {
                    Logger2.logException("PostListPresenter.loadPosts " + listId, e);
                    // Returning skips the refresh, so the cards already on screen stay.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read back from storage rather than from the fetched data, so the cards
                        // follow the stored sort key order.
                        posts.clear();
                        posts.addAll(appComponent.getStorage().getListItems(listId));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    public void inflateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.post_list, menu);
    }

    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Refresh both tells the bus and refetches this list itself.
            case R.id.action_refresh:
                EventBus.post(new AbRefreshEvent());
                loadPosts();
                return true;
            case R.id.action_favourites:
                EventBus.post(new GoFavouriteEvent());
                return true;
            case R.id.action_next_list:
                EventBus.post(new GoNextListEvent());
                return true;
        }
        // False lets other menu handlers take the item.
        return false;
    }

    @Override
    public void onTopItemSwiped(TinderView view, boolean isRight) {
        UserPrefs prefs = appComponent.getUserPrefs();
        // First right throw: the dialog shows and the card is not removed yet; ConfirmSaveEvent or
        // CancelSaveEvent decides its fate.
        if (isRight && prefs.getOption(OPTION_SAVE_TUTORIAL_DONE) == null) {
            new DialogLauncher(fragment.getBaseActivity()).showSaveTutorialDialog();
        } else if (!isRight && prefs.getOption(OPTION_SKIP_TUTORIAL_DONE) == null) {
            new DialogLauncher(fragment.getBaseActivity()).showSkipTutorialDialog();
        } else {
            // With that direction's tutorial done, the card leaves at once.
            removeTopPost(isRight);
        }
    }

    /**
     * The top post leaves the stack, into the favourites when saved; the next card comes on top.
     */
    private void removeTopPost(boolean save) {
        // Index 0 is the top card, the one just thrown.
        PostListItem item = posts.remove(0);
        if (save) {
            // addToList ignores a post already in the favourites, so saving the same post twice
            // keeps one row.
            appComponent.getStorage().addToList(FAV_LIST_KEY, item.getPost());
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onConfirmSave(ConfirmSaveEvent e) {
        // Marked done before removing, so later right throws skip the dialog.
        appComponent.getUserPrefs().setOption(OPTION_SAVE_TUTORIAL_DONE, "1");
        removeTopPost(true);
    }

    @Subscribe
    public void onConfirmSkip(ConfirmSkipEvent e) {
        appComponent.getUserPrefs().setOption(OPTION_SKIP_TUTORIAL_DONE, "1");
        removeTopPost(false);
    }

    @Subscribe
    public void onCancelSave(CancelSaveEvent e) {
        // The thrown card goes back on the stack; posts was not changed, so it still matches the
        // cards shown.
        tinderView.cancel();
    }

    @Subscribe
    public void onCancelSkip(CancelSkipEvent e) {
        tinderView.cancel();
    }
}
