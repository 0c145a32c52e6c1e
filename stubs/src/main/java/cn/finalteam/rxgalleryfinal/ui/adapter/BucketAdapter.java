/*
 * Stand-in for RxGalleryFinal's bucket list adapter: one row per bucket with its cover, name and
 * image count, and a mark on the selected bucket. Rows report clicks to the listener.
 */
package cn.finalteam.rxgalleryfinal.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.bean.BucketBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BucketAdapter extends RecyclerView.Adapter<BucketAdapter.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final List<BucketBean> mBuckets;
    private final Configuration mConfiguration;
    private BucketBean mSelectedBucket;
    private OnRecyclerViewItemClickListener mListener;

    public BucketAdapter(Context context, List<BucketBean> buckets, Configuration configuration) {
        mContext = context;
        mBuckets = buckets;
        mConfiguration = configuration;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public void setSelectedBucket(BucketBean bucket) {
        mSelectedBucket = bucket;
        notifyDataSetChanged();
    }

    public BucketBean getSelectedBucket() {
        return mSelectedBucket;
    }

    @Override
    public int getItemCount() {
        return mBuckets.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundColor(Color.WHITE);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(mContext);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setBackgroundColor(Color.LTGRAY);
        row.addView(cover, new LinearLayout.LayoutParams(padding * 5, padding * 5));
        TextView name = new TextView(mContext);
        name.setTextColor(Color.BLACK);
        name.setPadding(padding, 0, padding, 0);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView mark = new TextView(mContext);
        mark.setText("✓");
        mark.setTextColor(Color.parseColor("#FF6F5B"));
        row.addView(mark);
        return new ViewHolder(row, cover, name, mark);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BucketBean bucket = mBuckets.get(position);
        holder.name.setText(bucket.getBucketName() + " (" + bucket.getMedia().size() + ")");
        holder.mark.setVisibility(bucket == mSelectedBucket ? View.VISIBLE : View.INVISIBLE);
        holder.cover.setImageDrawable(null);
        if (bucket.getCover() != null) {
            ImageLoader.getInstance().displayImage("file://" + bucket.getCover(), holder.cover);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView mark;

        ViewHolder(View itemView, ImageView cover, TextView name, TextView mark) {
            super(itemView);
            this.cover = cover;
            this.name = name;
            this.mark = mark;
        }
    }
}
