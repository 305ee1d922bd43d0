/*
 * Streams one HTTP response body to a ".tmp" sibling file that is renamed into place only after
 * the status and, when known, the length check out. Events go out through DownloadNotifier; byte
 * progress reaches onRangeProgress via ProgressRelay. An optional DownloadWatchdog timer aborts
 * the transfer when the downloading thread is interrupted.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Timer;

public class LazyHttpDownloader extends DownloadNotifier {
	
	private boolean verifyLength;
	
	private boolean watchdogEnabled = false;
	
	public LazyHttpDownloader(DownloadListener listener) {
		setListener(listener);
		verifyLength = true;
	}

	public void download(long downloadId, String url, HttpResponse response, String filename) {
		long started = System.currentTimeMillis();
		
		onStart(downloadId);
		
		File target = new File(filename);
		// An existing final file counts as already downloaded: only onProgress(0) is sent, with no
		// finish event.
		if(target.exists()) {
			onProgress(downloadId, 0);
			return;
		}
		
		File temp = null;
		
		try {
			temp = tempFile(filename);
			if(temp.exists()) {
				// Temp file already exists
				if(started - temp.lastModified() > 120000) {
					// Destroy temp file if it is too old
					temp.delete();
				} else {
					// Return if downloading
					return;
				}
			}
		} catch (Exception e) {}
		
		if(temp == null) {
			return;
		}
		
		ProgressFileStream out = null;
		BufferedOutputStream buffer = null;
		
		Thread thread = Thread.currentThread();
		Timer timer = new Timer();
		
		try {
			int code = response.getResponseCode();
			// Any code above 200, such as 206 or 304, is reported as an error.
			if(code > HttpURLConnection.HTTP_OK) {
				onError(downloadId, "HttpCode:"+code);
				return;
			}
			int contentLength = response.getContentLength();
			
			out = new ProgressFileStream(temp);
			buffer = new BufferedOutputStream(out);			
			
			// Without a positive Content-Length no total is known, so no range progress is sent
			// and the length check below is skipped.
			if(contentLength > 0) {
				out.setTotalLength(contentLength);
				out.setProgressListener(new ProgressRelay(this, downloadId));
			}
						
			if(watchdogEnabled) {
				timer.scheduleAtFixedRate(new DownloadWatchdog(this, thread, response, temp, downloadId), 0, 10);
			}
			
			response.writeTo(buffer);
			
			buffer.flush();
			buffer.close();
			out.close();
			
			// Check download total length
			if(verifyLength && contentLength > 0 && contentLength > temp.length()) {
				onIncomplete(downloadId, temp.length(), contentLength);
				temp.delete();
				onError(downloadId, "LazyHttpDownloader:DownloadIncomplete");
				return;
			}
			
			// Rename temp file
			if(!temp.renameTo(new File(filename))) {
				onError(downloadId, "LazyHttpDownloader:RenameFailed");
				return;
			}
			
			onFinish(downloadId);
			Logger2.logMessage("LazyHttpDownloader:" + TimeFormat.elapsedSince(started));
		} catch (IOException e) {
			onError(downloadId, e.getMessage());
		} catch (DownloadException e) {
			onError(downloadId, e.getMessage());
		} finally {
			// Closes the streams when writing failed; closing them again after success does nothing.
			if(buffer != null) {
				try {
					buffer.close();
				} catch (IOException e) {}
			}
			
			File f = tempFile(filename);
			if(f.exists()) {
				f.delete(); // Delete temp file
			}
			
			if(timer != null) {
				timer.cancel();
			}
		}
	}
	
	public void setWatchdogEnabled(boolean watchdogEnabled) {
		this.watchdogEnabled = watchdogEnabled;
	}

}
