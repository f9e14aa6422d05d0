package com.raltalix.nativeX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.renvotor.stubs.AnalyticsCollector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Rule
    public final AppRule app = new AppRule();
    private static AnalyticsCollector collector;

    @BeforeClass
    public static void startCollector() throws IOException {
        collector = new AnalyticsCollector(18081, new File("stubs/collector-settings.json"), new File("target/collector-test.jsonl")).start();
    }

    @AfterClass
    public static void stopCollector() {
        collector.stop();
    }

    /** The lines received at a path, waiting up to ten seconds for at least count of them. */
    static List<JsonNode> received(String path, int count) throws Exception {
        List<JsonNode> lines = new ArrayList<>();
        for (int wait = 0; wait < 100 && lines.size() < count; wait++) {
            Thread.sleep(100);
            lines.clear();
            for (ObjectNode request : collector.received()) {
                if (request.path("path").asText().equals(path)) {
                    for (JsonNode line : request.path("lines")) {
                        lines.add(path.equals("/events") ? new ObjectMapper().readTree(line.asText()) : line);
                    }
                }
            }
        }
        return lines;
    }

    @Test
    public void eventsAndHitsReachTheCollector() throws Exception {
        StringBuilder longName = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            longName.append((char) ('a' + i % 26));
        }
        Analytics.trackEventWithDetails(longName.toString(), "post", "1001");
        Analytics.trackSearch("phones", false, "No results");
        Analytics.trackError("peelData", "broken json");
        Analytics.trackCustom("FAVORITE", "1001:title", true);

        List<JsonNode> events = received("/events", 4);
        assertEquals(4, events.size());
        JsonNode view = events.get(0);
        assertEquals("contentView", view.path("predefinedName").asText());
        assertEquals(longName.substring(0, 99), view.at("/predefinedAttributes/contentName").asText());
        assertEquals("search", events.get(1).path("predefinedName").asText());
        assertEquals("false", events.get(1).at("/customAttributes/SUCCESS").asText());
        assertEquals("ERROR", events.get(2).path("customName").asText());
        assertEquals("broken json", events.get(2).at("/customAttributes/DETAILS").asText());
        assertEquals("FAVORITE", events.get(3).path("customName").asText());
        assertEquals("true", events.get(3).at("/customAttributes/DETAILS").asText());

        List<JsonNode> hits = received("/collect", 8);
        assertEquals(8, hits.size());
        assertTrue(hits.toString().contains("exd=peelData"));
    }
}
