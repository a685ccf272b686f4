/*
 * Robolectric tests that follow a photo from CropActivity through the one-time tap-and-move hint
 * to After_Crop. Each test starts from a 200 x 100 bitmap in Globles, clicks a button and checks
 * which activity was started next. The screens pass the image through static fields and the hint
 * choice through DAO preferences. The tests therefore build each next activity themselves instead
 * of launching the recorded intent.
 */
package shimmer.magiceffect.backgroundchanger.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shimmer.magiceffect.backgroundchanger.Activity.newShimmer.After_Crop;
import shimmer.magiceffect.backgroundchanger.Glob.Globles;
import shimmer.magiceffect.backgroundchanger.R;
import shimmer.magiceffect.backgroundchanger.SharePref.DAO;

/** The photo path after Dashboard: crop, the tap-and-move hint, the editor. */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    /**
     * Runs before each test. croppedImage is cleared so that the later assertNotNull shows the
     * tick set it during this test.
     */
    @Before
    public void pickPhoto() {
        Globles.gallery_Image_Bitamp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        CropActivity.croppedImage = null;
    }

    private static String clickAndGetNext(Activity activity, int id) {
        // Runs the pending main-looper work first, so setup posted by the activity is done before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // If the click started nothing, getNextStartedActivity returns null and this line throws,
        // which fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tickOpensHintFirstTimeThenHintTapOpensEditorWithTheCrop() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertEquals(TapMoveActivity.class.getName(), clickAndGetNext(crop, R.id.img_right));
        assertNotNull(CropActivity.croppedImage);

        TapMoveActivity hint = Robolectric.buildActivity(TapMoveActivity.class).setup().get();
        assertEquals(After_Crop.class.getName(), clickAndGetNext(hint, R.id.img_tab_move));
        // Tapping the hint stores "No", which makes the next tick skip the hint, as the second
        // test shows.
        assertEquals("No", DAO.getTap(hint));

        After_Crop editor = Robolectric.buildActivity(After_Crop.class).setup().get();
        ImageView shown = editor.findViewById(R.id.img_after_crop);
        // The editor must show the very Bitmap object the crop produced.
        assertSame(CropActivity.croppedImage, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void tickOpensEditorDirectlyOnceHintWasSeen() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        // Saved after CropActivity is set up, so the test relies on the value being read when the
        // tick is clicked, not in onCreate.
        DAO.setTap(crop, "No");
        assertEquals(After_Crop.class.getName(), clickAndGetNext(crop, R.id.img_right));
        assertNotNull(CropActivity.croppedImage);
    }

    @Test
    public void backClosesCrop() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        crop.findViewById(R.id.img_back).performClick();
        assertTrue(crop.isFinishing());
    }
}
