package com.ninegag.android.common.fancydialog;
import android.support.v4.app.DialogFragment;
/* SKELETON(issue 4) */
public abstract class SimpleConfirmDialogFragment extends DialogFragment {
    public abstract void onConfirm();
    public abstract String getTitle();
    public abstract String getDescription();
    public abstract String getConfirmLabel();
}
