package com.evmevo.android.fact.ui.fragment;

import android.os.Bundle;

import com.evmevo.android.fact.ui.activity.BaseActivity;
import com.evmevo.android.lib.lifecycle.LifecycleHookFragment;

import unnamed.EventBus;

public class BaseFragment extends LifecycleHookFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Bus registration here is undone in onStop(); overrides of either must call super to keep them
     * balanced.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(this);
    }
}
