/*
 * Forwards onStart and onResume to the hooks after the superclass runs, and onPause and onStop
 * before it, so on both sides the hooks see an activity that is still set up. A hook added before
 * onStart receives the whole cycle.
 */
package com.evmevo.android.lib.lifecycle;

/**
 * ActionBarActivity that runs the lifecycle hooks added to it.
 */
public class LifecycleHookActionBarActivity extends android.support.v7.app.ActionBarActivity {
    private final LifecycleHooks hooks = new LifecycleHooks();

    public void addLifecycleHook(LifecycleHook hook) {
        hooks.add(hook);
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
}
