/*
 * Immutable download request that sorts by priority: for example, priorities 5 and 1 put 5 first.
 * Equal priorities compare as 0, so downloadId does not break the tie.
 */
package unnamed;

public class DownloadTask implements Comparable<DownloadTask> {

	final long downloadId;

	final String url;

	final HttpResponse response;

	final String filename;

	final int priority;

	public DownloadTask(long downloadId, String url, HttpResponse response, String filename, int priority) {
		this.downloadId = downloadId;
		this.url = url;
		this.response = response;
		this.filename = filename;
		this.priority = priority;
	}

	@Override
	public int compareTo(DownloadTask other) {
		// Higher priority first
		return Integer.compare(other.priority, priority);
	}
}
