/*
 * Checked exception that carries nothing but its message text.
 */
package unnamed;

/**
 * Thrown by a response that cannot write its body.
 */
public class DownloadException extends Exception {

	public DownloadException(String message) {
		super(message);
	}
}
