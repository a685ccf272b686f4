/*
 * Robolectric tests that start SplashScreen against a local HTTP server serving stubs/store/feeds,
 * then inspect the SQLite rows and SharedPreferences the feed parsers wrote. SplashScreen fetches
 * on its own thread, so launch polls until the activity finishes. While polling it drains the main
 * looper so that the posted call opening Dashboard can run. The parser tests launch offline only
 * to set SplashScreen's static activity and db, then call one parser directly on hand-written
 * JSON.
 */
package shimmer.magiceffect.backgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import shimmer.magiceffect.backgroundchanger.Activity.Dashboard;
import shimmer.magiceffect.backgroundchanger.SharePref.DAO;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSON;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker1;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker5;
import store.StoreServer;

/** The launcher against the store stand-in, and the parsers it runs. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file DAO writes, so the tests read its keys directly.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(DAO.PREF_NAME, Context.MODE_PRIVATE);

    /** Launches SplashScreen and waits, up to 20 s, for it to open the next screen. */
    private Intent launch() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 400 polls of 50 ms give the 20 s limit; the loop ends early once finish has been called.
        for (int i = 0; i < 400 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            // Runs the task the fetch thread posted with runOnUiThread; without this the splash
            // would never finish.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null if the splash opened nothing within the limit.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Launches SplashScreen with the store stand-in serving stubs/store/feeds. */
    private Intent launchWithStore() throws Exception {
        // The server listens on the port in store_url, so changing that resource moves the server
        // with it.
        int port = Uri.parse(context.getString(R.string.store_url)).getPort();
        HttpServer server = StoreServer.start(port, new File("stubs/store/feeds"));
        try {
            return launch();
        } finally {
            // Stopped in finally so that a failed launch does not leave the port bound for the
            // next test.
            server.stop(0);
        }
    }

    private int count(String table) {
        // Works only after a launch has run onCreate, which assigns SplashScreen.db.
        try (Cursor c = SplashScreen.db.getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void startFetchesEveryFeedAndOpensDashboard() throws Exception {
        Intent next = launchWithStore();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        try (Cursor c = SplashScreen.db.getReadableDatabase().rawQuery(
                "SELECT message, applink, appicon FROM applist ORDER BY id", null)) {
            // Row order follows the AUTOINCREMENT ids, so the first row must be the feed's first
            // entry.
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Photo Frames", c.getString(0));
            assertEquals("com.example.photoframes", c.getString(1));
            assertEquals("http://127.0.0.1:8089/icons/frames.png", c.getString(2));
        }
        // After a full fetch the app-list parser has stored "Offline" under json_value.
        assertEquals("Offline", prefs.getString(DAO.KEY_JSON, null));
        assertEquals(2, count("emoji"));
        for (int n = 1; n <= 11; n++) {
            String base = "http://127.0.0.1:8089/sticker" + n + "/";
            assertEquals(new JSONArray(Arrays.asList(base + "1.png", base + "2.png")).toString(),
                    prefs.getString(DAO.KEY_EMOJI + n, null));
            // Download flags are expected only for sets 5 to 11, matching the setters DAO offers.
            assertEquals(n >= 5 ? "Offline" : null, prefs.getString(DAO.KEY_DOWNLOAD + n, null));
        }
    }

    @Test
    public void offlineStartOpensDashboardWithoutFetching() throws Exception {
        // While offline, SplashScreen must not contact the running server, so both the table and
        // the preferences stay empty.
        goOffline();
        Intent next = launchWithStore();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        assertEquals(0, count("applist"));
        // Relies on the preferences file starting empty in each test.
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void appListEntryMissingAKeyStopsWithEarlierRowsKeptAndNoFlag() throws Exception {
        goOffline();
        // Launches only to set SplashScreen's static activity and db, through which the parser
        // writes.
        launch();
        new ParseJSON("{\"posts\":[{\"message\":\"A\",\"appicon\":\"i\",\"applink\":\"a\"},"
                + "{\"message\":\"B\",\"appicon\":\"i\"},{\"message\":\"C\",\"appicon\":\"i\",\"applink\":\"c\"}]}").parseJSON();
        // The parser stops at the second entry, which lacks applink. The first row stays stored,
        // and the third entry is never reached.
        assertEquals(1, count("applist"));
        // json_value is written only when the whole list has been parsed.
        assertFalse(prefs.contains(DAO.KEY_JSON));
    }

    @Test
    public void stickerSetWithEmptyOrBadFeedSavesNothing() throws Exception {
        goOffline();
        launch();
        // An empty list saves nothing. A list where one entry lacks message also saves nothing,
        // not even its valid first entry.
        new ParseJSONSticker5("{\"posts\":[]}").ParseJSONSticker5();
        new ParseJSONSticker1("{\"posts\":[{\"message\":\"a\"},{\"other\":\"b\"}]}").ParseJSONSticker1();
        assertTrue(prefs.getAll().isEmpty());
    }
}
