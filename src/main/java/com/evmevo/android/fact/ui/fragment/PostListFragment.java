package com.evmevo.android.fact.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppController;
import unnamed.PostListPresenter;

public class PostListFragment extends BaseFragment {

    /**
     * Fragment argument name, value is list id
     */
    private static final String ARG_LIST_ID = "listId";
    private PostListPresenter presenter;
    private AppController dataManager = AppController.getInstance();

    private String listId;
    private String eventKey;

    public static PostListFragment newInstance(String listId) {
        Bundle args = new Bundle();
        args.putString(ARG_LIST_ID, listId);

        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initPresenter() {
        presenter = new PostListPresenter(this, listId);

        addLifecycleHook(presenter);
    }

    public PostListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPresenter().getViewFactory().createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: listId and the presenter must exist before super.onCreate() runs, so the
        // presenter is already a lifecycle hook then, and before onCreateView and the menu use
        // getPresenter().
        listId = getArguments().getString(ARG_LIST_ID);
        // For list id "hot" the key is "vote.hot"; the same key is subscribed in onStart() and
        // unsubscribed in onStop().
        eventKey = "vote." + listId;

        initPresenter();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        getPresenter().getMenuDelegate().inflateMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter's menu delegate gets first pick; unhandled items fall through to super.
        if (getPresenter().getMenuDelegate().onMenuItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        dataManager.getRemoteLogger().subscribe(eventKey);
    }

    @Override
    public void onStop() {
        super.onStop();
        dataManager.getRemoteLogger().unsubscribe(eventKey);
    }
}
