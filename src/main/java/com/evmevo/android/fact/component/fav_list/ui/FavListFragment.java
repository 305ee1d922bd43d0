/*
 * Inflates the favourite list layout and hands its behaviour to a FavListPresenter built with this
 * fragment. It reports the list's visibility to the remote logger: a start in onStart and a stop
 * in onStop, both under the same list key.
 */
package com.evmevo.android.fact.component.fav_list.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.ui.fragment.BaseFragment;

import unnamed.AppController;
import unnamed.FavListPresenter;

public class FavListFragment extends BaseFragment {
    private FavListPresenter presenter;
    /**
     * Taken from the singleton when the fragment is constructed, so it is ready before any
     * lifecycle callback.
     */
    private AppController appComponent = AppController.getInstance();

    public static FavListFragment newInstance() {
        return new FavListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so it is not attached here. The fragment manager
        // attaches it.
        return inflater.inflate(R.layout.fragment_favourite, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made in onCreate, so it exists before onCreateView and the start/stop
        // logging.
        presenter = new FavListPresenter(this);
        addLifecycleHook(presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // report that the favourite list became visible
        appComponent.getRemoteLogger().logListStart("list.__fav__");
    }

    @Override
    public void onStop() {
        super.onStop();

        // This key must match the one passed to logListStart so the two reports pair up.
        appComponent.getRemoteLogger().logListStop("list.__fav__");
    }
}
