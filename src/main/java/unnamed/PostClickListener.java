package unnamed;

import android.view.View;

import com.evmevo.android.fact.otto.GoPostDetailEvent;

class PostClickListener implements View.OnClickListener {
    final PostCardAdapter adapter;

    PostClickListener(PostCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be a PostListItem. Any other non-null tag throws
        // ClassCastException.
        PostListItem post = (PostListItem) v.getTag();
        EventBus.post(new GoPostDetailEvent(post.getPostId()));
    }
}
