/*
 * Runs a one-shot guest sign-in on a new background thread. The API client authenticates, the
 * token and then the guest account state are written to the user prefs, and a main-thread Handler
 * calls the receiver. The single instance is created eagerly and holds no state, so each call
 * starts its own thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Fetches a guest token from the API server and stores it with the guest account state.
 */
public class GuestTokenManager {
    private static final GuestTokenManager INSTANCE = new GuestTokenManager();

    public static GuestTokenManager getInstance() {
        return INSTANCE;
    }

    /**
     * Authenticates off the main thread, then tells the receiver on the main thread, also when the
     * fetch failed (the lists stored before are still shown).
     */
    public void fetchGuestToken(final IntentReceiver receiver) {
        final AppController app = AppController.getInstance();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = new ApiClient(app).authenticate();
                    app.getUserPrefs().setOption(ApiClient.OPTION_GUEST_TOKEN, token);
                    // Written only after the token is stored; if authenticate throws, neither
                    // option changes, so LoginController keeps reading the earlier state.
                    app.getUserPrefs().setOption(LoginController.OPTION_ACCOUNT_STATE, LoginController.STATE_GUEST);
                } catch (Exception e) {
                    Logger2.logException("fetchGuestToken", e);
                }
                // Posted outside the try so both outcomes reach the receiver; the Intent is empty,
                // so a receiver must read the result from the prefs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.onReceive(new Intent());
                    }
                });
            }
        }).start();
    }
}
