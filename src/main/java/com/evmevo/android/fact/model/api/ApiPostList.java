/*
 * Gson fills these public fields from the posts answer by matching field names to JSON keys, and
 * ApiClient.getPosts returns the result.
 */
package com.evmevo.android.fact.model.api;

/**
 * The posts of one list, as v1/list/posts returns them.
 */
public class ApiPostList {
    public Post[] posts;

    public static class Post {
        public String post_key;
        public String url;
        public String title;
        public String description;
        public String source_url;
        public String source_name;
        /** seconds since the epoch */
        public long created_at;
        /** "photo" or "video" */
        public String type;
        public String image_url;
        public String thumbnail_url;
        /**
         * Boxed numbers stay null when the answer leaves them out, while the primitive created_at
         * stays 0.
         */
        public Integer image_width;
        public Integer image_height;
        public Integer upvotes;
        public Integer downvotes;
        public Integer comment_count;
        public Integer view_count;
        /** only for type "video" */
        public Video video;
    }

    /**
     * Nested object of a video post; its timing and size fields are also null when the answer
     * omits them.
     */
    public static class Video {
        /** "youtube" or "vimeo" */
        public String provider;
        public String video_id;
        public String url;
        public String title;
        public Integer start_seconds;
        public Integer duration_seconds;
        public Integer width;
        public Integer height;
    }
}
