package com.evmevo.android.feedback.ui.fragments;
import android.support.v4.app.Fragment;
/* SKELETON(issue 8) */
public class FeedbackFormFragment extends Fragment {
    public static FeedbackFormFragment newInstance(String type, int rating) { return new FeedbackFormFragment(); }
}
