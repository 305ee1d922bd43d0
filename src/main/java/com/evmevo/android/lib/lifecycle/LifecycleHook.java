/*
 * Base class whose callbacks are all empty, so a hook overrides only the ones it needs while the
 * owner forwards every lifecycle step to its hooks.
 */
package com.evmevo.android.lib.lifecycle;

import android.os.Bundle;
import android.view.View;

/**
 * Hook added to an activity or fragment; the owner calls each method from its own lifecycle
 * callback of the same name.
 */
public abstract class LifecycleHook {
    /**
     * Fragments only: called once the fragment's view is created.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
