/*
 * Drains the shared TaskQueue, downloading one task at a time until poll returns null. The shared
 * activeUrls set, locked on itself, stops two workers from fetching the same URL at once.
 */
package unnamed;

import java.util.HashSet;

class DownloadWorker implements Runnable {
	
	private TaskQueue queue;
	
	private HashSet<String> activeUrls;
	
	private LazyHttpDownloader downloader;

	DownloadWorker(TaskQueue queue, HashSet<String> activeUrls, DownloadListener listener, boolean watchdogEnabled) {
		this.queue = queue;
		this.activeUrls = activeUrls;
		this.downloader = new LazyHttpDownloader(listener);
		downloader.setWatchdogEnabled(watchdogEnabled);
	}
	
	public void run() {
		while(true) {
			DownloadTask task = queue.poll();
			if(task == null) {
				break;
			}
			synchronized (activeUrls) {
				if(activeUrls.contains(task.url)) {
					// A task whose URL is already active is dropped, not requeued.
					continue;
				}
				activeUrls.add(task.url);
			}
			try {
				downloader.download(task.downloadId, task.url, task.response, task.filename);
			} catch(Exception e) {
				// Failures become error events, so the loop goes on with the next task.
				downloader.onError(task.downloadId, e.getMessage());
			} finally {
				synchronized (activeUrls) {
					activeUrls.remove(task.url);
				}
			}
		}
	}

}
