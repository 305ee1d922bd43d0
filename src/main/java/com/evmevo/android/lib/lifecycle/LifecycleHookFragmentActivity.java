package com.evmevo.android.lib.lifecycle;

/**
 * FragmentActivity base of the full-screen activities (no hook is added to them).
 */
public class LifecycleHookFragmentActivity extends android.support.v4.app.FragmentActivity {
}
