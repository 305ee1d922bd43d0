/*
 * Post entity stored through PostDao and loaded by PostListItem.getPost. It holds the row id and
 * post key; page, source, image, thumbnail and video URLs; title, description and creation time;
 * image size; vote, comment and view counts; and the video id and source name. Every field is a
 * nullable wrapper or reference, and each accessor only reads or writes its field.
 */
package unnamed;

import java.util.Date;

public class Post {

    /**
     * Database row id. PostListItem.setPost copies it into its postId, so a post with a null id
     * links with a null key.
     */
    private Long id;
    /**
     * String key, separate from the numeric id. Logging and share events use this key, and the
     * "post_id" extras filled by DialogLauncher and Navigator take a post key. GoPostDetailEvent,
     * in contrast, carries the numeric id.
     */
    private String postKey;
    private String url;
    private String title;
    private String description;
    private String sourceUrl;
    /**
     * The same Date reference is stored and returned with no copy, so changing the returned object
     * changes this post.
     */
    private Date createdAt;
    /**
     * PostListItem.getImageUrl returns this and PostCardAdapter loads it onto each card; when
     * null, the card image is only cleared.
     */
    private String imageUrl;
    private String thumbnailUrl;
    private String type;
    /**
     * Width and height are separate nullable boxes. Unboxing either one while it is null, as in
     * int w = getImageWidth(), throws NullPointerException.
     */
    private Integer imageWidth;
    private Integer imageHeight;
    /**
     * Counts start null, not zero, on the no-argument constructor, so arithmetic on them needs a
     * null check first.
     */
    private Integer upvotes;
    private Integer downvotes;
    private Integer commentCount;
    private Integer viewCount;
    private String videoUrl;
    private String videoId;
    private String sourceName;

    public Post() {
    }

    /**
     * Arguments follow the field declaration order. Adjacent parameters of the same type, such as
     * upvotes and downvotes or videoUrl and videoId, can be swapped without a compile error.
     */
    public Post(Long id, String postKey, String url, String title, String description, String sourceUrl, Date createdAt, String imageUrl, String thumbnailUrl, String type, Integer imageWidth, Integer imageHeight, Integer upvotes, Integer downvotes, Integer commentCount, Integer viewCount, String videoUrl, String videoId, String sourceName) {
        this.id = id;
        this.postKey = postKey;
        this.url = url;
        this.title = title;
        this.description = description;
        this.sourceUrl = sourceUrl;
        this.createdAt = createdAt;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.type = type;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.upvotes = upvotes;
        this.downvotes = downvotes;
        this.commentCount = commentCount;
        this.viewCount = viewCount;
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.sourceName = sourceName;
    }

    public Long getId() {
        return id;
    }

    public void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPostKey(String postKey) {
        this.postKey = postKey;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getPostKey() {
        return postKey;
    }

    public void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUpvotes(Integer upvotes) {
        this.upvotes = upvotes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDownvotes(Integer downvotes) {
        this.downvotes = downvotes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getType() {
        return type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public Integer getUpvotes() {
        return upvotes;
    }

    public Integer getDownvotes() {
        return downvotes;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getSourceName() {
        return sourceName;
    }

}
