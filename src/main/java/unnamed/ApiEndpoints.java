/*
 * Builds the absolute URLs of the backend's v1 endpoints by appending fixed relative paths to one
 * base URL. The constructor makes sure that base ends with a slash, so each path joins cleanly.
 */
package unnamed;

public class ApiEndpoints {
    private String baseUrl;

    public ApiEndpoints(String baseUrl) {
        this.baseUrl = baseUrl;
        // A null baseUrl throws NullPointerException here; a base already ending in "/" is kept as
        // given.
        if (!this.baseUrl.endsWith("/")) {
            this.baseUrl += "/";
        }
    }

    public String getAvailableListUrl() {
        return baseUrl + "v1/list/available";
    }

    public String getPostsUrl() {
        return baseUrl + "v1/list/posts";
    }

    public String getAuthenticateUrl() {
        return baseUrl + "v1/account/authenticate";
    }

    public String getFeedbackUrl() {
        return baseUrl + "v1/feedback";
    }
}
