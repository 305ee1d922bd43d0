/*
 * Base for downloaders that forwards each download event to an optional DownloadListener. Each
 * forwarding method does nothing when no listener is set and swallows any exception the listener
 * throws, so a failing callback never interrupts the download code that called it.
 */
package unnamed;

import java.io.File;

public class DownloadNotifier {
	
	private DownloadListener listener;

	/**
	 * Appends ".tmp" to the path, e.g. "a.jpg" becomes "a.jpg.tmp"; LazyHttpDownloader writes
	 * there before renaming.
	 */
	protected File tempFile(String filename) {
		return new File(filename + ".tmp");
	}
	
	public void onStart(long downloadId) {
		try {
			if(listener != null) {
				listener.onStart(downloadId);
			}
		} catch (Exception e) {}
	}
	
	public void onProgress(long downloadId, long position) {
		try {
			if(listener != null) {
				listener.onProgress(downloadId, position);
			}
		} catch (Exception e) {}
	}
	
	public void onRangeProgress(long downloadId, long position, long total) {
		try {
			if(listener != null) {
				listener.onRangeProgress(downloadId, position, total);
			}
		} catch (Exception e) {}
	}
	
	public void onError(long downloadId, String message) {
		try {
			if(listener != null) {
				listener.onError(downloadId, message);
			}
		} catch (Exception e) {}
	}
	
	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}
	
	public void onFinish(long downloadId) {
		try {
			if(listener != null) {
				listener.onFinish(downloadId);
			}
		} catch (Exception e) {}
	}
	
	public void onIncomplete(long downloadId, long length, long total) {
		try {
			if(listener != null) {
				listener.onIncomplete(downloadId, length, total);
			}
		} catch (Exception e) {}
	}

}
