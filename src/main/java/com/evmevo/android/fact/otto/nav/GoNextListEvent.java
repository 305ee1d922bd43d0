/*
 * Carries no data; MainActivity reacts by advancing the action-bar dropdown to the next list.
 */
package com.evmevo.android.fact.otto.nav;

public class GoNextListEvent {
}
