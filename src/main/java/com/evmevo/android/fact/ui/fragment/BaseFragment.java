package com.evmevo.android.fact.ui.fragment;

import android.os.Bundle;

import com.evmevo.android.fact.ui.activity.BaseActivity;
import com.evmevo.android.lib.lifecycle.LifecycleHookFragment;

import unnamed.EventBus;

public class BaseFragment extends LifecycleHookFragment {
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        d(true);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) j();
    }

    /**
     * Bus registration here is undone in f(); overrides of either must call super to keep them
     * balanced.
     */
    @Override
    public void e() {
        super.e();
        EventBus.register(this);
    }

    @Override
    public void f() {
        super.f();
        EventBus.unregister(this);
    }
}
