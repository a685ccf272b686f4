/*
 * Collects the "message" string of every entry in a JSON "posts" array into a list and the shared
 * static emoji9 array, then stores "Offline" with DAO.setDownload_9 and saves the list with
 * DAO.setEmoji_9. The constructor only keeps the text; the void method ParseJSONSticker9 does the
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

public class ParseJSONSticker9 {
    public static final String JSON_ARRAY="posts";
    public static final String KEY_S_MESSAGE="message";
    /**
     * Never cleared, so a second call on one object appends the entries again.
     */
    private  List<String>aStrings=new ArrayList<>();
    private String json;
    private JSONArray posts = null;

    public ParseJSONSticker9(String str_sticker) {
        this.json = str_sticker;
    }

    public static String[] emoji9;

    public void ParseJSONSticker9() {
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);
            emoji9 = new String[posts.length()];


            for (int i = 0; i < posts.length(); i++)
            {
                JSONObject jo = posts.getJSONObject(i);
                emoji9[i] = jo.getString(KEY_S_MESSAGE);
                Log.e("Tag","emoji:"+emoji9[i]);
                aStrings.add(emoji9[i]);
            }
            // Both DAO writes are skipped for an empty array or after a parse failure.
            if(aStrings.size()>0)

            {
                DAO.setDownload_9(SplashScreen.activity,"Offline");
                DAO.setEmoji_9(SplashScreen.activity,aStrings);
                Log.d("Tag","Length"+emoji9.length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
