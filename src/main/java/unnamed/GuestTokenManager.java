package unnamed;
/* SKELETON(issue 3) */
public class GuestTokenManager {
    private static final GuestTokenManager INSTANCE = new GuestTokenManager();
    public static GuestTokenManager getInstance() { return INSTANCE; }
    public void fetchGuestToken(IntentReceiver receiver) { }
}
