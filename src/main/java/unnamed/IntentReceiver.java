/*
 * A single callback; GuestTokenManager always calls it on the main thread.
 */
package unnamed;

import android.content.Intent;

/**
 * Told once a background job, such as fetching a guest token, has finished.
 */
public abstract class IntentReceiver {
    public abstract void onReceive(Intent intent);
}
