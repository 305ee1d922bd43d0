/*
 * Video entity with id, duration, URL, title, width, height, start offset and provider name,
 * stored through PostVideoDao as registered in DaoSession. Every field is a nullable wrapper or
 * String, set by the constructor or setters and returned unchanged.
 */
package unnamed;

public class Video {

    private Long id;
    private Integer durationSeconds;
    private String url;
    private String title;
    private Integer width;
    private Integer height;
    /**
     * Integer fields are null until set; unboxing a null, as in int s = getStartSeconds(), throws
     * NullPointerException.
     */
    private Integer startSeconds;
    /**
     * A provider name as a plain string; VideoProviderCodes.toProviderCode turns "youtube" into 1,
     * "vimeo" into 2 and null or anything else into -1.
     */
    private String provider;

    public Video() {
    }

    /**
     * Arguments follow field order. Adjacent Integer parameters such as width and height, or
     * String ones such as url and title, swap without a compile error.
     */
    public Video(Long id, Integer durationSeconds, String url, String title, Integer width, Integer height, Integer startSeconds, String provider) {
        this.id = id;
        this.durationSeconds = durationSeconds;
        this.url = url;
        this.title = title;
        this.width = width;
        this.height = height;
        this.startSeconds = startSeconds;
        this.provider = provider;
    }

    public Long getId() {
        return id;
    }

    public void setDurationSeconds(Integer durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getDurationSeconds() {
        return durationSeconds;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getTitle() {
        return title;
    }

    public void setStartSeconds(Integer startSeconds) {
        this.startSeconds = startSeconds;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getStartSeconds() {
        return startSeconds;
    }

    public String getProvider() {
        return provider;
    }

}
