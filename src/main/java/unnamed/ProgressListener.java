package unnamed;
/* SKELETON(issue 9) */
public interface ProgressListener {
    void onProgress(long point, long total);
}
