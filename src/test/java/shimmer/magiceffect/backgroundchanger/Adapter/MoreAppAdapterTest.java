/*
 * Puts MoreAppAdapter in a RecyclerView inside a bare Robolectric activity and lays it out at 1080
 * x 1920. It then checks the second row's title, that its thumbnail is square and that a tap
 * reports the adapter position. Each entry has only one of its two URLs set, the other empty.
 */
package shimmer.magiceffect.backgroundchanger.Adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import shimmer.magiceffect.backgroundchanger.Baen.BeanMoreApp;
import shimmer.magiceffect.backgroundchanger.R;

@RunWith(RobolectricTestRunner.class)
public class MoreAppAdapterTest {
    @Test
    public void showsItemsWithSquareThumbnailsAndReportsTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MoreAppAdapter adapter = new MoreAppAdapter(activity, Arrays.asList(
                new BeanMoreApp("Frames", "http://127.0.0.1:1/frames.png", ""),
                new BeanMoreApp("Collage", "", "http://127.0.0.1:1/collage.png")));
        // A one-element array lets the lambda store the tapped position; -1 means no tap has been
        // reported.
        final int[] tapped = {-1};
        adapter.setClickListener((v, pos) -> tapped[0] = pos);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out by hand makes the RecyclerView bind its rows; before layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        MoreAppAdapter.MyViewHolder second = (MoreAppAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Collage", second.title.getText().toString());
        // The side is the screen width minus four inline paddings, divided by four. For example, a
        // 1080 px width and 16 px padding give (1080 - 64) / 4 = 254. The screen width is used,
        // not the RecyclerView's width.
        int side = (activity.getResources().getDisplayMetrics().widthPixels
                - 4 * activity.getResources().getDimensionPixelSize(R.dimen.inline_padding)) / 4;
        assertEquals(side, second.thumbnail.getLayoutParams().width);
        assertEquals(side, second.thumbnail.getLayoutParams().height);
        second.itemView.performClick();
        // The listener receives the adapter position, 1 for the second entry.
        assertEquals(1, tapped[0]);
    }
}
