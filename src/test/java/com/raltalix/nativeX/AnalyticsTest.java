/*
 * Drives the public Analytics calls against the collector that CollectorRule runs, then checks
 * what arrived there: JSON events at /events, text hits at /collect, and a crash report file in
 * the app's files directory. Each expected event is found by its name plus one attribute value,
 * and then a second attribute is compared.
 */
package com.raltalix.nativeX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Rule
    public final AppRule app = new AppRule();
    @ClassRule
    public static final CollectorRule collector = new CollectorRule();

    /** The first received event of that name with that attribute value. */
    private static JsonNode event(String name, String attribute, String value) throws Exception {
        // Each round calls received, which sleeps at least 100 ms and returns once any line
        // exists. A matching event therefore has about five seconds, 50 rounds, to arrive after
        // the first line, and each round rescans every line.
        for (int wait = 0; wait < 50; wait++) {
            for (JsonNode event : collector.received("/events", 1)) {
                // Predefined events carry predefinedName and custom ones carry customName; asText
                // with a default falls back to customName when predefinedName is absent.
                String eventName = event.path("predefinedName").asText(event.path("customName").asText());
                // attribute is a JSON pointer, e.g. /predefinedAttributes/contentType.
                if (eventName.equals(name) && value.equals(event.at(attribute).asText())) {
                    return event;
                }
            }
        }
        throw new AssertionError("No " + name + " event with " + attribute + " " + value);
    }

    @Test
    public void eventsAndHitsReachTheCollector() throws Exception {
        StringBuilder longName = new StringBuilder();
        // 120 characters: a through z four times, then a through p.
        for (int i = 0; i < 120; i++) {
            longName.append((char) ('a' + i % 26));
        }
        Analytics.trackEventWithDetails(longName.toString(), "analytics-test", "1001");
        Analytics.trackSearch("analytics-test", false, "No results");
        Analytics.trackError("analytics-test", "broken json");
        Analytics.trackCustom("analytics-test", "1001:title", true);

        // The content name is expected to be cut to its first 99 characters.
        assertEquals(longName.substring(0, 99),
                event("contentView", "/predefinedAttributes/contentType", "analytics-test").at("/predefinedAttributes/contentName").asText());
        assertEquals("false", event("search", "/predefinedAttributes/query", "analytics-test").at("/customAttributes/SUCCESS").asText());
        assertEquals("broken json", event("ERROR", "/customAttributes/MESSAGE", "analytics-test").at("/customAttributes/DETAILS").asText());
        assertEquals("true", event("analytics-test", "/customAttributes/MESSAGE", "1001:title").at("/customAttributes/DETAILS").asText());

        boolean errorHit = false;
        // trackError is expected to produce a /collect hit carrying its category as well as the
        // /events entry and the crash report entry.
        for (int wait = 0; wait < 50 && !errorHit; wait++) {
            errorHit = collector.received("/collect", 1).toString().contains("exd=analytics-test");
        }
        assertTrue(errorHit);
        // CrashReporter.FILE is resolved under the Robolectric application's files directory.
        File crashes = new File(RuntimeEnvironment.getApplication().getFilesDir(), CrashReporter.FILE);
        String crashReport = new String(Files.readAllBytes(crashes.toPath()), StandardCharsets.UTF_8);
        assertTrue(crashReport.contains("java.lang.Exception: analytics-test"));
    }
}
