package com.renvotor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.raltalix.nativeX.AppRule;
import com.raltalix.nativeX.CollectorRule;
import com.raltalix.nativeX.NewsServerRule;
import com.raltalix.nativeX.PostRepository;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final NewsServerRule news = new NewsServerRule();
    @ClassRule
    public static final CollectorRule collector = new CollectorRule();

    static String abi() {
        String arch = System.getProperty("os.arch");
        return arch.equals("aarch64") ? "arm64-v8a" : arch.equals("amd64") || arch.equals("x86_64") ? "x86_64" : arch;
    }

    @Test
    public void firstStartSyncsPostsThenOpensTheList() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        NewsServerRule.await(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(10, PostRepository.queryPostsByCategory(null).size());

        assertEquals(abi(), splash.stringFromJNI());
        boolean jniReported = false;
        for (JsonNode event : collector.received("/events", 1)) {
            jniReported |= "JNI_TYPE".equals(event.at("/predefinedAttributes/contentType").asText())
                    && abi().equals(event.at("/predefinedAttributes/contentId").asText());
        }
        assertTrue(jniReported);
    }
}
