package com.evmevo.android.lib.lifecycle;

import android.os.Bundle;

/**
 * FragmentActivity that runs the lifecycle hooks added to it.
 */
public class LifecycleHookFragmentActivity extends android.support.v4.app.FragmentActivity {
    private final LifecycleHooks hooks = new LifecycleHooks();

    public void addLifecycleHook(LifecycleHook hook) {
        hooks.add(hook);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hooks.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hooks.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hooks.onResume();
    }

    @Override
    protected void onPause() {
        hooks.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        hooks.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        hooks.onDestroy();
        super.onDestroy();
    }
}
