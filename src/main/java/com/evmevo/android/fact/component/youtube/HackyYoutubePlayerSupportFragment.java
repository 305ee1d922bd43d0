/*
 * Subclass of the YouTube support fragment that stops exceptions from two callbacks. Save-state
 * failures are logged under the class name; destroy-view failures are dropped without a log.
 */
package com.evmevo.android.fact.component.youtube;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import unnamed.Logger2;

// swallows exceptions thrown by the player fragment's lifecycle callbacks
public class HackyYoutubePlayerSupportFragment extends YouTubePlayerSupportFragment {
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            // If super throws here, the exception is logged and does not reach the caller.
            super.onSaveInstanceState(savedInstanceState);
        } catch (Exception e) {
            Logger2.logException("HackyYoutubePlayerSupportFragment", e);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // The catch is empty, so a failure here leaves no trace.
            super.onDestroyView();
        } catch (Exception e) {
        }
    }
}
