package unnamed;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
/* SKELETON(issue 9) */
public class ProgressFileStream extends FileOutputStream {
    public ProgressFileStream(File file) throws FileNotFoundException { super(file); }
    public void setTotalLength(long total) { }
    public void setProgressListener(ProgressListener listener) { }
}
