package com.evmevo.android.fact.otto.favlist;

/**
 * Carries no data. Hides the favourites' overlay pager.
 */
public class CloseOverlayEvent {
}
