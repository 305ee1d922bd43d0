/*
 * A FileOutputStream that adds up the bytes written and reports the running count after every
 * write; the total is only what the caller set and is passed through unchanged.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file stream that reports the bytes written to its listener, against the total length.
 */
public class ProgressFileStream extends FileOutputStream {

	private long written;

	/**
	 * Stays 0 until setTotalLength is called, and listeners then get 0 as the total.
	 */
	private long totalLength;

	private ProgressListener listener;

	public ProgressFileStream(File file) throws FileNotFoundException {
		super(file);
	}

	@Override
	public void write(int b) throws IOException {
		super.write(b);
		// Counted after the write, so a write that throws is never counted.
		wrote(1);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		super.write(b, off, len);
		wrote(len);
	}

	private void wrote(int count) {
		written += count;
		if(listener != null) {
			// Runs on the writing thread for every write, even a single byte, so listener work
			// slows each write.
			listener.onProgress(written, totalLength);
		}
	}

	public void setTotalLength(long totalLength) {
		this.totalLength = totalLength;
	}

	public void setProgressListener(ProgressListener listener) {
		this.listener = listener;
	}
}
