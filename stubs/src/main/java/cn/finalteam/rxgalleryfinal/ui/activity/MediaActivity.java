/*
 * Stand-in for RxGalleryFinal's picker screen (the library is served by no registry). It lists the
 * device's images from MediaStore, newest first, in a grid; the title opens the bucket list
 * (com.selsatix.library.gallery.FolderPopupWindow) to show one folder. In single choice a tap hands
 * the image to the subscriber as an ImageRadioResultEvent and closes the screen; in multiple choice
 * taps check images, up to the configured count and as the configured check listener allows, and
 * the right button (clickRight) hands them over as an ImageMultipleResultEvent.
 */
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.exception.AvailMemoryInsufficientException;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.adapter.BucketAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selsatix.library.gallery.FolderPopupWindow;
import com.selsatix.library.gallery.OnImageMultipleCheckListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaActivity extends Activity {

    public static final String EXTRA_CONFIGURATION = "cn.finalteam.rxgalleryfinal.configuration";

    private static final int COLUMNS = 3;

    private Configuration mConfiguration;
    private final List<BucketBean> mBuckets = new ArrayList<>();
    private final List<MediaBean> mShown = new ArrayList<>();
    private final List<MediaBean> mChecked = new ArrayList<>();
    private TextView mTitle;
    private TextView mRight;
    private LinearLayout mBar;
    private MediaAdapter mAdapter;
    private FolderPopupWindow mFolderPopupWindow;
    private DisplayImageOptions mDisplayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfiguration = getIntent().getParcelableExtra(EXTRA_CONFIGURATION);
        if (mConfiguration == null) {
            finish();
            return;
        }
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        mDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .bitmapConfig(mConfiguration.getImageConfig()).imageScaleType(ImageScaleType.EXACTLY).build();
        setContentView(createContentView());
        loadMedia();
    }

    public List<MediaBean> getCheckedList() {
        return mChecked;
    }

    /**
     * Hands the checked images to the subscriber and closes the picker.
     */
    protected void clickRight() {
        RxGalleryFinal.post(new ImageMultipleResultEvent(new ArrayList<>(mChecked)));
        finish();
    }

    private View createContentView() {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);
        root.setBackgroundColor(Color.WHITE);

        mBar = new LinearLayout(this);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mBar.setBackgroundColor(Color.parseColor("#333333"));
        TextView back = barText("返回", padding);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBar.addView(back);
        mTitle = barText("所有图片 ▾", padding);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFolders();
            }
        });
        mBar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRight = barText("完成", padding);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRight();
            }
        });
        mRight.setVisibility(mConfiguration.isRadio() ? View.INVISIBLE : View.VISIBLE);
        mBar.addView(mRight);
        root.addView(mBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        mAdapter = new MediaAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMediaClick(mShown.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        updateRight();
        return root;
    }

    private TextView barText(String text, int padding) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void updateRight() {
        mRight.setText("完成(" + mChecked.size() + "/" + mConfiguration.getMaxSize() + ")");
    }

    private void onMediaClick(MediaBean media) {
        boolean check = !mChecked.contains(media);
        if (!mConfiguration.isRadio() && check && mChecked.size() >= mConfiguration.getMaxSize()) {
            Toast.makeText(this, "最多只能选择" + mConfiguration.getMaxSize() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        OnImageMultipleCheckListener listener = mConfiguration.getMultipleCheckListener();
        if (listener != null) {
            try {
                // A listener that answers true keeps the image from being chosen.
                if (listener.onImageCheck(media, check)) {
                    return;
                }
            } catch (AvailMemoryInsufficientException e) {
                Toast.makeText(this, "内存不足，无法选择这张图片", Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e) {
                Toast.makeText(this, "无法选择这张图片", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (mConfiguration.isRadio()) {
            RxGalleryFinal.post(new ImageRadioResultEvent(media));
            finish();
            return;
        }
        if (check) {
            mChecked.add(media);
        } else {
            mChecked.remove(media);
        }
        updateRight();
        mAdapter.notifyDataSetChanged();
    }

    private void showFolders() {
        if (mBuckets.isEmpty()) {
            return;
        }
        if (mFolderPopupWindow == null) {
            mFolderPopupWindow = new FolderPopupWindow(this, mConfiguration);
            mFolderPopupWindow.setOnRecyclerViewItemClickListener(new BucketAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    BucketBean bucket = mFolderPopupWindow.getBucketBean(position);
                    mFolderPopupWindow.setSelectedBucket(bucket);
                    mFolderPopupWindow.dismiss();
                    showBucket(bucket);
                }
            });
            mFolderPopupWindow.requestBucketCallback(mBuckets);
        }
        mFolderPopupWindow.showAsDropDown(mBar);
    }

    private void showBucket(BucketBean bucket) {
        mTitle.setText(bucket.getBucketName() + " ▾");
        mShown.clear();
        mShown.addAll(bucket.getMedia());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the images off the main thread; the first bucket holds them all.
     */
    private void loadMedia() {
        final Context context = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<BucketBean> buckets = queryBuckets(context);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBuckets.clear();
                        mBuckets.addAll(buckets);
                        showBucket(buckets.get(0));
                    }
                });
            }
        }, "MediaActivity").start();
    }

    private static List<BucketBean> queryBuckets(Context context) {
        BucketBean all = new BucketBean("所有图片");
        Map<String, BucketBean> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                MediaBean media = new MediaBean(cursor.getString(0), cursor.getInt(1), cursor.getInt(2));
                all.getMedia().add(media);
                String bucketId = cursor.getString(3);
                BucketBean folder = folders.get(bucketId);
                if (folder == null) {
                    folder = new BucketBean(cursor.getString(4));
                    folders.put(bucketId, folder);
                }
                folder.getMedia().add(media);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<BucketBean> buckets = new ArrayList<>();
        buckets.add(all);
        buckets.addAll(folders.values());
        return buckets;
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mShown.size();
        }

        @Override
        public Object getItem(int position) {
            return mShown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
                cell = new FrameLayout(MediaActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImageView image = new ImageView(MediaActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(MediaActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                int markSize = size / 4;
                cell.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
            }
            MediaBean media = mShown.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            ImageLoader.getInstance().displayImage("file://" + media.getOriginalPath(), image, mDisplayOptions);
            boolean checked = mChecked.contains(media);
            mark.setVisibility(mConfiguration.isRadio() ? View.GONE : View.VISIBLE);
            mark.setText(checked ? "✓" : "");
            mark.setBackgroundColor(checked ? Color.parseColor("#FF6F5B") : Color.parseColor("#80000000"));
            return cell;
        }
    }
}
