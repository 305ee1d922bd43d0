/*
 * Confirmation dialog for the save tutorial that reports its outcome on the bus. Confirming posts
 * ConfirmSaveEvent, and any dismissal without a prior confirm posts CancelSaveEvent instead. The
 * confirmed flag links the two callbacks.
 */
package com.evmevo.android.fact.ui.dialog;

import android.content.DialogInterface;

import com.ninegag.android.common.fancydialog.SimpleConfirmDialogFragment;
import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.vote.CancelSaveEvent;
import com.evmevo.android.fact.otto.vote.ConfirmSaveEvent;

import unnamed.EventBus;

public class SaveTutorialDialogFragment extends SimpleConfirmDialogFragment {
    /**
     * Set in onConfirm before the event is posted, so a later dismissal does not also post a
     * cancel.
     */
    boolean confirmed = false;
    @Override
    public void onConfirm() {
        confirmed = true;
        EventBus.post(new ConfirmSaveEvent());
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_tutorial_save);
    }

    @Override
    public String getDescription() {
        return getString(R.string.tutorial_save_description);
    }

    @Override
    public String getConfirmLabel() {
        return getString(R.string.tutorial_save_confirm);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (!confirmed) {
            EventBus.post(new CancelSaveEvent());
        }
    }
}
