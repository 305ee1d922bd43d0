/*
 * Bus event carrying only the key of the post whose share dialog opens.
 */
package com.evmevo.android.fact.otto;

/**
 * Opens the share dialog for the post with this key.
 */
public class TriggerShareEvent {
    public final String postKey;

    public TriggerShareEvent(String postKey) {
        this.postKey = postKey;
    }
}
