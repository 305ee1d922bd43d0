/*
 * Composite hook that its owner calls once per lifecycle step and that passes each call on to
 * every added hook in the order they were added.
 */
package com.evmevo.android.lib.lifecycle;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * The hooks of one owner, called in the order they were added.
 */
class LifecycleHooks extends LifecycleHook {
    private final ArrayList<LifecycleHook> hooks = new ArrayList<LifecycleHook>();

    /**
     * Adding the same hook twice makes it run twice on each step.
     */
    void add(LifecycleHook hook) {
        hooks.add(hook);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The loop runs over a copy, so a hook that adds another hook during a callback causes no
        // ConcurrentModificationException; the new hook is first called on the next step.
        for (LifecycleHook hook : new ArrayList<LifecycleHook>(hooks)) hook.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        for (LifecycleHook hook : new ArrayList<LifecycleHook>(hooks)) hook.onStart();
    }

    @Override
    public void onResume() {
        for (LifecycleHook hook : new ArrayList<LifecycleHook>(hooks)) hook.onResume();
    }

    @Override
    public void onPause() {
        for (LifecycleHook hook : new ArrayList<LifecycleHook>(hooks)) hook.onPause();
    }

    @Override
    public void onStop() {
        for (LifecycleHook hook : new ArrayList<LifecycleHook>(hooks)) hook.onStop();
    }
}
