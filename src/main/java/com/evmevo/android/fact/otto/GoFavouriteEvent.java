package com.evmevo.android.fact.otto;

/**
 * Carries no data. Opens the favourites screen.
 */
public class GoFavouriteEvent {
}
