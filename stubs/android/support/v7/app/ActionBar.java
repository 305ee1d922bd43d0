/*
 * Stand-in for appcompat's ActionBar, in the short form the app calls it; every call hands on to
 * the platform's android.app.ActionBar.
 */
package android.support.v7.app;

import android.widget.SpinnerAdapter;

import unnamed.kb;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** getSelectedNavigationIndex */
    public int a() {
        return bar.getSelectedNavigationIndex();
    }

    /** setSelectedNavigationItem */
    public void a(int position) {
        bar.setSelectedNavigationItem(position);
    }

    /** setListNavigationCallbacks */
    public void a(SpinnerAdapter adapter, final kb listener) {
        bar.setListNavigationCallbacks(adapter, new android.app.ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                return listener.onNavigationItemSelected(itemPosition, itemId);
            }
        });
    }

    /** setHomeButtonEnabled */
    public void a(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** setTitle */
    public void b(int resId) {
        bar.setTitle(resId);
    }

    /** setDisplayShowTitleEnabled */
    public void b(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    /** setNavigationMode */
    public void c(int mode) {
        bar.setNavigationMode(mode);
    }

    /** setDisplayHomeAsUpEnabled */
    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
