/*
 * Reads the "message" field of every entry in a JSON "posts" array into the shared static emoji1
 * array and inserts each value through SplashScreen.db.addEmojiImage1. The constructor only stores
 * the text; the void method ParseJSONSticker, which shares the class name, must be called to
 * parse.
 */
package shimmer.magiceffect.backgroundchanger.store_token;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shimmer.magiceffect.backgroundchanger.Model.ImageList;
import shimmer.magiceffect.backgroundchanger.SplashScreen;

public class ParseJSONSticker {
    public static final String JSON_ARRAY="posts";
    public static final String KEY_S_MESSAGE="message";
    public static String[] emoji1;
    private String json;
    private JSONArray posts = null;

    public ParseJSONSticker(String str_sticker) {
        this.json = str_sticker;
    }

    public void ParseJSONSticker(){
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);
            emoji1 = new String[posts.length()];

            for (int i = 0; i < posts.length(); i++)
            {
                JSONObject jo = posts.getJSONObject(i);
                emoji1[i] = jo.getString(KEY_S_MESSAGE);
                Log.e("Tag","emoji:"+emoji1[i]);
                // Inserted one at a time, so a JSONException midway leaves earlier entries stored
                // and the later slots of emoji1 null.
                SplashScreen.db.addEmojiImage1(new ImageList(emoji1[i]));
            }
            if(emoji1.length>0)
            {
                Log.d("Tag","Length"+emoji1.length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
