/*
 * Confirmation dialog for the skip tutorial that reports its outcome on the bus. Confirming posts
 * ConfirmSkipEvent, and any dismissal without a prior confirm posts CancelSkipEvent instead. The
 * confirmed flag links the two callbacks.
 */
package com.evmevo.android.fact.ui.dialog;

import android.content.DialogInterface;

import com.ninegag.android.common.fancydialog.SimpleConfirmDialogFragment;
import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.vote.CancelSkipEvent;
import com.evmevo.android.fact.otto.vote.ConfirmSkipEvent;

import unnamed.EventBus;

public class SkipTutorialDialogFragment extends SimpleConfirmDialogFragment {
    /**
     * Set in onConfirm before the event is posted, so a later dismissal does not also post a
     * cancel.
     */
    boolean confirmed = false;
    @Override
    public void onConfirm() {
        confirmed = true;
        EventBus.post(new ConfirmSkipEvent());
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_tutorial_skip);
    }

    @Override
    public String getDescription() {
        return getString(R.string.tutorial_skip_description);
    }

    @Override
    public String getConfirmLabel() {
        return getString(R.string.tutorial_skip_confirm);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (!confirmed) {
            EventBus.post(new CancelSkipEvent());
        }
    }
}
