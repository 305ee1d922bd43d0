/*
 * Collects a feedback message and sends it to the server, together with the type and rating that
 * newInstance stores in the fragment's arguments. A text watcher posts
 * UpdateSubmitButtonStateEvent whenever the trimmed message moves between empty and non-empty, so
 * the screen can enable or disable its button. The fragment listens on the bus only between
 * onResume and onPause. A SubmitFeedbackEvent starts the send on a background task.
 */
package com.evmevo.android.feedback.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evmevo.android.fact.R;
import com.evmevo.android.feedback.otto.SubmitFeedbackEvent;
import com.evmevo.android.feedback.otto.UpdateSubmitButtonStateEvent;
import com.squareup.otto.Subscribe;

import java.io.IOException;

import unnamed.ApiClient;
import unnamed.AppController;
import unnamed.EventBus;

/**
 * The feedback form: a message sent with the type and rating given in its arguments. It tells
 * the screen whether the form can be sent, and sends it on SubmitFeedbackEvent.
 */
public class FeedbackFormFragment extends Fragment {
    private EditText mMessage;
    /**
     * Holds the last state posted on the bus. It starts false, so typing the first non-blank
     * character posts true, and later characters post nothing until the message is empty again.
     */
    private boolean mValid;

    /**
     * The values go into the argument Bundle, so they survive the fragment being recreated;
     * onSubmitFeedback reads them back under the same keys.
     */
    public static FeedbackFormFragment newInstance(String type, int rating) {
        FeedbackFormFragment fragment = new FeedbackFormFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("rating", rating);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_form, container, false);
        mMessage = (EditText) view.findViewById(R.id.feedback_message);
        mMessage.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The message is trimmed, so one made only of spaces counts as empty. For example,
                // typing "a" and then deleting it posts true and then false, one event each.
                boolean valid = getMessage().length() > 0;
                if (valid != mValid) {
                    mValid = valid;
                    EventBus.post(new UpdateSubmitButtonStateEvent(valid));
                }
            }
        });
        return view;
    }

    private String getMessage() {
        return mMessage.getText().toString().trim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is registered only from onResume to onPause, so a submit posted while it is
        // paused reaches nothing.
        EventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    @Subscribe
    public void onSubmitFeedback(SubmitFeedbackEvent event) {
        // These are read on the main thread and captured as finals, because the background task
        // must not touch the view.
        final String message = getMessage();
        final String type = getArguments().getString("type");
        final int rating = getArguments().getInt("rating");
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // A new ApiClient is made for each send, so it picks up the current base URL
                    // and token. A network failure counts as not taken, and the screen stays open.
                    return new ApiClient(AppController.getInstance()).sendFeedback(type, rating, message);
                } catch (IOException e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean taken) {
                // The screen closes only when the server took the feedback.
                FragmentActivity activity = getActivity();
                // getActivity() returns null once the fragment is detached, for example when the
                // user left before the answer came.
                if (taken && activity != null) {
                    activity.finish();
                }
            }
        }.execute();
    }
}
