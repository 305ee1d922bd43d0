/*
 * FeedbackFormFragment posts this each time the trimmed message turns empty or non-empty.
 */
package com.evmevo.android.feedback.otto;

/**
 * Tells whether the feedback form can be sent.
 */
public class UpdateSubmitButtonStateEvent {
    public boolean enabled;

    public UpdateSubmitButtonStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
