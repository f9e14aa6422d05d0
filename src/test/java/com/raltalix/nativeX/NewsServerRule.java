/*
 * Starts a NewsServer before each test over the app's asset config and a temporary copy of the
 * news data, and stops it afterwards, so changes the server makes never reach the next test or the
 * checked-in file.
 */
package com.raltalix.nativeX;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvotor.stubs.NewsServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in news server over a copy of its data for each test.
 */
public final class NewsServerRule extends ExternalResource {

    public NewsServer server;

    @Override
    protected void before() throws Throwable {
        File data = File.createTempFile("news-data", ".json");
        Files.copy(new File("stubs/news-data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = new NewsServer(new File("src/main/assets/config.json"), data).start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            // Idling before each check runs callbacks already posted to the main thread; 500
            // rounds with a 20 ms sleep give the ten seconds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Timed out");
    }
}
