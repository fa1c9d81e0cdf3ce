package xiaomi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.io.File;

import org.junit.Test;

/**
 * Umeng's singletons keep the first app that they meet, so this class runs in a JVM of its own
 * (surefire starts one for each test class).
 */
public class UmengEventTest extends GameTestBase {

    /** Umeng keeps the app's events in its ua.db until it sends them. */
    @Test
    public void umengEventReachesMobclickAgent() throws InterruptedException {
        enterGame();
        activity.uMengMobClickAgent("some_event");
        // Stops the activity before looking for the stored event.
        controller.pause().stop();
        File database = app.getDatabasePath("ua.db");
        long stored = 0;
        // Polls up to 100 times, 100 ms apart: at most about 10 s for the event to be written.
        for (int tries = 0; stored == 0 && tries < 100; tries++) {
            Thread.sleep(100);
            // Runs main-thread work posted while the event is written.
            shadowOf(Looper.getMainLooper()).idle();
            if (database.exists()) {
                SQLiteDatabase events = SQLiteDatabase.openDatabase(database.getPath(), null,
                        SQLiteDatabase.OPEN_READONLY);
                stored = DatabaseUtils.longForQuery(events, "select count(*) from __et where __e = ?",
                        new String[]{"some_event"});
                events.close();
            }
        }
        // Exactly one row: the event is stored once, not duplicated.
        assertEquals(1, stored);
    }
}
