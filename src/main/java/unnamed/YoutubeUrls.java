/*
 * Appends the video id, unencoded, to the YouTube watch page address.
 */
package unnamed;

public class YoutubeUrls {
    public static String watchUrl(String videoId) {
        return "https://www.youtube.com/watch?v=" + videoId;
    }
}
