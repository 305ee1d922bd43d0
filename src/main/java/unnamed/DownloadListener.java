package unnamed;

/**
 * Download events, each keyed by the id passed in when the download began.
 */
public interface DownloadListener {

	// Event heleper
	void onStart(long downloadId);
	
	// Position helper
	void onProgress(long downloadId, long position);
	
	// Range progress-specific
	void onRangeProgress(long downloadId, long position, long total);
	
	// Error helper
	void onError(long downloadId, String reason);
	
	// Finish helper
	void onFinish(long downloadId);
	
	/**
	 * Bytes written versus expected length; the partial file is deleted afterwards.
	 */
	void onIncomplete(long downloadId, long length, long total);
}
