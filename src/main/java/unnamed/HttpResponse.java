/*
 * The contract a downloader uses on a response the caller supplies: read the status and length,
 * stream the body into an output stream, and stop it from another thread.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The caller's response, handed in to enqueue; the downloader writes its body to the temp file.
 */
public interface HttpResponse {

	int getResponseCode() throws IOException;

	/**
	 * The body's length in bytes, or 0 or less when it is not known.
	 */
	int getContentLength();

	void writeTo(OutputStream out) throws IOException, DownloadException;

	/**
	 * Stops a running writeTo; called from the watchdog's thread.
	 */
	void abort();
}
