package com.evmevo.android.fact.otto.actionbar;

/**
 * Carries no data. Opens the feedback screen.
 */
public class AbFeedbackEvent {
}
