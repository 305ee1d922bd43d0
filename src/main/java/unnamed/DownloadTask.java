package unnamed;
/* SKELETON(issue 9) */
public class DownloadTask implements Comparable<DownloadTask> {
    public long downloadId; public String url; public HttpResponse response; public String filename; public int priority;
    public DownloadTask(long downloadId, String url, HttpResponse response, String filename, int priority) { }
    public int compareTo(DownloadTask o) { return 0; }
}
