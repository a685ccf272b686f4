/*
 * RecyclerView adapter that shows BeanMoreApp items as a title over a square thumbnail, loaded
 * with Glide. Taps on the row, the title or the thumbnail all go to one optional listener along
 * with the adapter position. The listener is set with setClickListener, and taps are ignored while
 * it is null. The list is kept by reference and its size gives the item count.
 */
package shimmer.magiceffect.backgroundchanger.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import shimmer.magiceffect.backgroundchanger.Baen.BeanMoreApp;
import shimmer.magiceffect.backgroundchanger.R;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {
    private Context mContext;
    private List<BeanMoreApp> moreAppList;
    /**
     * Stays null until setClickListener is called; onClick checks for null before use.
     */
    private MoreAppAdapter.MoreAppItemClickListener clickListener;

    public void setClickListener(MoreAppAdapter.MoreAppItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface MoreAppItemClickListener {
        void onItemClick(View v, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title, count;
        public ImageView thumbnail, overflow;
        private final int mWidth;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);

            // Computed once for each holder from the current display width, so all thumbnails
            // share the same size.
            int screenWidth = itemView.getResources().getDisplayMetrics().widthPixels;
            int parentMargin = itemView.getResources().getDimensionPixelSize(R.dimen.inline_padding);

            // Square thumbnails sized for four items across the screen
            mWidth = (screenWidth - (parentMargin * 4)) / 4;

            // For example, a 1080px screen and 16px of inline_padding give (1080 - 64) / 4 = 254px
            // for both width and height, with integer division dropping any remainder.
            ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
            layoutParams.height = mWidth;
            layoutParams.width = mWidth;
            thumbnail.setLayoutParams(layoutParams);


            view.setTag(view);
            // All three views route to this holder's onClick, and the view passed on is the one
            // tapped, which is not always the row.
            view.setOnClickListener(this);
            title.setOnClickListener(this);
            thumbnail.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the item is being removed
            // or before layout, and that value is passed on unchanged.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }


    }


    public MoreAppAdapter(Context mContext, List<BeanMoreApp> moreAppList) {
        this.mContext = mContext;
        this.moreAppList = moreAppList;
    }

    @Override
    public MoreAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moreapps, parent, false);
        return new MoreAppAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoreAppAdapter.MyViewHolder holder, int position) {
        // Both the title and the image come from the item at this position in the list given to
        // the constructor.
        BeanMoreApp moreApp = moreAppList.get(position);
        holder.title.setText(moreApp.getName());

        String logoUrl = moreApp.getLogoUrl();

        try {
            // An empty logo URL falls back to IMG_URL. A null logo URL throws here, and the catch
            // block then loads IMG_URL.
            if (logoUrl.equals("")) {
                Glide.with(mContext)
                        .load(moreApp.getIMG_URL())
                        .into(holder.thumbnail);
            } else {
                Glide.with(mContext)
                        .load(moreApp.getLogoUrl())
                        .into(holder.thumbnail);

            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
            Glide.with(mContext)
                    .load(moreApp.getIMG_URL())
                    .into(holder.thumbnail);
        }
    }


    @Override
    public int getItemCount() {
        // The count reads the live list, so if that list changes elsewhere, the adapter must be
        // notified for the display to match.
        return moreAppList.size();
    }
}
