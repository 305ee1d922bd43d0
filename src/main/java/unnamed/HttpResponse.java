package unnamed;
import java.io.IOException;
import java.io.OutputStream;
/* SKELETON(issue 9) */
public interface HttpResponse {
    int getResponseCode() throws IOException;
    int getContentLength();
    void writeTo(OutputStream out) throws IOException, DownloadException;
    void abort();
}
