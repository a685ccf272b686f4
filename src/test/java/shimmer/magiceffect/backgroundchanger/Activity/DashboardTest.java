/*
 * Robolectric tests of Dashboard's buttons: picking a photo to edit, the more-apps slots, rating
 * and sharing. Each click is followed by reading the intent Dashboard started. For the photo pick,
 * the test answers that intent with a result to drive the rest of the flow. The photo comes from
 * ExifUtilsTest.photo, so the expected size depends on that 40 x 20 image and its orientation tag.
 */
package shimmer.magiceffect.backgroundchanger.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shimmer.magiceffect.backgroundchanger.Glob.Globles;
import shimmer.magiceffect.backgroundchanger.R;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test instance for each test method, so every test gets a freshly set-up
     * Dashboard.
     */
    private final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();

    /**
     * Returns null when the click started no activity.
     */
    private Intent click(int id) {
        dashboard.findViewById(id).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void editTurnsThePickedPhotoUprightAndOpensCrop() throws Exception {
        Intent pick = click(R.id.ic_edit);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Orientation 6 is the value that ExifUtilsTest expects ExifUtils to report as 90 degrees.
        Uri photo = Uri.fromFile(ExifUtilsTest.photo(folder.getRoot(), "6"));
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(CropActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // The 40 x 20 photo turned 90 degrees becomes 20 x 40, which shows the bitmap handed to
        // CropActivity is already upright.
        assertEquals(20, Globles.gallery_Image_Bitamp.getWidth());
        assertEquals(40, Globles.gallery_Image_Bitamp.getHeight());
    }

    @Test
    public void cancelledPickOpensNothing() {
        // Cleared first so that a bitmap left over from another test cannot hide an assignment
        // made on cancel.
        Globles.gallery_Image_Bitamp = null;
        shadowOf(dashboard).receiveResult(click(R.id.ic_edit), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertNull(Globles.gallery_Image_Bitamp);
    }

    @Test
    public void moreAppsSlotOpensItsPackagesStorePage() {
        String market = "market://details?id=";
        // Slot 2 is clicked on its image and slot 3 on its text, so both kinds of view are
        // covered. Each must open the market details page of the package in its string resource.
        assertEquals(Uri.parse(market + dashboard.getString(R.string.moreapps_package_2)), click(R.id.img_moreapps_2).getData());
        assertEquals(Uri.parse(market + dashboard.getString(R.string.moreapps_package_3)), click(R.id.txt_moreapps_3).getData());
    }

    @Test
    public void moreAppsOfflineShowsOnlyAToast() {
        ConnectivityManager cm = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what Globles.isOnline treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // When offline, the slot must start no activity and show exactly one toast.
        assertNull(click(R.id.img_moreapps_1));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rateAndShareUseThisAppsStoreLink() {
        // The app's own package id is written out here, so a change to it must be mirrored in this
        // test.
        assertEquals(Uri.parse("market://details?id=shimmer.magiceffect.backgroundchanger"), click(R.id.ic_rate).getData());
        Intent chooser = click(R.id.ic_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending is checked, so the share text may have any lead-in before the store
        // link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=shimmer.magiceffect.backgroundchanger"));
    }
}
