/*
 * Starts an AnalyticsCollector on port 18081 once per test class, with its settings read from
 * stubs/collector-settings.json and its record written to target/collector-test.jsonl, and stops
 * it after the class. received filters everything the collector has taken in so far by request
 * path.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.renvotor.stubs.AnalyticsCollector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in analytics collector, as a class rule so that it is up before the app starts.
 */
public final class CollectorRule extends ExternalResource {

    private AnalyticsCollector collector;

    @Override
    protected void before() throws Throwable {
        collector = new AnalyticsCollector(18081, new File("stubs/collector-settings.json"), new File("target/collector-test.jsonl")).start();
    }

    @Override
    protected void after() {
        collector.stop();
    }

    /**
     * The lines received at a path ("/events" as JSON, "/collect" as text), waiting up to ten
     * seconds for at least count of them.
     */
    public List<JsonNode> received(String path, int count) throws Exception {
        List<JsonNode> lines = new ArrayList<>();
        // At most 100 rounds of 100 ms. It returns whatever it has gathered, even fewer than
        // count, so callers must check the result.
        for (int wait = 0; wait < 100 && lines.size() < count; wait++) {
            Thread.sleep(100);
            // The list is rebuilt from every request in each round, so no line is counted twice,
            // and lines from earlier tests in the same class are included.
            lines.clear();
            for (ObjectNode request : collector.received()) {
                if (request.path("path").asText().equals(path)) {
                    for (JsonNode line : request.path("lines")) {
                        // Each /events line is a JSON string parsed into a tree; lines at other
                        // paths stay as the text node they arrived in.
                        lines.add(path.equals("/events") ? new ObjectMapper().readTree(line.asText()) : line);
                    }
                }
            }
        }
        return lines;
    }
}
