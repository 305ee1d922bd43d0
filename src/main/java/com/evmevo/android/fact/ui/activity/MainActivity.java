/*
 * Home screen showing one post list at a time, chosen from an action-bar dropdown. onCreate builds
 * the components, fills the dropdown from AvailableListViewModel, then either loads the lists
 * directly for a logged-in non-guest user or first fetches a guest token through MainLoadReceiver.
 * When the lists arrive, SelectCurrentListTask runs; each dropdown selection swaps in a
 * PostListFragment for that list's key, while the feedback row posts an event and snaps back. Bus
 * events refresh the lists, open favourites or step to the next list, and the selected position
 * and list key are kept in the saved state across recreation.
 */
package com.evmevo.android.fact.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.GoFavouriteEvent;
import com.evmevo.android.fact.otto.actionbar.AbFeedbackEvent;
import com.evmevo.android.fact.otto.actionbar.AbRefreshEvent;
import com.evmevo.android.fact.otto.nav.GoNextListEvent;
import com.evmevo.android.fact.ui.fragment.PostListFragment;

import com.squareup.otto.Subscribe;

import unnamed.AvailableListViewModel;
import unnamed.EventBus;
import unnamed.GuestTokenManager;
import unnamed.HomeScreenComponent;
import unnamed.LaunchPresenter;
import unnamed.LoginController;
import unnamed.Logger2;
import unnamed.MainLoadReceiver;
import unnamed.SelectCurrentListTask;
import unnamed.SidebarMenuAdapter;

public class MainActivity extends BaseActivity implements ActionBar.OnNavigationListener {

    private static final boolean DEBUG = false;

    private static final String TAG = "MainActivity";

    private static final String STATE_SELECTED_NAVIGATION_ITEM = "selected_navigation_item";
    private static final String STATE_LAST_LIST_KEY = "last_list_key";

    /**
     * -1 means nothing has been shown yet; onNavigationItemSelected lets that first switch through
     * even before the activity is resumed.
     */
    private int mLastNavPosition = -1;
    public String mLastListKey = null;

    public AvailableListViewModel mAvailableListViewModel;
    public SidebarMenuAdapter mAvailableListAdapter;

    private LoginController mLoginController;
    private LaunchPresenter mLaunchController;

    private HomeScreenComponent mModule;

    private int mLastListIndex;

    /**
     * Only a real login skips the token step; a guest or logged-out user waits for the guest token
     * before lists are loaded.
     */
    private void checkGuestToken() {
        if (mLoginController.isLoggedIn() && !mLoginController.isGuest()) {
            loadAvailableLists();

        } else {
            // We need a guest token here.
            GuestTokenManager.getInstance().fetchGuestToken(new MainLoadReceiver(this));
        }
    }

    private void initActionBar(Bundle savedInstanceState) {
        // Set up the action bar to show a dropdown list.
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

        // Populate an adapter from the model and hook it up to the action bar
        // as the target for navigation.
        mAvailableListViewModel = new AvailableListViewModel();
        mAvailableListAdapter = new SidebarMenuAdapter(this, mAvailableListViewModel.items);
        // This activity is the navigation listener, so dropdown picks arrive in
        // onNavigationItemSelected.
        actionBar.setListNavigationCallbacks(mAvailableListAdapter, this);
    }

    /**
     * Both fields must already be built; onCreate creates them just before this call.
     */
    private void initComponents() {
        addLifecycleHook(mModule);
        addLifecycleHook(mLaunchController);
    }

    /**
     * One runnable is shared: it is both the on-loaded listener and the callback passed to every
     * load call.
     */
    private Runnable mGotAvailableListRunnable = new SelectCurrentListTask(this);

    public final void loadAvailableLists() {
        mAvailableListViewModel.setOnLoadedListener(mGotAvailableListRunnable);
        mAvailableListViewModel.load(false, mGotAvailableListRunnable);
    }

    @Subscribe
    public void onAbRefresh(AbRefreshEvent e) {
        // Same as loadAvailableLists except for the true first argument.
        mAvailableListViewModel.load(true, mGotAvailableListRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mModule = new HomeScreenComponent(this);

        setContentView(R.layout.activity_base);
        
        mLaunchController = new LaunchPresenter(savedInstanceState);
        mLoginController = new LoginController();
        
        initComponents();
        
        // Actionbar require associated components to be initialized first
        initActionBar(savedInstanceState);

        // Runs last because it needs the login controller and the view model made in
        // initActionBar.
        checkGuestToken();

    }

    @Subscribe
    public void onGoFavourite(GoFavouriteEvent e) {
        getNavHelper().openFavList();
    }
    
    @Subscribe
    public void onGoNextList(GoNextListEvent e) {
        // Steps to the next list and wraps: with 3 lists, index 2 becomes 3, which is not below
        // the count, so it resets to 0; an unset index of -1 becomes 0.
        int selectedIndex = getSupportActionBar().getSelectedNavigationIndex();
        selectedIndex++;
        if (selectedIndex >= mAvailableListViewModel.getCount()) {
            selectedIndex = 0;
        }
        // Changing the selection calls onNavigationItemSelected, which does the actual fragment
        // switch.
        getSupportActionBar().setSelectedNavigationItem(selectedIndex);
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // When the given dropdown item is selected, show its contents in the
        // container view.

        Logger2.logEvent("onNavigationItemSelected", "MainActivity " + itemPosition);

        boolean handled = true; // false if need to reset

        // Reverting to mLastNavPosition leaves both the position and the key unchanged, so that
        // reselection falls into the else branch and switches nothing.
        if (mAvailableListAdapter.isFeedbackPosition(itemPosition)) {
            // Request feedback
            EventBus.post(new AbFeedbackEvent());

            // Switch back to last position
            getSupportActionBar().setSelectedNavigationItem(mLastNavPosition);
            handled = false;

        } else {
            String listKey = mAvailableListViewModel.getItem(itemPosition).getListKey();

            // Only switch when the list changed, and only on first selection or while resumed.
            if (mLastNavPosition != itemPosition || !TextUtils.equals(mLastListKey, listKey)) {
                if (mLastNavPosition == -1 || isActivityResumed()) {
                    mLastNavPosition = itemPosition;
                    mLastListKey = listKey;
                    Logger2.logEvent("switchFragment", "MainActivity");
                    replaceMainFragment(PostListFragment.newInstance(listKey), null);
                }
            }
        }

        return handled;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restore the previously serialized current dropdown position.
        super.onRestoreInstanceState(savedInstanceState);

        // The restored index is applied only if the action bar has no selection yet, so a pick
        // made earlier is not overwritten.
        if (savedInstanceState.containsKey(STATE_SELECTED_NAVIGATION_ITEM)) {
            if (getSupportActionBar().getSelectedNavigationIndex() == -1) {
                getSupportActionBar().setSelectedNavigationItem(savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_ITEM));
            }
        }
        // getInt gives 0 when the key is absent.
        mLastListIndex = savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_ITEM);
        // The lists load after this, so the saved position selects nothing yet; the key lets
        // SelectCurrentListTask pick the same list again once they are loaded.
        mLastListKey = savedInstanceState.getString(STATE_LAST_LIST_KEY);
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(R.string.title_main);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Serialize the current dropdown position.
        super.onSaveInstanceState(outState);

        // The key is saved alongside the index because the same position may hold a different list
        // after a reload.
        outState.putInt(STATE_SELECTED_NAVIGATION_ITEM, getSupportActionBar().getSelectedNavigationIndex());
        outState.putString(STATE_LAST_LIST_KEY, mLastListKey);
    }
}
