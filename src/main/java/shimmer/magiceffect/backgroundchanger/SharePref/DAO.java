/*
 * Reads and writes string settings in one private SharedPreferences file. Every setter goes
 * through putString. Sticker lists are stored per set number 1 to 11, each as the JSON text of the
 * list. Download flags exist only for sets 5 to 11 and store the caller's string unchanged. Only
 * getTap reads a value back in this class.
 */
package shimmer.magiceffect.backgroundchanger.SharePref;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.List;

/**
 * The app's settings in SharedPreferences. A sticker list is kept as a JSON array, in its order.
 */
public class DAO {
    public static final String PREF_NAME = "BackgroundChanger";
    public static final String KEY_TAP = "tap";
    public static final String KEY_JSON = "json_value";
    public static final String KEY_EMOJI = "emoji_";
    /**
     * The set number is appended as decimal text, so set 10 uses the keys emoji_10 and
     * download_10.
     */
    public static final String KEY_DOWNLOAD = "download_";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk later without reporting
        // failure, so a read right after a set already sees the new value.
        getPref(context).edit().putString(key, value).apply();
    }

    /**
     * "Yes" until setTap saves another value.
     */
    public static String getTap(Context context) {
        // CropActivityTest expects "No" here after the tap-and-move hint was tapped, which is what
        // later makes the tick skip the hint.
        return getPref(context).getString(KEY_TAP, "Yes");
    }

    public static void setTap(Context context, String value) {
        putString(context, KEY_TAP, value);
    }

    public static void setJsonValue(Context context, String value) {
        putString(context, KEY_JSON, value);
    }

    private static void setEmoji(Context context, int number, List<String> emoji) {
        // JSONArray keeps the list order: a list of "a" and "b" for set 3 is stored under emoji_3
        // as ["a","b"], and an empty list as [].
        putString(context, KEY_EMOJI + number, new JSONArray(emoji).toString());
    }

    public static void setEmoji_1(Context context, List<String> emoji) { setEmoji(context, 1, emoji); }
    public static void setEmoji_2(Context context, List<String> emoji) { setEmoji(context, 2, emoji); }
    public static void setEmoji_3(Context context, List<String> emoji) { setEmoji(context, 3, emoji); }
    public static void setEmoji_4(Context context, List<String> emoji) { setEmoji(context, 4, emoji); }
    public static void setEmoji_5(Context context, List<String> emoji) { setEmoji(context, 5, emoji); }
    public static void setEmoji_6(Context context, List<String> emoji) { setEmoji(context, 6, emoji); }
    public static void setEmoji_7(Context context, List<String> emoji) { setEmoji(context, 7, emoji); }
    public static void setEmoji_8(Context context, List<String> emoji) { setEmoji(context, 8, emoji); }
    public static void setEmoji_9(Context context, List<String> emoji) { setEmoji(context, 9, emoji); }
    public static void setEmoji_10(Context context, List<String> emoji) { setEmoji(context, 10, emoji); }
    public static void setEmoji_11(Context context, List<String> emoji) { setEmoji(context, 11, emoji); }

    /**
     * Sets 1 to 4 have no download setter. SplashScreenTest expects "Offline" under download_5 to
     * download_11 after a full fetch.
     */
    public static void setDownload_5(Context context, String value) { putString(context, KEY_DOWNLOAD + 5, value); }
    public static void setDownload_6(Context context, String value) { putString(context, KEY_DOWNLOAD + 6, value); }
    public static void setDownload_7(Context context, String value) { putString(context, KEY_DOWNLOAD + 7, value); }
    public static void setDownload_8(Context context, String value) { putString(context, KEY_DOWNLOAD + 8, value); }
    public static void setDownload_9(Context context, String value) { putString(context, KEY_DOWNLOAD + 9, value); }
    public static void setDownload_10(Context context, String value) { putString(context, KEY_DOWNLOAD + 10, value); }
    public static void setDownload_11(Context context, String value) { putString(context, KEY_DOWNLOAD + 11, value); }
}
