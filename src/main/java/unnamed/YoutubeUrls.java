package unnamed;
/* SKELETON(issue 7) */
public class YoutubeUrls {
    public static String watchUrl(String videoId) { return null; }
}
