/*
 * Base for tests that drive the app through its screens with Robolectric. Before each test it
 * creates a temporary folder, starts a FeedServer on it and points the JVM's http proxy at that
 * server, so app requests are answered from files in the folder; after each test it stops the
 * server. Subclasses write files with serve, start from home, tap cards with tapCard and follow
 * screen changes with next. Each of these waits on the main looper through waitUntil.
 */
package com.obvelin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelin.Activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
    private FeedServer feed;
    private Path folder;

    @Before
    public void startFeed() throws Exception {
        folder = Files.createTempDirectory("feed");
        // Port 0 leaves the choice of port to the server, and port() reads back the one it got,
        // which the proxy setting needs.
        feed = new FeedServer(folder, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(feed.port()));
        // Every test starts with an empty current-matches list, so home can load even when a test
        // serves none.
        serve("currentmatches.json", "[]");
    }

    @After
    public void stopFeed() {
        feed.stop();
    }

    /** Serves the body, with ' for ", to every request path that ends in name. */
    protected void serve(String name, String body) throws Exception {
        Path file = folder.resolve(name);
        // Creates any folders named in name, so a name such as "a/b.json" also works.
        Files.createDirectories(file.getParent());
        // Swapping the quotes lets JSON be written in Java strings without escapes: "{'x':1}" is
        // written to the file as {"x":1}.
        Files.write(file, body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    protected void unserve(String name) throws Exception {
        // Later requests for name no longer find a file to serve.
        Files.delete(folder.resolve(name));
    }

    /** Runs the main looper until the condition holds, as the app's replies arrive. */
    protected static void waitUntil(BooleanSupplier condition) throws Exception {
        // Runs at most 500 rounds, each 10 ms of looper time plus 20 ms of real sleep, so it gives
        // up after at least 10 seconds of real time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // Real time has to pass so that network threads outside the looper can deliver their
            // replies.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits for the activity to start another, and starts that one as Android would. */
    protected static <T extends Activity> T next(Activity activity, Class<T> expected) throws Exception {
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity then takes
        // it, so the same start is not seen twice.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        // The intent goes to the new activity so its extras are present, as when Android starts
        // it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the home grid's card with that title. */
    protected static void tapCard(MainActivity home, String title) throws Exception {
        RecyclerView cards = home.findViewById(R.id.cardList);
        // Five is the number of home cards; waiting for all of them ensures the grid is laid out
        // before the search.
        waitUntil(() -> cards.getChildCount() == 5);
        // Clicks every view with that title. card_item's root is itself the TextView, so the
        // clicked view is the card that holds the listener.
        for (View card : texts(cards, title)) {
            card.performClick();
        }
    }

    /** The text views below root, in layout order, whose text is the given one. */
    protected static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        // Depth-first: each view is checked before its children, which gives layout order.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }
}
