package unnamed;

public class VideoProviderCodes {
    /**
     * Converts video provider to its code
     *
     * @param provider the provider name
     *
     * @return the video provider code, -1 if the provider is not supported
     */
    public static int toProviderCode(String provider) {
        // Checked first because equals is called on provider itself.
        if (provider == null) {
            return -1;
        }

        // Matching is case-sensitive, so "YouTube" returns -1.
        if (provider.equals("youtube")) {
            return 1;
        } else if (provider.equals("vimeo")) {
            return 2;
        }

        return -1;
    }
}
