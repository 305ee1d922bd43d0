package com.evmevo.android.feedback.otto;

/**
 * Carries no data. Sends the feedback form.
 */
public class SubmitFeedbackEvent {
}
