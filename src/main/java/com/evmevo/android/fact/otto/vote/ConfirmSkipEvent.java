/*
 * Marker event with no fields; only its type is delivered to subscribers.
 */
package com.evmevo.android.fact.otto.vote;

public class ConfirmSkipEvent {
}
