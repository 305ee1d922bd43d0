package unnamed;

import java.io.File;
import java.util.TimerTask;

/**
 * Timer task that watches the downloading thread. It aborts, deletes the partial file and reports
 * an error once that thread is interrupted.
 */
class DownloadWatchdog extends TimerTask {
	
	final LazyHttpDownloader downloader;
	
	final Thread thread;

	final HttpResponse response;
	
	final File file;
	
	final long downloadId;
	
	DownloadWatchdog(LazyHttpDownloader downloader, Thread thread, HttpResponse response, File file, long downloadId) {
		this.downloader = downloader;
		this.thread = thread;
		this.response = response;
		this.file = file;
		this.downloadId = downloadId;
	}
	
	@Override
	public void run() {					
		// If the thread is interrupted, then we cancel download
		if(thread.isInterrupted()) {
			response.abort();
			cancel();
			file.delete();
			downloader.onError(downloadId, "LazyHttpDownloader:Interrupted");
		}
		
		// Check to see if we need to stop this timer task
		if(!thread.isAlive()) {
			// The task stops itself when the thread has ended.
			cancel();
		}
	}
	
}
