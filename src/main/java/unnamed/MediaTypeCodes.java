package unnamed;

import android.text.TextUtils;

/**
 * A util class to map the media type to the media type code
 */
public class MediaTypeCodes {
    public static int toTypeCode(String type) {
        // TextUtils.equals accepts null, so a null type returns 0 without throwing.
        if (TextUtils.equals(type, "photo")) {
            return 2;
        } else if (TextUtils.equals(type, "video")) {
            return 1;
        }

        // unsupported media type
        return 0;
    }
}
