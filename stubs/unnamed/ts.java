/*
 * Stand-in for the YouTube player API's YouTubeInitializationResult, in its short name.
 */
package unnamed;

public enum ts {
    SUCCESS, SERVICE_MISSING
}
