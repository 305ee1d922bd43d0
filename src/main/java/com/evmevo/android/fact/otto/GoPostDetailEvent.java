/*
 * Bus event naming a post by its row id, which may be null.
 */
package com.evmevo.android.fact.otto;

/**
 * Opens the post with this row id.
 */
public class GoPostDetailEvent {
    public final Long postId;

    public GoPostDetailEvent(Long postId) {
        this.postId = postId;
    }
}
