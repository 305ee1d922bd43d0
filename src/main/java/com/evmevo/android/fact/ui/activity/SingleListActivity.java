/*
 * Single-list variant of the home screen with no dropdown. onCreate builds the same home
 * components and an AvailableListViewModel, then either loads the lists directly for a logged-in
 * non-guest user or fetches a guest token through ReloadListReceiver first. Each completed load
 * runs ShowFirstListTask; refresh events reload with true as the first argument, and favourite
 * events open the favourites list.
 */
package com.evmevo.android.fact.ui.activity;

import android.os.Bundle;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.GoFavouriteEvent;
import com.evmevo.android.fact.otto.actionbar.AbRefreshEvent;

import com.squareup.otto.Subscribe;

import unnamed.AvailableListViewModel;
import unnamed.GuestTokenManager;
import unnamed.HomeScreenComponent;
import unnamed.LaunchPresenter;
import unnamed.LoginController;
import unnamed.ReloadListReceiver;
import unnamed.ShowFirstListTask;

public class SingleListActivity extends BaseActivity {

    private static final boolean DEBUG = false;

    private static final String TAG = "MainActivity";

    public AvailableListViewModel mAvailableListViewModel;

    private LoginController mLoginController;
    private LaunchPresenter mLaunchController;

    private HomeScreenComponent mModule;

    private void checkGuestToken() {
        if (mLoginController.isLoggedIn() && !mLoginController.isGuest()) {
            loadAvailableLists();

        } else {
            // We need a guest token here.
            GuestTokenManager.getInstance().fetchGuestToken(new ReloadListReceiver(this));
        }
    }

    /**
     * Empty here, so unlike MainActivity no action-bar navigation is set up.
     */
    private void initActionBar(Bundle savedInstanceState) {
    }

    private void initComponents() {
        addLifecycleHook(mModule);
        addLifecycleHook(mLaunchController);
        // The view model is made here rather than in initActionBar, so checkGuestToken and
        // loadAvailableLists depend on initComponents running first.
        mAvailableListViewModel = new AvailableListViewModel();
    }

    /**
     * One runnable is shared as both the on-loaded listener and the callback for every load.
     */
    private Runnable mGotAvailableListRunnable = new ShowFirstListTask(this);

    public final void loadAvailableLists() {
        mAvailableListViewModel.setOnLoadedListener(mGotAvailableListRunnable);
        mAvailableListViewModel.load(false, mGotAvailableListRunnable);
    }

    @Subscribe
    public void onAbRefresh(AbRefreshEvent e) {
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

        // Runs last because it needs the login controller and the view model made above.
        checkGuestToken();

    }

    @Subscribe
    public void onGoFavourite(GoFavouriteEvent e) {
        getNavHelper().openFavList();
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(R.string.title_main);
    }

}
