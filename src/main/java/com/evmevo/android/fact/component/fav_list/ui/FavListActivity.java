/*
 * Shows the favourite list fragment in the shared base layout and sets up an action bar with an up
 * button. Back first closes an overlay pager if one is showing: it posts a CloseOverlayEvent on
 * the event bus rather than hiding the view itself.
 */
package com.evmevo.android.fact.component.fav_list.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.favlist.CloseOverlayEvent;
import com.evmevo.android.fact.ui.activity.BaseActivity;

import unnamed.EventBus;

public class FavListActivity extends BaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        replaceMainFragment(FavListFragment.newInstance(), null);
    }

    private void initActionBar() {
        getSupportActionBar().setTitle(R.string.title_fav_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // If the layout has no overlay_pager, v is null and back works as usual.
        View v = findViewById(R.id.overlay_pager);
        if (v != null) {
            // VISIBLE and INVISIBLE both count as open, so back is consumed and only a close
            // request is sent.
            if (v.getVisibility() != View.GONE) {
                EventBus.post(new CloseOverlayEvent());
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the title and up button are set again each time the screen
        // returns.
        initActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity instead of going to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
