/*
 * Lets the user page through images passed in the intent, apply one tusdk edit action at a time to
 * the shown image, and return the final paths. On create it writes rotated copies of images with a
 * nonzero read angle in the background, and only then builds the pager and option grid. Picking an
 * option opens the tusdk multiple-edit component, shrinking large images first, and the delegate
 * writes the edited path back at the current page. mImageData holds the current path per page and
 * mImageCache every intermediate file. Confirming removes the final paths from the cache list, and
 * finish deletes the rest.
 */
package com.selsatix.client.tusdk;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.activity.DataBindingActivity;
import com.selsatix.client.adapter.FragmentViewPagerAdapter;
import com.selsatix.client.databinding.ActivityTuComponentBinding;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.eventbus.FinishEvent;
import com.selsatix.client.eventbus.ImageDataEvent;
import com.selsatix.client.fragment.ImageFragment;
import com.selsatix.client.umeng.UmengStatistic;
import com.selsatix.client.utils.android.BitmapUtil;
import com.selsatix.client.utils.babymap.BabymapFile;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;

public class BabymapImageComponentActivity extends DataBindingActivity<ActivityTuComponentBinding> implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * Read from the intent in onCreateAfter. Entries are replaced in place as images are rotated,
     * compressed or edited, so the indices stay aligned with pager pages.
     */
    private ArrayList<String> mImageData; // 待处理的图片数据
    /**
     * Collects every temporary file made here. They are deleted in the background on finish,
     * except those that are still in mImageData when clickRight runs.
     */
    private List<String> mImageCache = new ArrayList<>(); // 编辑过程中产生的缓存图片
    private FragmentViewPagerAdapter fragmentAdapter;
    /**
     * Read from the intent; decides whether confirming opens the pin screen or returns the list
     * through EventBus.
     */
    private boolean goAddPin;

    /**
     * Receives the editor result: closes the editor's activity, stores the new path at the page
     * that is current now, records it as cache, and redraws that page if it is an ImageFragment.
     */
    TuSdkComponent.TuSdkComponentDelegate delegate = new TuSdkComponent.TuSdkComponentDelegate() {
        @Override
        public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
            lastFragment.getActivity().finish();

            ViewPager vpImage = getBinding().vpImage;
            int currentItem = vpImage.getCurrentItem();
            Fragment item = fragmentAdapter.getItem(currentItem);

            // Uses the pager position at finish time, so the edit lands on whichever page is shown
            // then.
            mImageData.set(currentItem, result.imageSqlInfo.path);
            // Edited outputs also go into the cache list; clickRight later removes the ones still
            // in use, so only superseded versions get deleted.
            mImageCache.add(result.imageSqlInfo.path);

            if (item instanceof ImageFragment)
                ((ImageFragment) item).displayImage(result.imageSqlInfo.path);

            Logger.d("onComponentFinished-------------->" + result + " " + error);
        }
    };

    @Override
    protected View getActivityToolBar(ViewGroup parent) {
        View toolbar = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_image, parent, false);
        TextView tv_activity_title = (TextView) toolbar.findViewById(R.id.tv_activity_title);

        // Removes the title's compound drawables so the count title shows without an icon.
        tv_activity_title.setCompoundDrawables(null, null, null, null);

        return toolbar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tu_component;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityTuComponentBinding binding) {
        // Registered here and unregistered in onDestroy so that onEventMainThread receives
        // FinishEvent.
        EventBus.getDefault().register(this);

        mImageData = getIntent().getStringArrayListExtra("image_list");
        goAddPin = getIntent().getBooleanExtra("go_add_pin", false);

        // Shows "(1/N)" before the pager exists; mImageData must already be set because its size
        // is read.
        setActivityTitleCount(0);

        // 加载的时候做旋转处理
        rotateImageByLoader();
    }

    /**
     * Runs only after rotation finishes, so the fragments are built from corrected paths; until
     * then the pager and grid have no adapters.
     */
    private void initImagePage(ActivityTuComponentBinding binding) {
        fragmentAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), ImageFragment.createImageFragments(mImageData));
        binding.vpImage.setAdapter(fragmentAdapter);
        binding.vpImage.addOnPageChangeListener(this);

        binding.gvImageOption.setOnItemClickListener(this);
        binding.gvImageOption.setAdapter(new ImageOptionAdapter(getImageOptions(), this));
    }

    /**
     * 读取图片路径的时候自动旋转图片,保证图片方向正确
     */
    private void rotateImageByLoader() {
        // The try covers only starting the task; exceptions thrown inside doInBackground are not
        // caught here.
        try {
            ProgressDialog.show(this, "正在加载");

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // Runs off the UI thread and changes mImageData and mImageCache. No grid
                    // adapter or listener exists yet, so no option tap can start an edit
                    // meanwhile.
                    for (int i = 0; i < mImageData.size(); i++) {
                        String absolutePath = mImageData.get(i);

                        // 1--读取图片旋角度
                        int degree = BitmapUtil.readPictureDegree(absolutePath);

                        // 2--如果有旋转角度就把图片旋转
                        if (degree != 0) {
                            // The rotated copy goes to the cache directory, and the original file
                            // is left untouched.
                            File file = new File(BabymapFile.getCacheDirectory().getAbsolutePath() + "/cache_" + System.currentTimeMillis() + ".jpg");

                            // 3--调整图片的旋转角度
                            boolean rotate = BitmapUtil.saveBitmap(BitmapUtil.rotateBitmap(BitmapFactory.decodeFile(absolutePath),
                                    degree), file.getAbsolutePath(), 80);

                            // If saving fails, the entry keeps the original path and that page
                            // shows the unrotated image.
                            if (rotate) {
                                mImageCache.add(file.getAbsolutePath());
                                mImageData.set(i, file.getAbsolutePath());
                            }
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    ProgressDialog.cancel();

                    // The pager and grid are built on the UI thread once every image has been
                    // handled.
                    initImagePage(getBinding());
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageOption io = (ImageOption) parent.getAdapter().getItem(position);
        int currentItem = getBinding().vpImage.getCurrentItem();
        String currentAbsolutePath = mImageData.get(currentItem);
        File file = new File(currentAbsolutePath);
        BitmapFactory.Options options = BitmapUtil.getBitmapOptions(currentAbsolutePath);

        // 图片宽或高大于2048时先压缩再编辑
        if (options.outWidth > 2048 || options.outHeight > 2048) {
            compressShowMultipleComponent(file, currentItem, io.getActionType());
        } else {
            showMultipleComponent(currentAbsolutePath, io.getActionType());
        }

    }

    /**
     * 压缩并且显示tusdk
     */
    private void compressShowMultipleComponent(File file, int index, TuEditActionType actionType) {
        try {
            ProgressDialog.show(this, "正在加载");

            new AsyncTask<File, Void, String>() {
                @Override
                protected String doInBackground(File[] params) {
                    // Unlike rotated copies, compressed copies go to the upload image directory.
                    File cacheFile = new File(BabymapFile.getUploadImageDirectory() + "/cache_" + System.currentTimeMillis() + ".jpg");
                    try {
                        boolean b = BitmapUtil.saveBitmap(BitmapUtil.compressBitmap(params[0].getAbsolutePath()), cacheFile.getAbsolutePath(), 80);
                        // On a failed save or an exception, the original path is returned and
                        // mImageData is left unchanged, so the editor opens the uncompressed
                        // image.
                        if (!b) {
                            return params[0].getAbsolutePath();
                        } else {
                            mImageCache.add(cacheFile.getAbsolutePath());
                            // index was taken at click time, so the compressed copy replaces the
                            // tapped page even if the user swipes meanwhile.
                            mImageData.set(index, cacheFile.getAbsolutePath());
                            return cacheFile.getAbsolutePath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return params[0].getAbsolutePath();
                    }
                }

                @Override
                protected void onPostExecute(String s) {
                    ProgressDialog.cancel();
                    // Runs on the UI thread after the progress dialog is cancelled.
                    showMultipleComponent(s, actionType);
                }
            }.execute(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list order is the order shown in the grid; each option pairs a label and icon with one
     * tusdk action type.
     */
    private List<ImageOption> getImageOptions() {
        List<ImageOption> imageOptions = new ArrayList<>();
        imageOptions.add(new ImageOption(R.mipmap.ic_edit_action_filter, "滤镜", TuEditActionType.TypeFilter));
        imageOptions.add(new ImageOption(R.mipmap.ic_edit_action_sticker, "贴纸", TuEditActionType.TypeSticker));
        imageOptions.add(new ImageOption(R.mipmap.ic_edit_action_skin, "美颜", TuEditActionType.TypeSkin));
        imageOptions.add(new ImageOption(R.mipmap.ic_edit_action_cuter, "裁切", TuEditActionType.TypeCuter));
        imageOptions.add(new ImageOption(R.mipmap.ic_edit_action_adjust, "调整", TuEditActionType.TypeAdjust));
        imageOptions.add(new ImageOption(R.mipmap.ic_edit_action_vignette, "暗角", TuEditActionType.TypeVignette));
        imageOptions.add(new ImageOption(R.mipmap.ic_edit_action_aperture, "光圈", TuEditActionType.TypeAperture));
        imageOptions.add(new ImageOption(R.mipmap.ic_edit_action_holy_light, "圣光", TuEditActionType.TypeHolyLight));
        return imageOptions;
    }

    /**
     * Sets up the edit component to use CustomMultipleFragment and the custom filter layouts, with
     * filter history and online filters turned off, then opens it on a bitmap decoded from
     * filePath.
     */
    public void showMultipleComponent(String filePath, TuEditActionType actionType) {
        UmengStatistic.onEventEditImage(this, actionType);

        TuEditMultipleComponent component = TuSdkGeeV1.editMultipleCommponent(this, delegate);
        // 设置自定义组件视图
        component.componentOption().editMultipleOption().setComponentClazz(CustomMultipleFragment.class);
        // 设置自定义 Fragment 布局
        component.componentOption().editMultipleOption().setRootViewLayoutId(R.layout.tu_multiple_fragment_layout);
        // 是否启用滤镜历史显示
        component.componentOption().editFilterOption().setEnableFiltersHistory(false);
        // 显示在线功能按钮
        component.componentOption().editFilterOption().setEnableOnlineFilter(false);
        // 设置视图 laytou
        component.componentOption().editFilterOption().setRootViewLayoutId(R.layout.tu_custom_impl_component_edit_filter_fragment);
        // 设置滤镜组项目视图 laytou
        component.componentOption().editFilterOption().setGroupTableCellLayoutId(R.layout.tu_custom_impl_component_widget_group_filter_group_view);
        // 设置滤镜项目视图 laytou
        component.componentOption().editFilterOption().setFilterTableCellLayoutId(R.layout.tu_custom_impl_component_widget_group_filter_item_view);

        // The action type is passed through the application object because CustomMultipleFragment
        // reads it there in loadView to open that tool directly. It must therefore be set before
        // showComponent.
        BabymapApplication.getInstance().setActionType(actionType);

        // Only result.image is assigned here, so the sql info and temp file passed below are those
        // of a freshly constructed TuSdkResult.
        TuSdkResult result = new TuSdkResult();
        result.image = BitmapHelper.getBitmap(new File(filePath));

        component.setImage(result.image).setImageSqlInfo(result.imageSqlInfo).setTempFilePath(result.imageFile)
                .setAutoDismissWhenCompleted(true).showComponent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Titles are one-based: page index 2 of 5 images shows "(3/5)".
        setActivityTitleCount(position);
    }

    private void setActivityTitleCount(int position) {
        setActivityTitle("(" + (position + 1) + "/" + mImageData.size() + ")");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void finish() {
        super.finish();

        // Every finish deletes whatever is still listed in mImageCache. Finishing without
        // confirming therefore also removes current edits and rotated copies.
        clearCache();
    }

    @Override
    public void clickRight(View v) {
        // Example: an image rotated to A' and then edited to A'' leaves A'' in mImageData and both
        // A' and A'' in the cache list. After this call only A' is left, and finish deletes it.
        mImageCache.removeAll(mImageData); // 最终使用的图片不作为缓存清除

        // Only the other branch calls finish, so on the pin path cache cleanup waits until this
        // activity finishes later, for example through FinishEvent.
        if (goAddPin) {
            BabymapIntent.startAddImagePinActivity(this, mImageData, getIntent().getExtras());
        } else {
            EventBus.getDefault().post(new ImageDataEvent(mImageData));
            // Result code 1 signals the caller that edited images were returned.
            setResult(1);
            finish();
        }
    }

    /**
     * 清除缓存文件
     */
    private void clearCache() {
        try {
            // Deletion runs in the background after the activity has started finishing; failed
            // deletes are ignored.
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    for (int i = 0; i < mImageCache.size(); i++) {
                        new File(mImageCache.get(i)).delete();
                    }
                    return null;
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Paired with the register call in onCreateAfter.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        // The class is compared exactly, so an event naming a superclass or subclass is ignored.
        if (event.getActivityClass() == getClass()) {
            finish();
        }
    }
}
