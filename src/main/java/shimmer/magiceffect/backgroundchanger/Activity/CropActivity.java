/*
 * Shows the gallery bitmap held in Globles.gallery_Image_Bitamp in a crop view, in a fullscreen
 * window with a banner ad at the bottom. The confirm tap stores the crop in the static
 * croppedImage and then opens the next screen. A stored flag picks that screen: "Yes" opens
 * TapMoveActivity and finishes this activity, and any other value opens After_Crop and keeps this
 * activity on the back stack.
 */
package shimmer.magiceffect.backgroundchanger.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import shimmer.magiceffect.backgroundchanger.Activity.newShimmer.After_Crop;
import shimmer.magiceffect.backgroundchanger.AdMobs.FullScreenAdMob;
import shimmer.magiceffect.backgroundchanger.Glob.Globles;
import shimmer.magiceffect.backgroundchanger.R;
import shimmer.magiceffect.backgroundchanger.SharePref.DAO;

public class CropActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView img_back, img_right;
    CropImageView cropImageView;
    /**
     * Points at the most recently created instance; it is set at the end of onCreate.
     */
    public static Activity cropActivity;
    /**
     * Filled by the confirm tap before the next screen is started, so it is in place when that
     * screen starts.
     */
    public static Bitmap croppedImage;
    RelativeLayout rl_banner_fb;

    /**
     * Dashboard.openMarketLink uses this as the request code for its store intents.
     */
    public static final int DEFAULT_INTENT = 108;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.crop_layout);
        initBind();
        cropActivity = this;
    }

    private void initBind() {
        img_back = findViewById(R.id.img_back);
        img_right = findViewById(R.id.img_right);
        cropImageView = findViewById(R.id.cropImageView);
        // The source bitmap comes only from this static field, so it must be set before this
        // activity starts; Dashboard.onActivityResult sets it just before launching this screen.
        cropImageView.setImageBitmap(Globles.gallery_Image_Bitamp);
        img_back.setOnClickListener(this);
        img_right.setOnClickListener(this);
        fbBannerad();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_right:
                // The full-screen ad is requested only when a connection is available; the crop
                // goes ahead either way.
                if (Globles.isOnline(getApplicationContext()))
                {
                    FullScreenAdMob.fullScreenAd(getApplicationContext());
                }
                // The crop is taken before any screen switch, so croppedImage is set whichever
                // branch runs below.
                croppedImage = cropImageView.getCroppedImage();
                // An exception from reading the flag or from starting the next screen is dropped
                // here, and the user stays on this screen.
                try {
                    // The tap-and-move hint screen is shown while the stored flag is "Yes"
                    if (DAO.getTap(getApplicationContext()).equals("Yes")) {
                        Intent intent = new Intent(this, TapMoveActivity.class);
                        startActivity(intent);
                        // Finishing here takes the crop screen off the back stack, so leaving the
                        // hint screen does not land back on it.
                        finish();
                    } else {
                        Intent intent = new Intent(this, After_Crop.class);
                        // This branch does not finish, so pressing back on After_Crop returns to
                        // the crop screen.
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private AdView adView;

    /**
     * Builds a 50dp banner from the placement id in resources and adds it to rl_banner_fb before
     * loading. Every listener callback is empty, so a failed load leaves the container empty and
     * nothing else happens.
     */
    private void fbBannerad() {
        adView = new AdView(this, getString(R.string.fb_banner_placement_id), AdSize.BANNER_HEIGHT_50);
        rl_banner_fb = findViewById(R.id.rl_banner_fb);
        rl_banner_fb.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }
}
