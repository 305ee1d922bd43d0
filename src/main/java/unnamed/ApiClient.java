package unnamed;
import com.evmevo.android.fact.model.api.ApiAvailableList;
import com.evmevo.android.fact.model.api.ApiPostList;
/* SKELETON(issue 3): blocking calls to the API server; callers run them off the main thread.
   The base URL comes from the "api_base_url" option (UserPrefs), default R.string.api_base_url. */
public class ApiClient {
    public ApiClient(AppController app) { }
    /** @return a new guest token */
    public String authenticate() throws java.io.IOException { return null; }
    public ApiAvailableList getAvailableLists() throws java.io.IOException { return null; }
    public ApiPostList getPosts(String listKey) throws java.io.IOException { return null; }
    /** issue 8 */
    public boolean sendFeedback(String type, int rating, String message) throws java.io.IOException { return false; }
}
