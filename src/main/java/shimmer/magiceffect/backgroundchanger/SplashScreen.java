/*
 * When the device has a connection, downloads thirteen JSON feeds one after another on a
 * background thread and passes each body to its parser. It then opens Dashboard on the main thread
 * and finishes. The static fields are assigned in onCreate before the thread starts, so they are
 * ready when the first parser runs. A feed that cannot be fetched is skipped, and the next one is
 * still tried. When offline, Dashboard opens at once and nothing is fetched.
 */
package shimmer.magiceffect.backgroundchanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import shimmer.magiceffect.backgroundchanger.Activity.Dashboard;
import shimmer.magiceffect.backgroundchanger.DataBase.DatabaseHandler;
import shimmer.magiceffect.backgroundchanger.Glob.Globles;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSON;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker1;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker10;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker11;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker2;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker3;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker4;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker5;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker6;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker7;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker8;
import shimmer.magiceffect.backgroundchanger.store_token.ParseJSONSticker9;

/**
 * Launcher. When online it fetches the store's feeds off the main thread and hands each to its
 * parser, which stores it through the static activity and db; then it opens Dashboard.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Static so that the parser classes can reach this screen without holding a reference to it;
     * it is replaced on every onCreate.
     */
    public static Activity activity;
    /**
     * A new helper is made on each launch; SplashScreenTest reads the stored rows through this
     * field.
     */
    public static DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        db = new DatabaseHandler(this);
        // Without a connection no parser runs, so the stored data stays as the last online start
        // left it.
        if (!Globles.isOnline(this)) {
            openDashboard();
            return;
        }
        // HTTP runs off the main thread because Android rejects network calls on it. The feeds are
        // handled strictly in this order, and each parse finishes before the next fetch begins.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json;
                // The assignment sits inside the condition; a null body skips only this feed's
                // parser.
                if ((json = fetch("applist.json")) != null) new ParseJSON(json).parseJSON();
                if ((json = fetch("sticker.json")) != null) new ParseJSONSticker(json).ParseJSONSticker();
                if ((json = fetch("sticker1.json")) != null) new ParseJSONSticker1(json).ParseJSONSticker1();
                if ((json = fetch("sticker2.json")) != null) new ParseJSONSticker2(json).ParseJSONSticker2();
                if ((json = fetch("sticker3.json")) != null) new ParseJSONSticker3(json).ParseJSONSticker3();
                if ((json = fetch("sticker4.json")) != null) new ParseJSONSticker4(json).ParseJSONSticker4();
                if ((json = fetch("sticker5.json")) != null) new ParseJSONSticker5(json).ParseJSONSticker5();
                if ((json = fetch("sticker6.json")) != null) new ParseJSONSticker6(json).ParseJSONSticker6();
                if ((json = fetch("sticker7.json")) != null) new ParseJSONSticker7(json).ParseJSONSticker7();
                if ((json = fetch("sticker8.json")) != null) new ParseJSONSticker8(json).ParseJSONSticker8();
                if ((json = fetch("sticker9.json")) != null) new ParseJSONSticker9(json).ParseJSONSticker9();
                if ((json = fetch("sticker10.json")) != null) new ParseJSONSticker10(json).ParseJSONSticker10();
                if ((json = fetch("sticker11.json")) != null) new ParseJSONSticker11(json).ParseJSONSticker11();
                // Dashboard opens only after all thirteen feeds were tried. It is posted through
                // runOnUiThread because starting an activity and finish belong on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openDashboard();
                    }
                });
            }
        }).start();
    }

    /**
     * finish removes the splash from the back stack, so Back from Dashboard does not return here.
     */
    private void openDashboard() {
        startActivity(new Intent(this, Dashboard.class));
        finish();
    }

    /**
     * The feed's text from the store URL setting, or null when it cannot be fetched.
     */
    private String fetch(String fileName) {
        try {
            // The file name is appended directly to the store_url resource, so that value must end
            // with a slash. For example, a base ending in /feeds/ plus sticker3.json requests
            // /feeds/sticker3.json.
            HttpURLConnection connection = (HttpURLConnection) new URL(getString(R.string.store_url) + fileName).openConnection();
            // getResponseCode sends the request. Any status other than 200, such as a 404 for a
            // missing file, skips the feed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decodes only after all bytes are collected, so a multi-byte character split across
            // two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
