/*
 * Collects the "message" string of every entry in a JSON "posts" array into a list and the shared
 * static emoji11 array, then stores "Offline" with DAO.setDownload_11 and saves the list with
 * DAO.setEmoji_11. The constructor only keeps the text; the void method ParseJSONSticker11 does
 * the parsing.
 */
package shimmer.magiceffect.backgroundchanger.store_token;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shimmer.magiceffect.backgroundchanger.SharePref.DAO;
import shimmer.magiceffect.backgroundchanger.SplashScreen;

public class ParseJSONSticker11 {


    public static final String JSON_ARRAY="posts";
    public static final String KEY_S_MESSAGE="message";
    /**
     * Never cleared, so calling the parse method twice on one object appends the entries again.
     */
    private ArrayList<String>aStrings=new ArrayList<>();
    private String json;
    private JSONArray posts = null;
    public ParseJSONSticker11(String str_sticker) {
        this.json = str_sticker;
    }

    public static String[] emoji11;

    public void ParseJSONSticker11() {
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);
            emoji11 = new String[posts.length()];


            for (int i = 0; i < posts.length(); i++)
            {
                JSONObject jo = posts.getJSONObject(i);
                emoji11[i] = jo.getString(KEY_S_MESSAGE);
                Log.e("Tag","emoji:"+emoji11[i]);
                aStrings.add(emoji11[i]);
            }
            // An empty array or a JSONException skips both DAO writes.
            if(aStrings.size()>0)
            {
                DAO.setDownload_11(SplashScreen.activity,"Offline");
                DAO.setEmoji_11(SplashScreen.activity,aStrings);
                Log.d("Tag","Length"+emoji11.length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
