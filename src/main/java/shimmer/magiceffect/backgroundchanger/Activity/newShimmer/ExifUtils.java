package shimmer.magiceffect.backgroundchanger.Activity.newShimmer;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifUtils {

    private ExifUtils() {
    }

    /**
     * Returns the rotation in degrees for the EXIF orientation: 90, 180 or 270. A missing tag, a
     * non-numeric value, an unreadable file or any other orientation gives 0.
     */
    public static int getExifRotation(String filePath) {
        try {

            ExifInterface exifInterface = new ExifInterface(filePath);

            String orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (TextUtils.isEmpty(orientation)) {
                return 0;
            } else {
                int orientationValue = Integer.parseInt(orientation);
                switch (orientationValue) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
