/*
 * Reads the account state option on every call instead of caching it, so a state stored later by
 * GuestTokenManager is seen at once.
 */
package unnamed;

/**
 * Stand-in for the sign-in: reads the account state that GuestTokenManager stores. The app has no
 * sign-in UI, so the only state ever stored is "guest".
 */
public class LoginController {
    public static final String OPTION_ACCOUNT_STATE = "account_state";
    public static final String STATE_GUEST = "guest";

    private final UserPrefs prefs = AppController.getInstance().getUserPrefs();

    public boolean isLoggedIn() {
        // Any stored state counts as logged in, guest included.
        return prefs.getOption(OPTION_ACCOUNT_STATE) != null;
    }

    public boolean isGuest() {
        return STATE_GUEST.equals(prefs.getOption(OPTION_ACCOUNT_STATE));
    }
}
