/*
 * Stand-in for the fancy-dialog library's confirm dialog: an AlertDialog with the subclass's title,
 * description, a confirm button (its label) that calls onConfirm(), and a cancel button. Every
 * dismissal reaches the subclass's onDismiss.
 */
package com.ninegag.android.common.fancydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public abstract class SimpleConfirmDialogFragment extends DialogFragment {
    public abstract void onConfirm();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getConfirmLabel();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getTitle())
                .setMessage(getDescription())
                .setPositiveButton(getConfirmLabel(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
