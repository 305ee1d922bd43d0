/*
 * Error dialog for the YouTube player that ends the host activity when it closes. newInstance
 * stores a fallback URL in the arguments, and onCreate copies it into a field. The positive button
 * hands the click to a YoutubeErrorClickListener built with this fragment. That listener reaches
 * the private state only through the static accessors, which read the URL and set the handled
 * flag.
 */
package com.evmevo.android.fact.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.evmevo.android.fact.R;

import unnamed.YoutubeErrorClickListener;

public class YoutubePlayerErrorDialogFragment extends DialogFragment {

    /**
     * Reset to false in each onCreate; otherwise changed only through setHandledOf.
     */
    private boolean handled;
    private String fallbackUrl;

    public static YoutubePlayerErrorDialogFragment newInstance(String fallbackUrl) {
        YoutubePlayerErrorDialogFragment fragment = new YoutubePlayerErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("fallback_url", fallbackUrl);
        fragment.setArguments(args);
        return fragment;
    }

    // accessors used by the click listener
    public static String getFallbackUrlOf(YoutubePlayerErrorDialogFragment fragment) {
        return fragment.fallbackUrl;
    }

    /**
     * Returns the value it was given, so a caller can use the assignment inside an expression.
     */
    public static boolean setHandledOf(YoutubePlayerErrorDialogFragment fragment, boolean handled) {
        fragment.handled = handled;
        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-read from the arguments on every creation, so the URL is still present after the
        // fragment is recreated.
        this.fallbackUrl = getArguments().getString("fallback_url");
        handled = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        YoutubeErrorClickListener listener = new YoutubeErrorClickListener(this);
        builder.setTitle(R.string.youtube_dialog_title);
        builder.setPositiveButton(R.string.youtube_dialog_open_in_browser, listener);
        // With no listener, this button only closes the dialog.
        builder.setNegativeButton(R.string.youtube_dialog_cancel, null);
        builder.setMessage(R.string.youtube_cannot_play_dialog);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, whether by cancel, outside touch or the browser button, ends in
        // finish(); skipped when getActivity() yields null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
