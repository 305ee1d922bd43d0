/*
 * Gets each progress step of a ProgressFileStream on the thread doing the writing.
 */
package unnamed;

public interface ProgressListener {

	/**
	 * Bytes written so far out of the total length.
	 */
	void onProgress(long point, long total);
}
