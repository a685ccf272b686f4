/*
 * Home screen with three actions: pick a photo, rate this app and share it. It also shows three
 * "more apps" slots. In each slot the image and the label carry a package name as their view tag.
 * A picked photo is decoded, turned upright from its EXIF orientation and stored in
 * Globles.gallery_Image_Bitamp, and then CropActivity is started. All store pages open through
 * openMarketLink, which tries the market: scheme first and falls back to the web URL.
 * DisplayMoreAppsData runs in onCreate so the slot tags exist before the user can tap a slot.
 */
package shimmer.magiceffect.backgroundchanger.Activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

import shimmer.magiceffect.backgroundchanger.Activity.newShimmer.ExifUtils;
import shimmer.magiceffect.backgroundchanger.Glob.Globles;
import shimmer.magiceffect.backgroundchanger.R;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {


    ImageView ic_edit;
    ImageView ic_rate;
    ImageView ic_share;
    private ImageView img_moreapps_1;
    private ImageView img_moreapps_2;
    private ImageView img_moreapps_3;

    private TextView txt_moreapps_1;
    private TextView txt_moreapps_2;
    private TextView txt_moreapps_3;

    private Activity activity;

    /**
     * Request code sent with the picker intent and checked in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;


    /**
     * Loads Roboto Regular from assets on each call and returns null if the asset can't be read.
     * onCreate calls it three times, so each label gets its own Typeface object.
     */
    public static Typeface getNormal(Context context) {
        Typeface myTypeface = null;
        try {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        } catch (Exception ignored) {
            System.out.println("");
        }
        return myTypeface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        activity = Dashboard.this;

        ic_edit = findViewById(R.id.ic_edit);
        ic_edit.setOnClickListener(this);

        ic_rate = findViewById(R.id.ic_rate);
        ic_rate.setOnClickListener(this);

        ic_share = findViewById(R.id.ic_share);
        ic_share.setOnClickListener(this);

        img_moreapps_1 = findViewById(R.id.img_moreapps_1);
        img_moreapps_2 = findViewById(R.id.img_moreapps_2);
        img_moreapps_3 = findViewById(R.id.img_moreapps_3);

        txt_moreapps_1 = findViewById(R.id.txt_moreapps_1);
        txt_moreapps_1.setTypeface(getNormal(this));
        txt_moreapps_2 = findViewById(R.id.txt_moreapps_2);
        txt_moreapps_2.setTypeface(getNormal(this));
        txt_moreapps_3 = findViewById(R.id.txt_moreapps_3);
        txt_moreapps_3.setTypeface(getNormal(this));

        // Each slot's image and label share one listener, which tells the slots apart by view
        // identity.
        img_moreapps_1.setOnClickListener(mOnClickMoreAppsListener);
        img_moreapps_2.setOnClickListener(mOnClickMoreAppsListener);
        img_moreapps_3.setOnClickListener(mOnClickMoreAppsListener);

        txt_moreapps_1.setOnClickListener(mOnClickMoreAppsListener);
        txt_moreapps_2.setOnClickListener(mOnClickMoreAppsListener);
        txt_moreapps_3.setOnClickListener(mOnClickMoreAppsListener);

        // Fills the tags that mOnClickMoreAppsListener reads. The method checks connectivity
        // itself, so the passed flag has no effect on what it shows.
        DisplayMoreAppsData(true);
    }

    View.OnClickListener mOnClickMoreAppsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the package name set in DisplayMoreAppsData. A null or empty tag means
            // the slot was never filled, and the tap is ignored.
            String package_name = (String) v.getTag();
            if (package_name == null || package_name.length() == 0) {
                return;
            }
            // When offline, a toast replaces the store launch.
            if (!Globles.isOnline(Dashboard.this)) {
                Toast.makeText(Dashboard.this, "Not connected to the Internet", Toast.LENGTH_SHORT).show();
            } else {
                // Each branch opens the store page for the tapped view's own tag, and any
                // exception from the launch is dropped. A view outside the three image and label
                // pairs does nothing.
                if (v == img_moreapps_1 || v == txt_moreapps_1) {
                    try {
                        openMarketLink(Dashboard.this, package_name);
                    } catch (Exception e) {
                    }
                } else if (v == img_moreapps_2 || v == txt_moreapps_2) {
                    try {
                        openMarketLink(Dashboard.this, package_name);
                    } catch (Exception e) {
                    }
                } else if (v == img_moreapps_3 || v == txt_moreapps_3) {
                    try {
                        openMarketLink(Dashboard.this, package_name);
                    } catch (Exception e) {
                    }
                }
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_edit:
                // The system picker lists external images, and its result comes back to
                // onActivityResult with PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.ic_rate:
                // Rating opens this app's own store page through the same market-then-web fallback
                // as the slots.
                openMarketLink(this, getPackageName());
                break;
            case R.id.ic_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the web store URL built from this app's package name.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, getString(R.string.share_via)));
                break;
        }
    }

    /**
     * The picked photo, turned upright by its EXIF orientation, goes to CropActivity through
     * Globles.gallery_Image_Bitamp. A cancelled pick brings no data and changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes also stop here, such as DEFAULT_INTENT coming back from
        // the store intents started by openMarketLink.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            // If the stream can't be decoded, bitmap is null and getWidth throws; the catch prints
            // the stack trace and CropActivity is not started.
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            Matrix matrix = new Matrix();
            // getExifRotation returns 0 on any exception, so a null path from getPath means no
            // rotation. A photo tagged ROTATE_90 gets postRotate(90).
            matrix.postRotate(ExifUtils.getExifRotation(getPath(uri)));
            // With a 90 or 270 degree rotation the width and height swap, so a 4000x3000 bitmap
            // becomes 3000x4000; the true argument turns on filtering while the pixels are
            // transformed.
            Globles.gallery_Image_Bitamp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            startActivity(new Intent(this, CropActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A file: Uri's path, or the file that the media store names for a content: Uri.
     */
    private String getPath(Uri uri) {
        // Schemes other than content, such as file:, already carry the file path in the Uri.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Queries only the DATA column. The result is null when the cursor is null or has no rows,
        // and the cursor is closed whenever one was returned.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }


    /**
     * The market: intent opens the installed store app. If nothing can handle it,
     * startActivityForResult throws, and the web URL is tried next. If that also fails, nothing
     * happens. Both launches use DEFAULT_INTENT, so their results reach the caller's
     * onActivityResult.
     */
    public static void openMarketLink(Activity context, String packageName) {
        try {
            context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), CropActivity.DEFAULT_INTENT);
        } catch (Exception e) {
            try {
                context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)), CropActivity.DEFAULT_INTENT);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Both branches set the same values: slot N gets drawable appN, label moreapps_N and tag
     * moreapps_package_N on both its image and its text. The slots therefore look the same online
     * or offline.
     */
    public void DisplayMoreAppsData(boolean isOnline) {
        if (Globles.isOnline(activity)) {

            img_moreapps_1.setImageResource(R.drawable.app1);
            img_moreapps_1.setTag(getString(R.string.moreapps_package_1));
            txt_moreapps_1.setText(R.string.moreapps_1);
            txt_moreapps_1.setTag(getString(R.string.moreapps_package_1));


            img_moreapps_2.setImageResource(R.drawable.app2);
            img_moreapps_2.setTag(getString(R.string.moreapps_package_2));
            txt_moreapps_2.setText(R.string.moreapps_2);
            txt_moreapps_2.setTag(getString(R.string.moreapps_package_2));


            img_moreapps_3.setImageResource(R.drawable.app3);
            img_moreapps_3.setTag(getString(R.string.moreapps_package_3));
            txt_moreapps_3.setText(R.string.moreapps_3);
            txt_moreapps_3.setTag(getString(R.string.moreapps_package_3));

        } else {

            img_moreapps_1.setImageResource(R.drawable.app1);
            img_moreapps_1.setTag(getString(R.string.moreapps_package_1));
            txt_moreapps_1.setText(R.string.moreapps_1);
            txt_moreapps_1.setTag(getString(R.string.moreapps_package_1));


            img_moreapps_2.setImageResource(R.drawable.app2);
            img_moreapps_2.setTag(getString(R.string.moreapps_package_2));
            txt_moreapps_2.setText(R.string.moreapps_2);
            txt_moreapps_2.setTag(getString(R.string.moreapps_package_2));


            img_moreapps_3.setImageResource(R.drawable.app3);
            img_moreapps_3.setTag(getString(R.string.moreapps_package_3));
            txt_moreapps_3.setText(R.string.moreapps_3);
            txt_moreapps_3.setTag(getString(R.string.moreapps_package_3));

        }

    }


}
