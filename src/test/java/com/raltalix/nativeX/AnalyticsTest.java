package com.raltalix.nativeX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Rule
    public final AppRule app = new AppRule();
    @ClassRule
    public static final CollectorRule collector = new CollectorRule();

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

        List<JsonNode> events = collector.received("/events", 4);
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

        List<JsonNode> hits = collector.received("/collect", 8);
        assertEquals(8, hits.size());
        assertTrue(hits.toString().contains("exd=peelData"));
    }
}
