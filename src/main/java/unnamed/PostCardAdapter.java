/*
 * Feeds a swipe-card view from a list of PostListItems. getView inflates or reuses a card, hides
 * its badges and loads the post's image. Swipe progress fades in a saved or skipped badge. A tap
 * posts an event to open the post's detail, and a long press posts a share event; both are also
 * logged. onSwipeProgress reads back the holder that getView stored, so cards must come from
 * getView.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.otto.GoPostDetailEvent;
import com.evmevo.android.fact.otto.TriggerShareEvent;
import com.evmevo.android.fact.ui.tinderview.TinderView;

import java.util.ArrayList;

/**
 * Swipe-card adapter over PostListItems. Each card's tag holds its PostCardHolder.
 */
public class PostCardAdapter extends TinderAdapter {
    private AppController appComponent = AppController.getInstance();
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<PostListItem> posts;
    private View.OnClickListener itemClickListener = new PostClickListener(this);

    /**
     * Items must be non-null for getCount, getItem, getView and isEmpty. The adapter keeps this
     * reference, not a copy, so later changes to the list show on the next call.
     */
    public PostCardAdapter(Context context, ArrayList<PostListItem> items) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.posts = items;
    }

    @Override
    public void onCardClick(TinderView swipeView, View card, int position) {
        // Base handling runs first; posts.get then throws IndexOutOfBoundsException for a position
        // outside the list.
        super.onCardClick(swipeView, card, position);

        PostListItem post = posts.get(position);
        // The detail event carries the numeric post id, while the log uses the post key, which
        // goes through getPost and may load the Post via the session.
        EventBus.post(new GoPostDetailEvent(post.getPostId()));

        Logger2.logOpenPost(post.getPostKey());
    }

    @Override
    public boolean onCardLongPress(TinderView swipeView, View card, int position) {
        // Returns false, meaning not handled, when the list is null or the position is past its
        // end; true means a share event was posted.
        if (posts == null || position >= posts.size()) {
            return false;
        }

        PostListItem post = posts.get(position);
        Logger2.logShare(post.getPostKey(), "LONGPRESS");

        postShareEvent(post);

        return true;
    }

    /**
     * Posts a {@link TriggerShareEvent} to trigger share action
     *
     * @param post the post
     */
    private void postShareEvent(PostListItem post) {
        // Uses the wrapped Post's key, not PostListItem.getPostKey() as the log does. A null getPost()
        // throws here.
        EventBus.post(new TriggerShareEvent(post.getPost().getPostKey()));
    }

    @Override
    public void onSwipeProgress(View card, float progress) {
        PostCardHolder holder = (PostCardHolder) card.getTag();

        // Progress is signed: positive fades in the saved badge, negative the skipped one at
        // -progress. For example 0.4 gives saved 0.4 and skipped 0, -0.3 gives saved 0 and skipped
        // 0.3, and 0 hides both.
        if (progress > 0) {
            ViewHelper.setAlpha(holder.savedBadge, progress);
            ViewHelper.setAlpha(holder.skippedBadge, 0.0f);
        } else {
            ViewHelper.setAlpha(holder.savedBadge, 0.0f);
            ViewHelper.setAlpha(holder.skippedBadge, -progress);
        }
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public View getView(int position, View convertView, ViewGroup parentView) {
        PostCardHolder holder;

        // A new view gets a holder once; a reused view reads its holder from the tag, which
        // assumes convertView came from this adapter.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.post_list_item, null, false);

            holder = new PostCardHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_image);
            holder.savedBadge = convertView.findViewById(R.id.ic_saved);
            holder.skippedBadge = convertView.findViewById(R.id.ic_skipped);

            // Only when DeviceUtils asks for it; setLayerType needs API 11, hence the TargetApi
            // annotation on this method.
            if (DeviceUtils.needsSoftwareLayer()) {
                holder.thumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            convertView.setTag(holder);
        } else {
            holder = (PostCardHolder) convertView.getTag();
        }

        PostListItem post = posts.get(position);

        // Hides both badges, since a reused card may still have the alpha left from its last
        // swipe.
        onSwipeProgress(convertView, 0.0f);

        // With a null URL, loadImage only clears, so a reused view keeps no old image.
        ImageUtils.loadImage(holder.thumbnail, post.getImageUrl());

        return convertView;
    }

    @Override
    public boolean isEmpty() {
        return posts.size() == 0;
    }
}
