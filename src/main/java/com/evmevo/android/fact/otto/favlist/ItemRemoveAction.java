/*
 * Bus event that FavListPresenter.onRemove handles by deleting this post from the favourites.
 */
package com.evmevo.android.fact.otto.favlist;

import unnamed.Post;

/**
 * Removes the post from the favourites.
 */
public class ItemRemoveAction {
    public final Post post;

    public ItemRemoveAction(Post post) {
        this.post = post;
    }
}
