/*
 * Builds request URLs through ApiEndpoints, sends the requests over HttpURLConnection and parses
 * the JSON answers with Gson into the model classes. The base URL comes from the stored
 * api_base_url option, or else from the app's string resource, and is fixed when the client is
 * made. The guest token is read from the options on every call. Each request is an open followed
 * by either read or a status check: open writes any form body, and read checks the status, drains
 * the body and disconnects.
 */
package unnamed;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.model.api.ApiAvailableList;
import com.evmevo.android.fact.model.api.ApiPostList;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Blocking calls to the API server; callers run them off the main thread. */
public class ApiClient {
    /**
     * These are option keys in UserPrefs; setting api_base_url sends clients made afterwards to
     * another server.
     */
    public static final String OPTION_BASE_URL = "api_base_url";
    public static final String OPTION_GUEST_TOKEN = "guest_token";

    private final Gson gson = new Gson();
    private final UserPrefs prefs;
    private final ApiEndpoints endpoints;

    /**
     * AppController.initialize must have run first, because getUserPrefs returns null before it.
     */
    public ApiClient(AppController app) {
        prefs = app.getUserPrefs();
        String baseUrl = prefs.getOption(OPTION_BASE_URL);
        if (baseUrl == null) {
            baseUrl = app.context.getString(R.string.api_base_url);
        }
        endpoints = new ApiEndpoints(baseUrl);
    }

    /**
     * Gson target for the authenticate answer; only its token key is read.
     */
    private static class Token {
        String token;
    }

    /** @return a new guest token */
    public String authenticate() throws IOException {
        // The empty but non-null form makes open send a POST with an empty body. The result is
        // null when the answer has no token key.
        return gson.fromJson(read(open(endpoints.getAuthenticateUrl(), "")), Token.class).token;
    }

    public ApiAvailableList getAvailableLists() throws IOException {
        // This is a GET with the token in the query string; for example, a token "a b" is sent as
        // "?token=a+b".
        return gson.fromJson(read(open(endpoints.getAvailableListUrl() + "?token=" + token(), null)),
                ApiAvailableList.class);
    }

    public ApiPostList getPosts(String listKey) throws IOException {
        // list_key is form-encoded like the token, so a key that contains & or spaces stays one
        // parameter.
        return gson.fromJson(read(open(endpoints.getPostsUrl() + "?token=" + token()
                + "&list_key=" + URLEncoder.encode(listKey, "UTF-8"), null)), ApiPostList.class);
    }

    /** @return true when the server took the feedback */
    public boolean sendFeedback(String type, int rating, String message) throws IOException {
        // Sends a form-encoded POST. A null type is sent as an empty value, but message must not
        // be null. Unlike read, a non-200 answer returns false instead of throwing; connection
        // errors still throw IOException.
        HttpURLConnection connection = open(endpoints.getFeedbackUrl(), "token=" + token()
                + "&type=" + (type == null ? "" : URLEncoder.encode(type, "UTF-8")) + "&rating=" + rating
                + "&message=" + URLEncoder.encode(message, "UTF-8"));
        try {
            // Only the status decides the result, and the body is never read.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * With no stored token the parameter is sent with no value, as "token=".
     */
    private String token() throws IOException {
        String token = prefs.getOption(OPTION_GUEST_TOKEN);
        return token == null ? "" : URLEncoder.encode(token, "UTF-8");
    }

    /**
     * Opens a GET, or a form POST when form is not null.
     */
    private HttpURLConnection open(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // setDoOutput makes HttpURLConnection send a POST. The Content-Type must be set before
        // getOutputStream, because that call connects and request properties can no longer change
        // after it.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            // Closing the stream ends the body; the answer is picked up later through
            // getResponseCode.
            out.close();
        }
        return connection;
    }

    /**
     * @return the body of a 200 answer; any other status throws
     */
    private String read(HttpURLConnection connection) throws IOException {
        try {
            int code = connection.getResponseCode();
            // Any status other than 200 becomes an IOException, which authenticate,
            // getAvailableLists and getPosts pass on to their callers.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the answer declares.
            return body.toString("UTF-8");
        } finally {
            // Runs even when the status check throws, so every connection is closed after its one
            // request.
            connection.disconnect();
        }
    }
}
