/*
 * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as text for logs.
 */
public class TimeFormat {
    public static String now() {
        // Device time zone, 24-hour clock, and a fixed English locale so the digits don't change
        // with the device language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * @return the milliseconds since start (a System.currentTimeMillis() value), e.g. "125ms"
     */
    public static String elapsedSince(long start) {
        return (System.currentTimeMillis() - start) + "ms";
    }
}
