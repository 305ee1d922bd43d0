/*
 * Queues download tasks and runs DownloadWorkers on the inherited executor; each worker drains the
 * shared queue, so workers are not tied to particular tasks.
 */
package unnamed;

import java.util.HashSet;

public class QueuedDownloader extends ExecutorHolder {
	
	private int maxThreads;
	
	private TaskQueue queue;
	
	private DownloadListener listener;
	
	private boolean watchdogEnabled = false;

	private HashSet<String> activeUrls;

	public QueuedDownloader(int minThreads, int maxThreads, DownloadListener listener) {
		super(minThreads, maxThreads);
		this.maxThreads = maxThreads;
		this.queue = new TaskQueue();
		this.listener = listener;
		this.activeUrls = new HashSet<String>();
	}
	
	public void enqueue(long downloadId, String url, HttpResponse response, String filename, int priority) {
		queue.add(new DownloadTask(downloadId, url, response, filename, priority));
		// Create one new worker if there is opening in the queue
		if(getExecutor().getQueue().size() < maxThreads + 2) {
			getExecutor().execute(new DownloadWorker(queue, 
					activeUrls, 
					listener, 
					watchdogEnabled));
		}
	}

}
