/*
 * Stand-in for the app's API server: a small HTTP server (the JDK's com.sun.net.httpserver),
 * started in-process by the tests and the start, that serves data.json and images/ beside this
 * file (paths relative to the project root) to unnamed.ApiClient:
 * POST v1/account/authenticate                      -> {"token":"..."}
 * GET  v1/list/available?token=T                    -> {"lists":[{"name":..,"list_key":..}]}; 401 for a token not issued
 * GET  v1/list/posts?token=T&list_key=K             -> {"posts":[...]} (fields as in ApiPostList); 401 likewise
 * POST v1/feedback  form: token,type,rating,message -> {"status":"ok"}
 * GET  images/NAME                                  -> the image bytes
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Reads data.json once when constructed and turns each post's image_url and thumbnail_url into
 * full URLs on the server's own port. It then answers every request from that data held in memory.
 * Issued tokens and received feedback are kept only in memory, for as long as this instance runs.
 */
public class ApiServer implements HttpHandler {
    private static final File DIR = new File("stubs/apiserver");

    private final HttpServer server;
    private final List<JsonObject> lists = new ArrayList<JsonObject>();
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** @param port 0 for a free port */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        FileReader reader = new FileReader(new File(DIR, "data.json"));
        for (JsonElement list : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("lists")) {
            lists.add(list.getAsJsonObject());
            for (JsonElement post : list.getAsJsonObject().getAsJsonArray("posts")) {
                JsonObject p = post.getAsJsonObject();
                for (String key : new String[] {"image_url", "thumbnail_url"}) {
                    if (p.has(key)) {
                        p.addProperty(key, baseUrl() + p.get(key).getAsString());
                    }
                }
            }
        }
        reader.close();
        server.createContext("/", this);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** @return the feedback received, each with its form fields token, type, rating, message */
    public List<Map<String, String>> feedback() {
        return feedback;
    }

    /** Drops a list, as when the server stops offering it. */
    public void removeList(String listKey) {
        synchronized (lists) {
            lists.removeIf(list -> listKey.equals(list.get("list_key").getAsString()));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
        JsonObject answer = new JsonObject();
        if (path.equals("/v1/account/authenticate")) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            answer.addProperty("token", token);
        } else if (path.equals("/v1/feedback")) {
            feedback.add(params);
            answer.addProperty("status", "ok");
        } else if (path.startsWith("/v1/list/")) {
            if (!tokens.contains(params.get("token"))) {
                send(exchange, 401, "text/plain", "token not issued".getBytes("UTF-8"));
                return;
            }
            JsonArray out = new JsonArray();
            synchronized (lists) {
                for (JsonObject list : lists) {
                    if (path.equals("/v1/list/available")) {
                        JsonObject entry = new JsonObject();
                        entry.add("name", list.get("name"));
                        entry.add("list_key", list.get("list_key"));
                        out.add(entry);
                    } else if (list.get("list_key").getAsString().equals(params.get("list_key"))) {
                        out = list.getAsJsonArray("posts");
                    }
                }
            }
            answer.add(path.equals("/v1/list/available") ? "lists" : "posts", out);
        } else if (path.startsWith("/images/")) {
            File file = new File(new File(DIR, "images"), new File(path).getName());
            if (file.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "no such image".getBytes("UTF-8"));
            }
            return;
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes("UTF-8"));
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
