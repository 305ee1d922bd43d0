/*
 * Reads the image URL from the wrapped post on every call, so later changes to the post show
 * through.
 */
package unnamed;

/**
 * The image of one post, as the overlay screens show it.
 */
public class PostImageModel {
    private final Post post;

    public PostImageModel(Post post) {
        this.post = post;
    }

    public String getImageUrl() {
        return post.getImageUrl();
    }
}
