package unnamed;
/* SKELETON(issue 9) */
public class DownloadException extends Exception {
    public DownloadException(String message) { super(message); }
}
