/*
 * Copies API post data onto storage entities, reusing an existing entity so Storage.savePosts
 * updates a known post in place. Video data is copied twice: the post keeps the video's id and
 * URL, and bindVideo fills a separate Video entity.
 */
package unnamed;

import com.evmevo.android.fact.model.api.ApiPostList;

import java.util.Date;

/**
 * A mapper class that bind the posts API model to the Post and Video entities
 */
public class PostMapper {
    /**
     * Maps data from a {@link ApiPostList.Post} to a Post entity; a null post means a new one.
     */
    public static Post bindPost(ApiPostList.Post apiItem, Post post) {
        if (post == null) {
            post = new Post();
        }
        post.setPostKey(apiItem.post_key);
        post.setUrl(apiItem.url);
        post.setTitle(apiItem.title);
        post.setDescription(apiItem.description);
        post.setSourceUrl(apiItem.source_url);
        post.setSourceName(apiItem.source_name);
        // created_at is in seconds and Date takes milliseconds; e.g. 1500 becomes 1500000 ms past
        // the epoch.
        post.setCreatedAt(new Date(apiItem.created_at * 1000));
        post.setType(apiItem.type);
        post.setImageUrl(apiItem.image_url);
        post.setThumbnailUrl(apiItem.thumbnail_url);
        post.setImageWidth(apiItem.image_width);
        post.setImageHeight(apiItem.image_height);
        post.setUpvotes(apiItem.upvotes);
        post.setDownvotes(apiItem.downvotes);
        post.setCommentCount(apiItem.comment_count);
        post.setViewCount(apiItem.view_count);
        // Without a video the post's video id and URL are left untouched, so a reused post keeps
        // its earlier values.
        if (apiItem.video != null) {
            post.setVideoId(apiItem.video.video_id);
            post.setVideoUrl(apiItem.video.url);
        }
        return post;
    }

    /**
     * Maps data from a {@link ApiPostList.Video} to a Video entity.
     */
    public static Video bindVideo(ApiPostList.Video apiItem, Video video) {
        // Unlike bindPost, video must not be null; every field but the id is overwritten.
        video.setProvider(apiItem.provider);
        video.setUrl(apiItem.url);
        video.setTitle(apiItem.title);
        video.setStartSeconds(apiItem.start_seconds);
        video.setDurationSeconds(apiItem.duration_seconds);
        video.setWidth(apiItem.width);
        video.setHeight(apiItem.height);
        return video;
    }
}
