/*
 * Fullscreen hint screen that CropActivity opens while the stored tap flag is "Yes". Tapping the
 * hint image stores "No", opens After_Crop and finishes this screen. CropActivity has already
 * finished itself before opening this one, so neither screen stays on the back stack.
 */
package shimmer.magiceffect.backgroundchanger.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import shimmer.magiceffect.backgroundchanger.Activity.newShimmer.After_Crop;
import shimmer.magiceffect.backgroundchanger.R;
import shimmer.magiceffect.backgroundchanger.SharePref.DAO;

public class TapMoveActivity extends AppCompatActivity {
    ImageView img_tab_move;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.tap_move_layout);
        img_tab_move = findViewById(R.id.img_tab_move);
        img_tab_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before navigating, so every later crop goes straight to
                // After_Crop and skips this screen.
                DAO.setTap(getApplicationContext(), "No");
                Intent intent = new Intent(TapMoveActivity.this, After_Crop.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
