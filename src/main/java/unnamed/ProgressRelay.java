/*
 * Adapts stream progress callbacks into range progress events on the downloader, tagging each with
 * one fixed download id.
 */
package unnamed;

class ProgressRelay implements ProgressListener {
	
	final LazyHttpDownloader downloader;
	
	long downloadId;
	
	public ProgressRelay(LazyHttpDownloader downloader, long downloadId) {
		this.downloader = downloader;
		this.downloadId = downloadId;
	}

	@Override
	public void onProgress(long point, long total) {
		downloader.onRangeProgress(downloadId, point, total);
	}

}
