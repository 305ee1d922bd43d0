/*
 * Forwards onViewCreated and onStart to the hooks after the superclass call, and onStop before it.
 * onResume and onPause are not forwarded, so a hook on a fragment gets only onViewCreated, onStart
 * and onStop.
 */
package com.evmevo.android.lib.lifecycle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Support Fragment that runs the lifecycle hooks added to it.
 */
public class LifecycleHookFragment extends Fragment {
    private final LifecycleHooks hooks = new LifecycleHooks();

    public void addLifecycleHook(LifecycleHook hook) {
        hooks.add(hook);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hooks.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        hooks.onStart();
    }

    @Override
    public void onStop() {
        hooks.onStop();
        super.onStop();
    }
}
