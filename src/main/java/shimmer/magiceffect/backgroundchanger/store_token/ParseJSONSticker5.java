/*
 * Collects the "message" string of every entry in a JSON "posts" array into a list and the shared
 * static emoji5 array, then stores "Offline" with DAO.setDownload_5 and saves the list with
 * DAO.setEmoji_5. The constructor only keeps the text; the void method ParseJSONSticker5 does the
 * parsing.
 */
package shimmer.magiceffect.backgroundchanger.store_token;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shimmer.magiceffect.backgroundchanger.SharePref.DAO;
import shimmer.magiceffect.backgroundchanger.SplashScreen;

public class ParseJSONSticker5 {
    public static final String JSON_ARRAY="posts";
    public static final String KEY_S_MESSAGE="message";
    private  List<String>aStrings=new ArrayList<>();
    private String json;
    private JSONArray posts = null;

    public ParseJSONSticker5(String str_sticker) {
        this.json = str_sticker;
    }

    public static String[] emoji5;

    public void ParseJSONSticker5() {
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);
            emoji5 = new String[posts.length()];


            for (int i = 0; i < posts.length(); i++)
            {
                JSONObject jo = posts.getJSONObject(i);
                emoji5[i] = jo.getString(KEY_S_MESSAGE);
                Log.e("Tag","emoji:"+emoji5[i]);
                aStrings.add(emoji5[i]);
            }
            // Tests the array length rather than the list size; they match here because the loop
            // either fills every slot or throws first, so an empty array or a parse failure skips
            // both DAO writes.
            if(emoji5.length>0)
            {
                DAO.setDownload_5(SplashScreen.activity,"Offline");
                DAO.setEmoji_5(SplashScreen.activity,aStrings);
                Log.d("Tag","Length"+emoji5.length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
