/*
 * Feedback screen. It reads a feedback type and rating from the launching intent, shows a
 * FeedbackFormFragment built from them, and starts a FeedbackTypesTask. It talks to the form over
 * the event bus. The post menu item posts a SubmitFeedbackEvent. An UpdateSubmitButtonStateEvent
 * stores a new enabled flag and rebuilds the menu, so the post item follows the form's state.
 */
package com.evmevo.android.fact.component.feedback.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import android.support.v4.app.ActivityCompat;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.ui.activity.BaseActivity;
import com.evmevo.android.feedback.otto.SubmitFeedbackEvent;
import com.evmevo.android.feedback.otto.UpdateSubmitButtonStateEvent;
import com.evmevo.android.feedback.ui.fragments.FeedbackFormFragment;

import unnamed.AppController;
import com.squareup.otto.Subscribe;

import unnamed.EventBus;
import unnamed.FeedbackTypesTask;

public class FeedbackActivity extends BaseActivity {
    public AppController appComponent = AppController.getInstance();

    int mRating;
    String mFeedbackType;
    /**
     * Starts false, so the post item is disabled until an UpdateSubmitButtonStateEvent enables it.
     */
    boolean mPostButtonEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        mFeedbackType = getIntent().getStringExtra("feedback_type");
        // When an extra is missing, the rating is 0 and the type is null.
        mRating = getIntent().getIntExtra("rating", 0);

        replaceMainFragment(FeedbackFormFragment.newInstance(mFeedbackType, mRating), null);

        init();
    }

    private int getTitleRes() {
        // Only type "2" gets the report title; any other value, including null, gets the
        // suggestion title. Calling equals on the literal means a null type cannot throw.
        return "2".equals(mFeedbackType) ? R.string.feedback_title_report : R.string.feedback_title_suggestion;
    }

    private void init() {
        new FeedbackTypesTask(this).execute();
    }

    private void initActionBar() {
        getSupportActionBar().setTitle(getTitleRes());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        initActionBar();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs again after each invalidateOptionsMenu, so the post item's state is always
        // read fresh from mPostButtonEnabled.
        getMenuInflater().inflate(R.menu.feedback, menu);
        // enable the post action according to the current state
        MenuItem item = menu.findItem(R.id.action_post);
        // The null check keeps this safe if the menu resource has no action_post item.
        if (item != null) {
            item.setEnabled(mPostButtonEnabled);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            handled = true;
            finish();
        } else if (item.getItemId() == R.id.action_post) {
            // handled stays false here, so the post item also goes to super and its result is
            // returned.
            EventBus.post(new SubmitFeedbackEvent());
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Subscribe
    public void onUpdateSubmitButtonState(UpdateSubmitButtonStateEvent event) {
        mPostButtonEnabled = event.enabled;
        // Invalidating the menu makes onCreateOptionsMenu run again, and it applies the new flag
        // to the post item.
        ActivityCompat.invalidateOptionsMenu(this);
    }
}
