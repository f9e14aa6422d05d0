/*
 * Stand-in for the analytics collector, a server that cannot be had here. It serves the
 * analytics kit its settings (stubs/collector-settings.json) and records every batch of events,
 * every batch of tracker hits and every app registration it receives, one JSON line each, in
 * memory and in target/collector.jsonl. The app's manifest meta-data points the app at it.
 * Start: mvn -q compile exec:java -Dexec.mainClass=com.renvotor.stubs.AnalyticsCollector
 */
package com.renvotor.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class AnalyticsCollector {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final HttpServer server;
    private final byte[] settings;
    private final File log;
    private final List<ObjectNode> received = new ArrayList<>();

    public AnalyticsCollector(int port, File settings, File log) throws IOException {
        this.settings = Files.readAllBytes(settings.toPath());
        this.log = log;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        File settings = new File(args.length > 1 ? args[1] : "stubs/collector-settings.json");
        File log = new File(args.length > 2 ? args[2] : "target/collector.jsonl");
        new AnalyticsCollector(port, settings, log).start();
        System.out.println("Analytics collector on http://127.0.0.1:" + port + "/ recording to " + log);
    }

    public AnalyticsCollector start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * What has arrived so far: {"path", "method", "lines"} for each request, where lines are the
     * body's lines.
     */
    public synchronized List<ObjectNode> received() {
        return new ArrayList<>(received);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply = new byte[0];
        if (path.equals("/settings")) {
            reply = settings;
        } else {
            record(exchange.getRequestMethod(), path, NewsServer.read(exchange.getRequestBody()));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private synchronized void record(String method, String path, String body) throws IOException {
        ObjectNode entry = MAPPER.createObjectNode().put("method", method).put("path", path);
        for (String line : body.split("\n")) {
            if (!line.isEmpty()) {
                entry.withArray("lines").add(line);
            }
        }
        received.add(entry);
        log.getParentFile().mkdirs();
        try (Writer out = new FileWriter(log, true)) {
            out.write(entry.toString() + "\n");
        }
    }
}
