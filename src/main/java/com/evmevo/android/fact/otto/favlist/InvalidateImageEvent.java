package com.evmevo.android.fact.otto.favlist;

/**
 * Carries no data. The overlay pages load their images again.
 */
public class InvalidateImageEvent {
}
