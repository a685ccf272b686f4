package shimmer.magiceffect.backgroundchanger.Glob;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared between screens: the photo picked on Dashboard, which CropActivity shows.
 */
public class Globles {
    public static Bitmap gallery_Image_Bitamp;

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
