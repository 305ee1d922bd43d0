/*
 * Bus event that FavListPresenter.onShare handles by opening the share dialog for this post's key.
 */
package com.evmevo.android.fact.otto.favlist;

import unnamed.Post;

/**
 * Opens the share dialog for the post.
 */
public class ItemShareAction {
    public final Post post;

    public ItemShareAction(Post post) {
        this.post = post;
    }
}
