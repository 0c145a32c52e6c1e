/*
 * Loads every image path from the media store, newest first, and groups the images into an
 * all-images folder plus one folder per parent directory. The chosen folder is shown in a
 * three-column grid. The loader starts in onActivityCreated, so onLoadFinished fills mFolders and
 * mImages only after the grid and its adapter exist. The popup and showImages then change which
 * list mImages points to. mResultList keeps the selected paths across folder switches and reloads,
 * and each new Image's checked flag is set from it. Picks, selections, taps and camera pictures
 * are reported to the host activity through Callback.
 */
package com.selsatix.image.selector.library;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.image.selector.library.bean.Folder;
import com.selsatix.image.selector.library.bean.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of the device's images, newest first, with a camera cell in front when "show_camera" is
 * set. In single mode ("select_count_mode" 0) a tap picks the image; in multi mode (1) each cell's
 * check box selects up to "max_select_count" images and a tap on the image is reported as a click.
 * The hosting activity must implement {@link Callback}.
 */
public class MultiImageSelectorFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Argument keys read in onCreateView; a missing key falls back to 9 images, multi mode and a
     * shown camera.
     */
    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final String EXTRA_SHOW_CAMERA = "show_camera";
    /**
     * Values of the select-mode argument; any value other than MODE_SINGLE takes the multi path in
     * the click handler and in selectImageFromGrid, but only MODE_MULTI adds check boxes to cells.
     */
    private static final int MODE_SINGLE = 0;
    private static final int MODE_MULTI = 1;

    /**
     * Ties onActivityResult back to startCamera; results carrying any other request code are
     * ignored.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int COLUMNS = 3;

    private Callback mCallback;
    private int mMaxCount;
    private int mMode;
    private boolean mShowCamera;

    /**
     * Selected paths in selection order, capped at mMaxCount by selectImageFromGrid; it is never
     * cleared by a reload or a folder switch.
     */
    private final ArrayList<String> mResultList = new ArrayList<>();
    /**
     * Popup entries, rebuilt by each onLoadFinished: index 0 is the all-images folder, then the
     * directory folders.
     */
    private final List<Folder> mFolders = new ArrayList<>();
    /**
     * Always the very list of one folder, not a copy, so setPosition on its items changes that
     * folder's Image objects.
     */
    private ArrayList<Image> mImages = new ArrayList<>();
    private ImageGridAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // No null check follows, so a host that does not implement Callback makes this cast throw
        // ClassCastException.
        mCallback = (Callback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are optional; without them every setting takes its default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mMaxCount = args.getInt(EXTRA_SELECT_COUNT, 9);
        mMode = args.getInt(EXTRA_SELECT_MODE, MODE_MULTI);
        mShowCamera = args.getBoolean(EXTRA_SHOW_CAMERA, true);

        GridView grid = new GridView(getActivity());
        grid.setNumColumns(COLUMNS);
        // Two dp in pixels, truncated by the int cast; for example, density 2.75 gives 5.5 and
        // then 5 px.
        int spacing = (int) (2 * getResources().getDisplayMetrics().density);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        mAdapter = new ImageGridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns null only for the leading camera cell, so null here means the
                // camera was tapped.
                Image image = mAdapter.getItem(position);
                if (image == null) {
                    startCamera();
                } else if (mMode == MODE_SINGLE) {
                    mCallback.onSingleImageSelected(image.path);
                } else {
                    // position is the grid cell, so with the camera shown it is one more than the
                    // image's index in mImages.
                    mCallback.onImageClick(position, image.path);
                }
            }
        });
        return grid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 is the only loader; initLoader reuses an existing loader with that id
        // instead of starting a new query.
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * The images of the folder the grid shows.
     */
    public ArrayList<Image> getImages() {
        // The live list, not a copy; showImages replaces it, so a caller keeping the old reference
        // still sees the previous folder.
        return mImages;
    }

    /**
     * Brings the selection in line with the image's checked flag: a checked image is added, unless
     * the maximum is reached, and an unchecked one removed, each reported to the callback. In
     * single mode the image is picked at once.
     */
    public void selectImageFromGrid(Image image, int mode, int position) {
        // Single mode ignores both the checked flag and mResultList.
        if (mode == MODE_SINGLE) {
            mCallback.onSingleImageSelected(image.path);
            return;
        }
        // Only a change of state acts: a checked image already held, or an unchecked one not held,
        // gets the redraw alone.
        if (image.isChecked() && !mResultList.contains(image.path)) {
            // For example, with mMaxCount 9 and nine paths held, a tenth check is rolled back and
            // a toast shows the limit; nothing is reported.
            if (mResultList.size() >= mMaxCount) {
                image.setChecked(false);
                Toast.makeText(getActivity(), "最多选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                mResultList.add(image.path);
                mCallback.onImageSelected(image.path);
            }
        } else if (!image.isChecked() && mResultList.contains(image.path)) {
            mResultList.remove(image.path);
            mCallback.onImageUnselected(image.path);
        }
        // Redraws every cell so its check box matches its flag, including one that was rolled
        // back.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Lists "all photos" and then each folder below the anchor. Choosing one shows its images in
     * the grid and is then passed to the listener; position 0 is "all photos".
     */
    public void showFolderPopupWindow(View anchor, final AdapterView.OnItemClickListener listener) {
        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        popup.setAnchorView(anchor);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setModal(true);
        // The adapter wraps mFolders itself, so the popup lists the folders from the latest load.
        popup.setAdapter(new ArrayAdapter<Folder>(getActivity(), android.R.layout.simple_list_item_1, mFolders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                Folder folder = getItem(position);
                // Label is the name followed by the count in brackets; for example, a folder of 12
                // images named Camera reads Camera(12).
                tv.setText(folder.name + "(" + folder.images.size() + ")");
                return tv;
            }
        });
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid switches before the listener runs, so the listener already sees the new
                // mImages.
                showImages(mFolders.get(position).images);
                popup.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        popup.show();
    }

    private void showImages(ArrayList<Image> images) {
        // Every image is also in the all folder, so a shared Image keeps the index from whichever
        // list was shown last.
        mImages = images;
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setPosition(i);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no app handles image capture; starting the intent then
        // would throw ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The camera returns its picture in the "data" extra; it is saved as a JPEG in the cache
     * directory and that file is handed to the callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled shots, other requests and results without a Bitmap in the "data" extra are
        // ignored. Without an output URI, the camera app returns only a small thumbnail there.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null
                || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        // Named by the current time in milliseconds, as IMG_ followed by that number and .jpg.
        File file = new File(getActivity().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the callback is not called.
            return;
        }
        mCallback.onCameraShot(file);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only the file path column is fetched, which is why onLoadFinished reads column 0; the
        // DATE_ADDED DESC sort puts the newest first.
        return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /**
     * Builds "all photos" and one folder per parent directory, in order of each folder's newest
     * image.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        Folder all = new Folder("所有照片");
        // Keyed by absolute directory path, so two directories with the same name stay apart.
        // LinkedHashMap keeps the order in which each key was first seen.
        Map<String, Folder> folders = new LinkedHashMap<>();
        // moveToFirst is false for a null-free empty cursor, which leaves an empty all folder as
        // the only entry.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(0);
                if (path == null) {
                    // In a do-while, continue jumps to the while test, so the cursor still
                    // advances past the null row.
                    continue;
                }
                Image image = new Image(path);
                // Restores each selection after a reload, because the Image objects are new each
                // time.
                image.setChecked(mResultList.contains(path));
                // The same Image object goes into the all folder and into its directory's folder,
                // so a check made in one view shows in the other.
                all.images.add(image);
                File dir = new File(path).getParentFile();
                // A path with no parent is grouped under the empty key, with an empty name.
                String key = dir == null ? "" : dir.getAbsolutePath();
                Folder folder = folders.get(key);
                if (folder == null) {
                    folder = new Folder(dir == null ? "" : dir.getName());
                    folders.put(key, folder);
                }
                folder.images.add(image);
            } while (cursor.moveToNext());
        }
        // Cleared and refilled in place so the popup adapter, which holds this list, sees the new
        // folders.
        mFolders.clear();
        mFolders.add(all);
        mFolders.addAll(folders.values());
        // Each load resets the grid to the all folder, even if another folder was showing.
        showImages(all.images);
    }

    /**
     * The cursor is not kept after onLoadFinished, so nothing needs releasing here.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    /**
     * Square cells; with the camera shown, cell 0 is the camera and image i sits at cell i + 1.
     */
    private class ImageGridAdapter extends BaseAdapter {

        /**
         * The shift every cell index goes through. For example, with the camera shown and 5
         * images, getCount is 6 and getItem(3) is mImages.get(2).
         */
        private int offset() {
            return mShowCamera ? 1 : 0;
        }

        @Override
        public int getCount() {
            return mImages.size() + offset();
        }

        /**
         * null for the camera cell.
         */
        @Override
        public Image getItem(int position) {
            return position < offset() ? null : mImages.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call builds a new cell and ignores convertView, so no old listener or image
            // carries over.
            FrameLayout cell = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // As tall as the column is wide.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            // null marks the camera cell, which gets only a label.
            final Image image = getItem(position);
            if (image == null) {
                TextView camera = new TextView(parent.getContext());
                camera.setText("拍摄照片");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(Color.DKGRAY);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            ImageView iv = new ImageView(parent.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.LTGRAY);
            cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            BabymapImageLoader.displayImage(image.path, iv);
            // Cells get check boxes only in multi mode; in single mode the whole cell is the tap
            // target.
            if (mMode == MODE_MULTI) {
                CheckBox check = new CheckBox(parent.getContext());
                check.setChecked(image.isChecked());
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped first because selectImageFromGrid reads it as the
                        // wanted state and may flip it back at the cap.
                        image.setChecked(!image.isChecked());
                        selectImageFromGrid(image, mMode, position);
                    }
                });
                // Pinned to the cell's top-right corner over the image.
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            return cell;
        }
    }

    /**
     * What the hosting activity hears from the selector.
     */
    public interface Callback {
        /**
         * Path picked in single mode; no selection list is kept for it.
         */
        void onSingleImageSelected(String path);

        /**
         * Called only after the path passes the cap and is added to the selection.
         */
        void onImageSelected(String path);

        /**
         * Called only for a path that was held in the selection.
         */
        void onImageUnselected(String path);

        /**
         * The JPEG written to the cache directory from the camera's returned picture.
         */
        void onCameraShot(File imageFile);

        /**
         * A tap on an image in multi mode, by its grid position (the camera cell counts).
         * Ignored unless the host overrides it.
         */
        default void onImageClick(int position, String path) {
        }
    }
}
