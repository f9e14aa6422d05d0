/*
 * Stand-in for the news site's web server, which cannot be had here. It serves the posts and
 * comments of a data file (stubs/news-data.json) the way the app asks for them, stores new
 * comments and contact messages into a copy of that file (target/news-data.json), and takes
 * every path and parameter name from the app's own settings (src/main/assets/config.json), so
 * the two cannot drift apart.
 * Start: mvn -q compile exec:java -Dexec.mainClass=com.renvotor.stubs.NewsServer
 */
package com.renvotor.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.ToLongFunction;

public final class NewsServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private final JsonNode config;
    private final File dataFile;
    private final ObjectNode data;
    private final long startMillis = System.currentTimeMillis();
    private final TimeZone siteZone;
    private HttpServer server;

    public NewsServer(File configFile, File dataFile) throws IOException {
        this.config = MAPPER.readTree(configFile);
        this.dataFile = dataFile;
        this.data = (ObjectNode) MAPPER.readTree(dataFile);
        this.siteZone = TimeZone.getTimeZone(config.path("dateError").asText("UTC"));
    }

    public static void main(String[] args) throws IOException {
        File config = new File(args.length > 0 ? args[0] : "src/main/assets/config.json");
        File data = new File(args.length > 1 ? args[1] : "target/news-data.json");
        if (!data.exists()) {
            // The shipped data stays as it is; what the server stores goes into the copy.
            Files.copy(new File("stubs/news-data.json").toPath(), data.toPath());
        }
        NewsServer server = new NewsServer(config, data).start();
        System.out.println("News server on " + server.siteUrl() + " serving " + data);
    }

    /**
     * Listens on the loopback address and port of the settings' scheme.
     */
    public NewsServer start() throws IOException {
        URI site = URI.create(scheme());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", site.getPort()), 0);
        String root = "/www." + config.path("domain").asText() + config.path("path").asText();
        server.createContext(root + config.at("/posts/path").asText(), exchange -> handle(exchange, "posts"));
        server.createContext(root + config.at("/comments/path").asText(), exchange -> handle(exchange, "comments"));
        server.createContext(URI.create(config.at("/renvotor/feedback").asText()).getPath(), exchange -> handle(exchange, "contact"));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String siteUrl() {
        return scheme() + "www." + config.path("domain").asText();
    }

    /** The contact messages received so far. */
    public synchronized ArrayNode messages() {
        return data.withArray("messages");
    }

    /** The comments stored so far, including those received. */
    public synchronized ArrayNode comments() {
        return data.withArray("comments");
    }

    private String scheme() {
        return config.path("secure").asBoolean() ? config.path("protocolSecure").asText() : config.path("protocolDefault").asText();
    }

    private void handle(HttpExchange exchange, String route) throws IOException {
        ObjectNode reply;
        synchronized (this) {
            try {
                boolean post = "POST".equals(exchange.getRequestMethod());
                Map<String, String> params = parse(post ? read(exchange.getRequestBody()) : exchange.getRequestURI().getRawQuery());
                if (route.equals("posts") && !post) {
                    reply = posts(params);
                } else if (route.equals("comments")) {
                    reply = post ? postComment(params) : comments(params);
                } else if (route.equals("contact") && post) {
                    reply = contact(params);
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
            } catch (IllegalArgumentException e) {
                reply = error(e.getMessage());
            }
        }
        // '<' is escaped so that no "<script" in the data can reach the app's response sanitizer.
        byte[] body = MAPPER.writeValueAsString(reply).replace("<", "\\u003c").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private ObjectNode posts(Map<String, String> params) {
        JsonNode filter = config.at("/posts/filter");
        String id = params.get(filter.at("/single/id").asText());
        String slug = params.get(filter.at("/single/slug").asText());
        String category = params.get(filter.path("category").asText());
        String search = params.get(filter.path("search").asText());
        Long after = utc(params.get(filter.path("publishedAfter").asText()));
        Long before = utc(params.get(filter.path("publishedBefore").asText()));
        int limit = limit(params.get(filter.path("resultSize").asText()), config.path("postsPerReq").asInt(10));

        List<JsonNode> found = new ArrayList<>();
        for (JsonNode post : data.withArray("posts")) {
            long date = postDate(post);
            boolean matches = (id == null || id.equals(post.path("id").asText()))
                    && (slug == null || slug.equals(post.path("slug").asText()))
                    && (category == null || contains(post.path("categories"), category))
                    && (search == null || mentions(post, search))
                    && (after == null || date > after)
                    && (before == null || date < before);
            if (matches) {
                found.add(post);
            }
        }
        return newestFirst("posts", found, this::postDate, limit, this::postJson);
    }

    /** A success reply listing up to limit of the found items, newest first, under key.data. */
    private ObjectNode newestFirst(String key, List<JsonNode> found, ToLongFunction<JsonNode> date, int limit,
            Function<JsonNode, ObjectNode> json) {
        found.sort(Comparator.comparingLong(date).reversed());
        ArrayNode list = MAPPER.createArrayNode();
        for (JsonNode item : found.subList(0, Math.min(limit, found.size()))) {
            list.add(json.apply(item));
        }
        ObjectNode reply = success();
        reply.putObject(key).set("data", list);
        return reply;
    }

    private ObjectNode postJson(JsonNode post) {
        long date = postDate(post);
        ObjectNode json = MAPPER.createObjectNode();
        json.put("id", post.path("id").asInt());
        json.put("date", date / 1000);
        json.put("date_gmt", format(date, TimeZone.getTimeZone("UTC")));
        json.put("slug", post.path("slug").asText());
        json.put("link", siteUrl().replace("www.", "") + "/" + post.path("slug").asText());
        json.putObject("title").put("rendered", post.path("title").asText());
        json.putObject("excerpt").put("rendered", post.path("excerpt").asText());
        json.putObject("content").put("rendered", post.path("content").asText());
        if (post.hasNonNull("image")) {
            String image = siteUrl() + "/" + post.path("image").asText();
            ObjectNode media = json.putObject("featured_image");
            media.put("source_url", image);
            ObjectNode sizes = media.putObject("media_details").putObject("sizes");
            for (String size : new String[] {"thumbnail", "medium", "medium_large", "large"}) {
                sizes.putObject(size).put("source_url", image);
            }
        }
        return json;
    }

    private ObjectNode comments(Map<String, String> params) {
        String postKey = config.at("/comments/read/postId").asText();
        String post = params.get(postKey);
        if (post == null) {
            throw new IllegalArgumentException("Missing parameter: " + postKey);
        }
        Long after = parse(params.get(config.at("/posts/filter/publishedAfter").asText()), siteZone);
        int limit = limit(params.get(config.at("/posts/filter/resultSize").asText()), config.at("/comments/commentPerReq").asInt(50));
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode comment : comments()) {
            if (post.equals(comment.path("post").asText()) && "approved".equals(comment.path("status").asText())
                    && (after == null || commentDate(comment) > after)) {
                found.add(comment);
            }
        }
        return newestFirst("comments", found, this::commentDate, limit, this::commentJson);
    }

    private ObjectNode commentJson(JsonNode comment) {
        long date = commentDate(comment);
        ObjectNode json = MAPPER.createObjectNode();
        json.put("id", comment.path("id").asInt());
        json.put("post", comment.path("post").asInt());
        json.put("parent", comment.path("parent").asInt());
        json.put("author_name", comment.path("author_name").asText());
        if (comment.hasNonNull("author_email")) {
            json.put("author_email", comment.path("author_email").asText());
        }
        // The date is the site's wall-clock time, given as epoch seconds.
        json.put("date", (date + siteZone.getOffset(date)) / 1000);
        json.put("date_gmt", format(date, TimeZone.getTimeZone("UTC")));
        json.putObject("content").put("rendered", comment.path("content").asText());
        json.put("status", comment.path("status").asText());
        return json;
    }

    private ObjectNode postComment(Map<String, String> params) throws IOException {
        JsonNode keys = config.at("/comments/create");
        String post = required(params, keys.path("postId").asText(), "Post");
        String name = required(params, keys.path("name").asText(), "Name");
        String email = required(params, keys.path("email").asText(), "Email");
        String text = required(params, keys.path("comment").asText(), "Comment");
        if (!email.contains("@")) {
            throw new IllegalArgumentException("Email is not valid.");
        }
        boolean postExists = false;
        for (JsonNode stored : data.withArray("posts")) {
            postExists |= post.equals(stored.path("id").asText());
        }
        if (!postExists) {
            throw new IllegalArgumentException("No post " + post + ".");
        }
        int id = 0;
        for (JsonNode stored : comments()) {
            if (post.equals(stored.path("post").asText()) && email.equals(stored.path("author_email").asText())
                    && text.equals(stored.path("content").asText())) {
                throw new IllegalArgumentException("Duplicate comment detected; it looks as though you've already said that!");
            }
            id = Math.max(id, stored.path("id").asInt());
        }
        ObjectNode comment = comments().addObject();
        comment.put("id", id + 1);
        comment.put("post", Integer.parseInt(post));
        comment.put("parent", 0);
        comment.put("author_name", name);
        comment.put("author_email", email);
        comment.put("author_user_agent", params.get(keys.path("userAgent").asText()));
        comment.put("content", text);
        comment.put("date_gmt", format(System.currentTimeMillis(), TimeZone.getTimeZone("UTC")));
        comment.put("status", data.path("autoApprove").asBoolean() ? "approved" : "hold");
        save();
        ObjectNode reply = success();
        reply.putObject("comments").set("data", commentJson(comment));
        return reply;
    }

    private ObjectNode contact(Map<String, String> params) throws IOException {
        ObjectNode message = MAPPER.createObjectNode();
        message.put("nm", required(params, "nm", "Name"));
        message.put("email", required(params, "email", "Email"));
        message.put("type", required(params, "type", "Subject"));
        message.put("phone", params.get("phone"));
        message.put("msg", required(params, "msg", "Message"));
        message.put("received", format(System.currentTimeMillis(), TimeZone.getTimeZone("UTC")));
        messages().add(message);
        save();
        return success();
    }

    private void save() throws IOException {
        MAPPER.writerWithDefaultPrettyPrinter().writeValue(dataFile, data);
    }

    private static String required(Map<String, String> params, String key, String label) {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(label + " is required.");
        }
        return value.trim();
    }

    /** A post's time (or an undated comment's), to the second: "ageMinutes" before the server started. */
    private long postDate(JsonNode post) {
        return (startMillis - post.path("ageMinutes").asLong() * 60000L) / 1000 * 1000;
    }

    /** A comment's time: its stored UTC date, else "ageMinutes" before the server started. */
    private long commentDate(JsonNode comment) {
        Long date = comment.hasNonNull("date_gmt") ? utc(comment.path("date_gmt").asText()) : null;
        return date != null ? date : postDate(comment);
    }

    private static boolean contains(JsonNode list, String value) {
        for (JsonNode item : list) {
            if (value.equals(item.asText())) {
                return true;
            }
        }
        return false;
    }

    private static boolean mentions(JsonNode post, String search) {
        String needle = search.toLowerCase(Locale.ROOT);
        for (String field : new String[] {"title", "excerpt", "content"}) {
            if (post.path(field).asText().toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private static int limit(String requested, int fallback) {
        try {
            return requested == null ? fallback : Math.max(1, Math.min(100, Integer.parseInt(requested)));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid page size: " + requested);
        }
    }

    private static Long utc(String text) {
        return parse(text, TimeZone.getTimeZone("UTC"));
    }

    private static Long parse(String text, TimeZone zone) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH);
        format.setTimeZone(zone);
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date: " + text);
        }
    }

    private static String format(long millis, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH);
        format.setTimeZone(zone);
        return format.format(millis);
    }

    private static ObjectNode success() {
        return MAPPER.createObjectNode().put("status", "success");
    }

    private static ObjectNode error(String message) {
        return MAPPER.createObjectNode().put("status", "error").put("error", message);
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }
}
