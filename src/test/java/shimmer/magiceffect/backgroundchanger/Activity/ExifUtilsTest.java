/*
 * Checks that ExifUtils.getExifRotation turns EXIF orientation values into degrees, using small
 * JPEG files in a temporary folder. The photo helper is also used by DashboardTest to supply a
 * picked image with a known tag.
 */
package shimmer.magiceffect.backgroundchanger.Activity;

import static org.junit.Assert.assertEquals;

import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import shimmer.magiceffect.backgroundchanger.Activity.newShimmer.ExifUtils;

@RunWith(RobolectricTestRunner.class)
public class ExifUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A 40 x 20 JPEG photo; with an EXIF orientation unless it is null. */
    static File photo(File dir, String orientation) throws IOException {
        File file = File.createTempFile("photo", ".jpg", dir);
        // Writes real JPEG data first, because ExifInterface can only add a tag to an existing
        // image file it can parse.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", file);
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            // saveAttributes rewrites the file; without it the setAttribute change stays in memory
            // only.
            exif.saveAttributes();
        }
        return file;
    }

    @Test
    public void rotationFollowsTheExifOrientation() throws IOException {
        File dir = folder.getRoot();
        assertEquals(90, ExifUtils.getExifRotation(photo(dir, "6").getPath()));
        assertEquals(180, ExifUtils.getExifRotation(photo(dir, "3").getPath()));
        assertEquals(270, ExifUtils.getExifRotation(photo(dir, "8").getPath()));
        // A photo without an orientation tag must give 0 rather than fail, so unrotated pictures
        // pass through unchanged.
        assertEquals(0, ExifUtils.getExifRotation(photo(dir, null).getPath()));
    }
}
