/*
 * Parses a JSON string with a "posts" array into app-list records: each post's message, appicon
 * and applink go into shared static arrays and into SplashScreen.db.addAppList, then
 * DAO.setJsonValue stores "Offline". The constructor only keeps the text; parseJSON does the work.
 */
package shimmer.magiceffect.backgroundchanger.store_token;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shimmer.magiceffect.backgroundchanger.Model.ImageList;
import shimmer.magiceffect.backgroundchanger.SharePref.DAO;
import shimmer.magiceffect.backgroundchanger.SplashScreen;

public class ParseJSON {
    public static final String JSON_ARRAY="posts";
    public static final String KEY_S_MESSAGE="message";
    public static final String KEY_ID="id";
    public static final String KEY_NAME = "message";
    public static final String KEY_ICON = "appicon";
    public static final String KEY_LINK="applink";
    /**
     * Static and shared by all instances, so each parse replaces them; index i in message, appicon
     * and applink always describes the same post.
     */
    public static String[] message,appicon,id,applink;
    private String json;
    private JSONArray posts = null;

    public ParseJSON(String json) {
        this.json = json;
    }
    public void parseJSON(){

        try {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);

            id = new String[posts.length()];
            message = new String[posts.length()];
            appicon = new String[posts.length()];
            applink = new String[posts.length()];

            for (int i = 0; i < posts.length(); i++)
            {
                JSONObject jo = posts.getJSONObject(i);
                message[i] = jo.getString(KEY_NAME);
                appicon[i] = jo.getString(KEY_ICON);
                applink[i] = jo.getString(KEY_LINK);
                Log.e("appicon" , "appicon:"+appicon[i]);
                // Rows are added one per post, so a JSONException at post 3 leaves posts 1 and 2
                // already stored and skips the flag below, which an empty array still reaches.
                SplashScreen.db.addAppList(new ImageList(message[i],applink[i],appicon[i]));
            }
            DAO.setJsonValue(SplashScreen.activity,"Offline");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
