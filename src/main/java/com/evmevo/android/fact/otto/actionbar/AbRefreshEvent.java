package com.evmevo.android.fact.otto.actionbar;

/**
 * Carries no data. Reloads the lists.
 */
public class AbRefreshEvent {
}
