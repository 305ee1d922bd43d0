package unnamed;
/* SKELETON(issue 6 now(), issue 9 elapsedSince()) */
public class TimeFormat {
    public static String now() { return ""; }
    public static String elapsedSince(long start) { return ""; }
}
