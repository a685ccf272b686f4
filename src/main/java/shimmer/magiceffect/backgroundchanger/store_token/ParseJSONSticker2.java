/*
 * Collects the "message" string of every entry in a JSON "posts" array and saves the list through
 * DAO.setEmoji_2, keeping the same values in the shared static emoji2 array. The constructor only
 * stores the text; the void method ParseJSONSticker2 does the parsing.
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

public class ParseJSONSticker2 {
    public static final String JSON_ARRAY="posts";
    public static final String KEY_S_MESSAGE="message";
    /**
     * Never cleared, so a second call on the same object appends the entries again.
     */
    private  List<String>aStrings=new ArrayList<>();
    private String json;
    private JSONArray posts = null;
    public ParseJSONSticker2(String str_sticker) {
        this.json = str_sticker;
    }

    public static String[] emoji2;

    public void ParseJSONSticker2() {
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);
            emoji2 = new String[posts.length()];


            for (int i = 0; i < posts.length(); i++)
            {
                JSONObject jo = posts.getJSONObject(i);
                emoji2[i] = jo.getString(KEY_S_MESSAGE);
                Log.e("Tag","emoji:"+emoji2[i]);
                aStrings.add(emoji2[i]);
            }
            // For {"posts":[{"message":"a"},{"message":"b"}]} the saved list is [a, b]; an empty
            // array or a parse failure saves nothing.
            if(aStrings.size()>0)
            {
                DAO.setEmoji_2(SplashScreen.activity,aStrings);
                Log.d("Tag","Length"+emoji2.length);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
