/*
 * Checks that the Live Line screen fills its views from a getRate reply, keeps the last good
 * values while replies carry status 0, and takes up a later reply with status 1. reply() builds
 * each reply, and the test moves the main looper's clock by hand so the reloads the screen
 * schedules get to run.
 */
package com.obvelin;

import android.os.Looper;
import android.widget.TextView;

import com.obvelin.Activities.LiveLineActivity;
import com.obvelin.Activities.MainActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LiveLineTest extends FeedTest {
    /**
     * Every detail key other than wicket gets its own name as its value, so a view showing "team1"
     * proves it was fed from key team1; wicket gets "3", and the playing team's fields come from
     * the arguments.
     */
    static String reply(int status, String team, String run, String over, String comment) {
        StringBuilder details = new StringBuilder("'playingTeamName':'" + team + "','run':'" + run + "','over':'" + over + "','comment':'" + comment + "'");
        for (String key : new String[]{"rTitle", "rDetail", "wicket", "crr", "bowlerName", "batsman1Name", "batsman1Ball", "batsman1Run",
                "batsman2Name", "batsman2Ball", "batsman2Run", "team1", "team2", "sessionOver", "team1Run", "team2Run", "target", "rrr",
                "team1Ball", "team2Ball", "ball", "no", "yes", "playedTeamName", "playedRun", "playedWicket", "playedOver", "playedRR"}) {
            details.append(",'").append(key).append("':'").append(key.equals("wicket") ? "3" : key).append("'");
        }
        return "{'status':" + status + ",'matchDetails':{" + details + "}}";
    }

    private static String text(LiveLineActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLiveLineAndKeepsItOnAFailedReply() throws Exception {
        serve("getRate", reply(1, "India", "98", "15", " "));
        MainActivity home = home();
        tapCard(home, "Live Line");
        LiveLineActivity screen = next(home, LiveLineActivity.class);
        waitUntil(() -> text(screen, R.id.tvPlayingTeamRun).equals("98"));

        assertEquals("India", text(screen, R.id.tvPlayingTeamName));
        assertEquals("3", text(screen, R.id.tvPlayingTeamWicket));
        // Over 15 is expected as 2.3 and over 16, further down, as 2.4, which matches 15 balls
        // read as 2 overs and 3 balls.
        assertEquals("2.3", text(screen, R.id.tvPlayingTeamOver));
        assertEquals("team1", text(screen, R.id.tvTeamOne));
        // A comment of a single space counts as no comment.
        assertEquals("No Comments.", text(screen, R.id.tvComments));

        serve("getRate", reply(0, "Australia", "12", "6", "Rain"));
        // idleFor only moves the looper's clock, so the sleep gives work on other threads real
        // time to finish before the next tick.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Thread.sleep(300);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("India", text(screen, R.id.tvPlayingTeamName));
        assertEquals("98", text(screen, R.id.tvPlayingTeamRun));

        serve("getRate", reply(1, "India", "104", "16", "Four through cover"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> text(screen, R.id.tvPlayingTeamRun).equals("104"));
        assertEquals("2.4", text(screen, R.id.tvPlayingTeamOver));
        assertEquals("Four through cover", text(screen, R.id.tvComments));
    }
}
