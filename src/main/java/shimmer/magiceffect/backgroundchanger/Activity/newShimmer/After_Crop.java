/*
 * Shows in one ImageView the Bitmap that CropActivity left in its static croppedImage. The field
 * is read only once, in onCreate.
 */
package shimmer.magiceffect.backgroundchanger.Activity.newShimmer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import shimmer.magiceffect.backgroundchanger.Activity.CropActivity;
import shimmer.magiceffect.backgroundchanger.R;

/**
 * Editor screen: shows the crop result that CropActivity left in its static croppedImage.
 */
public class After_Crop extends AppCompatActivity {
    ImageView img_after_crop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_crop_layout);
        img_after_crop = findViewById(R.id.img_after_crop);
        // CropActivity must set croppedImage before this screen starts. The view shows that same
        // Bitmap object, not a copy, as CropActivityTest checks with assertSame.
        img_after_crop.setImageBitmap(CropActivity.croppedImage);
    }
}
