package com.obvelin;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the feed stand-in: every http request of the app goes to it through the
 * JVM's proxy setting, and each test serves the feed files it needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FeedTest {
    private static FeedServer feed;
    private static Path folder;

    @BeforeClass
    public static void startFeed() throws Exception {
        folder = Files.createTempDirectory("feed");
        feed = new FeedServer(folder, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(feed.port()));
    }

    @AfterClass
    public static void stopFeed() {
        feed.stop();
    }

    /** Serves body for every request path that ends in name. */
    protected static void serve(String name, String body) throws Exception {
        Files.write(folder.resolve(name), body.getBytes(StandardCharsets.UTF_8));
    }

    protected static void unserve(String name) throws Exception {
        Files.deleteIfExists(folder.resolve(name));
    }

    /** Runs the main looper until the condition holds, as the app's replies arrive. */
    protected static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
