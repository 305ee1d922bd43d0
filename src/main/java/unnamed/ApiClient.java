package unnamed;
import com.evmevo.android.fact.model.api.ApiAvailableList;
import com.evmevo.android.fact.model.api.ApiPostList;
/* SKELETON(issue 3): blocking calls to the API server; callers run them off the main thread.
   The base URL comes from the "api_base_url" option (UserPrefs), default R.string.api_base_url;
   URLs from ApiEndpoints. The guest token is the "guest_token" option.
   Contract (the stub server in stubs/ serves the same):
   POST v1/account/authenticate                 -> {"token":"..."}
   GET  v1/list/available?token=T               -> ApiAvailableList JSON {"lists":[{"name":..,"list_key":..}]}; 401 for a token not issued
   GET  v1/list/posts?token=T&list_key=K        -> ApiPostList JSON {"posts":[...]} (fields as in ApiPostList); 401 likewise
   POST v1/feedback  form: token,type,rating,message -> {"status":"ok"}; 400 for an empty message
   GET  images/NAME                             -> the image bytes */
public class ApiClient {
    public ApiClient(AppController app) { }
    /** @return a new guest token */
    public String authenticate() throws java.io.IOException { return null; }
    public ApiAvailableList getAvailableLists() throws java.io.IOException { return null; }
    public ApiPostList getPosts(String listKey) throws java.io.IOException { return null; }
    /** issue 8 */
    public boolean sendFeedback(String type, int rating, String message) throws java.io.IOException { return false; }
}
