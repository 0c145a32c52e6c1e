/*
 * Screen for composing and uploading a pin made of text with emoji, a set of images, a chosen
 * board, a privacy level and an optional place. On creation it reads the launch intent, compresses
 * the images on a background thread before building the image grid, and loads the selectable
 * boards. The send button validates the text, then requestAddPin turns the fields into multipart
 * parts and uploads them. On success it notifies other screens over EventBus and closes this and
 * related activities. EventBus subscriptions and activity results update the shared fields and
 * adapters while the screen is open.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.selsatix.client.R;
import com.selsatix.client.adapter.AddPinBoardAdapter;
import com.selsatix.client.adapter.ImageListAdapter;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.bean.BoardSelectedModel;
import com.selsatix.client.databinding.ActivityAddPinBinding;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.eventbus.FinishEvent;
import com.selsatix.client.eventbus.ImageDataEvent;
import com.selsatix.client.eventbus.PostPinEvent;
import com.selsatix.client.helper.PinHelper;
import com.selsatix.client.listener.EventHandler;
import com.selsatix.client.model.BoardDetailDataBindingModel;
import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.model.library.ImageInfoModel;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.converter.MultipartConverter;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.tusdk.BabymapImageComponentActivity;
import com.selsatix.client.utils.android.BitmapUtil;
import com.selsatix.client.utils.android.SoftKeyboardUtil;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.android.UUIDUtil;
import com.selsatix.client.utils.babymap.BabymapFile;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.view.BabymapEmojiView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.lasque.tusdk.core.utils.image.BitmapHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * Keyboard callbacks drive the visibility of the emoji input bar, and list clicks drive board
 * selection.
 */
public class AddPinActivity extends DataBindingActivity<ActivityAddPinBinding> implements AdapterView.OnItemClickListener, SoftKeyboardUtil.OnKeyboardListener {

    /**
     * Fields below are filled from the launch intent, picker results and events, and are read when
     * the upload request is built.
     */
    private String mPinType;
    private AddPinBoardAdapter addPinBoardAdapter;
    private String boardName;
    private List<String> mImagePath;
    private PoiInfo mPoiInfo;
    private String mPinId;
    private String mParentPinId;
    private String mWebUrl;
    private String mPrivacyLevel;
    private String mPrivacyLevelText;
    /**
     * Created only once compression finishes, so anything that reads it, such as requestAddPin or
     * the image events, expects the compression step to have completed.
     */
    private ImageListAdapter imageAdapter;

    @Override
    protected View getActivityToolBar(ViewGroup container) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_image, container, false);
        return layout;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_pin;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityAddPinBinding binding) {
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setActivityTitle("发布笔记");
        setRightButtonText("发送");
        initIntentExtra();
        updatePrivacyLevelTextResult();
        binding.setActivity(this);
        binding.setEvent(new EventHandler(this));
        // Compression starts before the board request and shows a progress dialog until the image
        // grid exists.
        asyncCompressBitmap();
        requestAddPinBoardList();
        initInputView();
    }

    private void initInputView() {
        // Stops parent views from intercepting touches so the text field can scroll inside a
        // scrolling layout; returning false leaves normal handling to the text field.
        getBinding().edPinContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        getBinding().bejAddPinEmoji.setEditText(getBinding().edPinContent);
        SoftKeyboardUtil.setKeyboardListener(this, this);
        getBinding().tvInputEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked toggle means the emoji panel is open, so tapping it switches back to
                // the keyboard and closes the panel.
                boolean checked = getBinding().tvInputEmoji.isChecked();
                if (checked) {
                    SoftKeyboardUtil.showSoftInput(AddPinActivity.this, getBinding().edPinContent);
                    requestOpenEmoji = false;
                    getBinding().bejAddPinEmoji.closeEmoji();
                } else {
                    // The flag is set before hiding the keyboard so onHideKeyboard keeps the input
                    // bar visible while the panel opens.
                    requestOpenEmoji = true;
                    SoftKeyboardUtil.hideSoftInputFromWindow(AddPinActivity.this);
                    // The panel opens after a 200 ms delay, which gives the keyboard time to hide
                    // first.
                    getBinding().tvInputEmoji.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getBinding().bejAddPinEmoji.openEmoji();
                        }
                    }, 200);
                }
            }
        });
        // Keeps the toggle's checked state in step with the panel however it was opened or closed.
        getBinding().bejAddPinEmoji.setOnEmojiSwitchListener(new BabymapEmojiView.OnEmojiSwitchListener() {
            @Override
            public void onOpenEmoji() {
                getBinding().tvInputEmoji.setChecked(true);
            }

            @Override
            public void onCloseEmoji() {
                getBinding().tvInputEmoji.setChecked(false);
            }
        });
    }

    private void initIntentExtra() {
        // A fresh id is generated for every screen instance and later passed through UUIDUtil when
        // the upload parts are built.
        mPinId = UUIDUtil.randomUUID();
        Intent intent = getIntent();
        mParentPinId = intent.getStringExtra("parent_pin_id");
        mImagePath = intent.getStringArrayListExtra("image_list");
        boardName = intent.getStringExtra("board_name");
        mPinType = intent.getStringExtra("pin_type");
        mWebUrl = intent.getStringExtra("web_url");
        // Privacy defaults to PUBLIC with its matching label until the privacy picker returns a
        // result.
        mPrivacyLevel = PinDetailModel.PrivacyLevelEnum.PUBLIC.name();
        mPrivacyLevelText = getString(R.string.text_privacy_level_public);

    }

    private void showPinImageList() {
        // Built from mImagePath after compression, so the grid shows the compressed paths wherever
        // compression succeeded.
        imageAdapter = new ImageListAdapter(this, ImageListAdapter.convertImageInfos(mImagePath), true, 9);
        getBinding().gvAddPinImage.setAdapter(imageAdapter);
    }

    private void requestAddPinBoardList() {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IPinRequest.class).getBoardsAvailable(), new SimpleLoadingSubscriber<List<BoardModel>>(this) {
            @Override
            public void onResponse(List<BoardModel> response) {
                // Preselects only the first board whose name matches the board name passed in the
                // intent; the break stops any later duplicate name from also being selected.
                List<BoardSelectedModel> convert = BoardSelectedModel.convert(response);
                for (BoardSelectedModel item : convert) {
                    if (item.getName().equals(AddPinActivity.this.boardName)) {
                        item.setSelected(true);
                        break;
                    }
                }
                addPinBoardAdapter = new AddPinBoardAdapter(AddPinActivity.this, convert);
                getBinding().lvAddPinBoard.setAdapter(addPinBoardAdapter);
                getBinding().lvAddPinBoard.setOnItemClickListener(AddPinActivity.this);
            }

            @Override
            public View getLoadingRoot(Context context) {
                // The loading and error views are drawn inside the board section rather than over
                // the whole screen, and tapping the error view repeats the request.
                return getBinding().layoutPinBoard;
            }

            @Override
            public void onClickError(View v) {
                requestAddPinBoardList();
            }

            @Override
            protected CharSequence getLoadingText() {
                return "正在上传";
            }
        });
    }

    @Override
    public void clickRight(View view) {
        String content = getBinding().edPinContent.getText().toString();
        // Whitespace-only text is treated as empty, but the 500 limit counts the untrimmed length,
        // so 499 letters plus two trailing spaces (501 characters) are rejected.
        if (TextUtils.isEmpty(content.trim())) {
            T.showToastCommon(this, "输入的内容不能为空");
        } else if (content.length() > 500) {
            T.showToastCommon(this, "评论不能超过500字");
        } else {
            requestAddPin();
        }
    }

    public void clickPrivacyLevel(View view) {
        String maxPrivacyLevel = getMaxPrivacyLevel();
        // The picker opens only when the limit is below PUBLIC, so with a friend distance of 2 or
        // more tapping does nothing.
        if (!maxPrivacyLevel.equalsIgnoreCase(PinDetailModel.PrivacyLevelEnum.PUBLIC.name())) {
            BabymapIntent.startPrivacyLevelActivity(this, maxPrivacyLevel, mPrivacyLevel);
        }
    }

    private String getMaxPrivacyLevel() {
        int friendDistance = getIntent().getIntExtra("friend_distance", 0);
        // friend_distance maps 0 (also the default when the extra is missing) to PRIVATE, 1 to
        // ONE_DEGREE_OPEN, and any other value to PUBLIC.
        return friendDistance == 0 ? PinDetailModel.PrivacyLevelEnum.PRIVATE.name() : friendDistance == 1 ? PinDetailModel.PrivacyLevelEnum.ONE_DEGREE_OPEN.name() : PinDetailModel.PrivacyLevelEnum.PUBLIC.name();
    }

    /**
     * Shared between the emoji toggle and the keyboard callbacks to tell a keyboard hide caused by
     * opening the panel from any other hide.
     */
    private boolean requestOpenEmoji;

    public void requestAddPin() {
        String content = getBinding().edPinContent.getText().toString();
        BoardModel board = getSelectedBoard();
        // Null both when no board is selected and when the board list has not loaded yet.
        if (board == null) {
            T.showToastCommon(this, "请选择合集");
        } else if (imageAdapter.getDataSource().size() <= 0) {
            T.showToastCommon(this, "请选择图片");
        } else {
            RequestBody pinId = MultipartConverter.stringToMultipartBodyPart(UUIDUtil.randomUUID(mPinId));
            // An absent parent id is sent as an empty string; whether a parent id is set also
            // decides the success path below.
            RequestBody parentPinId = MultipartConverter.stringToMultipartBodyPart(TextUtils.isEmpty(mParentPinId) ? "" : mParentPinId);
            RequestBody description = MultipartConverter.stringToMultipartBodyPart(content);
            RequestBody boardId = MultipartConverter.stringToMultipartBodyPart(board.getId() + "");
            RequestBody pinType = MultipartConverter.stringToMultipartBodyPart(mPinType);
            RequestBody privacyLeve = MultipartConverter.stringToMultipartBodyPart(mPrivacyLevel);
            // Without a chosen place, the address, longitude and latitude arguments are all passed
            // as null.
            RequestBody addressTag = mPoiInfo == null ? null : MultipartConverter.stringToMultipartBodyPart(mPoiInfo.name);
            RequestBody longitude = mPoiInfo == null ? null : MultipartConverter.stringToMultipartBodyPart(mPoiInfo.location.longitude + "");
            RequestBody latitude = mPoiInfo == null ? null : MultipartConverter.stringToMultipartBodyPart(mPoiInfo.location.latitude + "");
            RequestBody webUrl = MultipartConverter.stringToMultipartBodyPart(mWebUrl);
            List<MultipartBody.Part> images = getImageFiles();
            RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IPinRequest.class).uploadPin(pinId, parentPinId, description, boardId, pinType,
                    privacyLeve, addressTag, longitude, latitude, webUrl, images), new SimpleLoadingDialogSubscriber<PinDetailModel>(this) {
                @Override
                public void onResponse(PinDetailModel response) {
                    // These empty model events tell the board and personal-page screens to
                    // refresh.
                    EventBus.getDefault().post(new BoardDetailModel());
                    EventBus.getDefault().post(new MyPageModel());
                    // A top-level pin opens its detail page; a pin with a parent instead hands the
                    // post info to the screen that launched this one.
                    if (TextUtils.isEmpty(mParentPinId)) {
                        BabymapIntent.startPinDetailActivity(AddPinActivity.this, response.getPinId());
                    } else {
                        EventBus.getDefault().post(new PostPinEvent(response.getPostPinInfoModel()));
                    }
                    finish();
                    // Other screens in the picking flow are closed over EventBus or
                    // ActivityCollector, so the user does not return to them after posting.
                    EventBus.getDefault().post(new FinishEvent(BabymapMediaActivity.class));
                    EventBus.getDefault().post(new FinishEvent(BabymapImageComponentActivity.class));
                    ActivityCollector.finishActivity(BrowserFetchActivity.class, WebImageActivity.class);
                }
            });
        }
    }

    private List<MultipartBody.Part> getImageFiles() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Uploads what the grid currently holds, not mImagePath, so images added or removed after
        // launch are included or left out.
        List<ImageInfoModel> imageInfoModels = imageAdapter.getDataSource();
        Logger.d("准备上传---->" + imageInfoModels);
        for (ImageInfoModel model : imageInfoModels) {
            // Each image URL is read as a local file path.
            parts.add(MultipartConverter.filesToMultipartBodyPart(new File(model.getUrl())));
        }
        return parts;
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the user confirms the alert.
        BabymapAlert.alertAddPinBackPressed(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddPinActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single selection: every row is reset and only the tapped position stays selected.
        for (int i = 0; i < addPinBoardAdapter.getCount(); i++) {
            addPinBoardAdapter.getItem(i).setSelected(position == i);
        }
        addPinBoardAdapter.notifyDataSetChanged();
    }

    private BoardModel getSelectedBoard() {
        if (addPinBoardAdapter != null) {
            for (int i = 0; i < addPinBoardAdapter.getCount(); i++) {
                BoardSelectedModel item = addPinBoardAdapter.getItem(i);
                if (item.isSelected()) {
                    // Returns the first selected row; a BoardSelectedModel is used as a BoardModel
                    // here.
                    return item;
                }
            }
            return null;
        }
        return null;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(BoardDetailDataBindingModel model) {
        // A board created elsewhere is inserted at the top of the list without being selected,
        // which needs the board adapter to exist already.
        BoardSelectedModel boardSelectedModel = new BoardSelectedModel();
        boardSelectedModel.setId(model.getBoardId());
        boardSelectedModel.setName(model.getBoardName());
        addPinBoardAdapter.addItem(0, boardSelectedModel);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(ImageDataEvent event) {
        // Adds newly picked images to the grid.
        imageAdapter.addItemAll(ImageListAdapter.convertImageInfos(event.getImageData()));
    }

    @SuppressWarnings({"unused", "UnusedParameters"})
    @Subscribe
    public void onEventMainThread(ImagePageActivity.ImageDeleteEvent event) {
        try {
            // The path and the grid position are removed separately. Any exception, such as an
            // index out of range or an adapter not yet built, is printed and ignored.
            mImagePath.remove(event.getDeletePath());
            imageAdapter.removeItem(event.getIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(CharSequence message) {
        T.showToastCommon(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results are sent on by request code. Result code 201 carries the chosen
        // privacy level and its label.
        if (resultCode == RESULT_OK) {
            if (requestCode == 555) {
                // Adding images is left to PinHelper, which receives the grid adapter.
                PinHelper.onAddPinImageResult(this, requestCode, resultCode, data, imageAdapter);
            } else if (requestCode == 567) {
                onPoiSearchResult(data == null ? null : (PoiInfo) data.getParcelableExtra("info"));
            }
        } else if (resultCode == 201) {
            if (data != null) {
                mPrivacyLevelText = data.getStringExtra("privacy_level_text");
                mPrivacyLevel = data.getStringExtra("privacy_level");
                updatePrivacyLevelTextResult();
            }
        }
    }

    private void updatePrivacyLevelTextResult() {
        getBinding().tvPrivacyLevelText.setText(mPrivacyLevelText);
    }

    private void onPoiSearchResult(PoiInfo poiInfo) {
        mPoiInfo = poiInfo;
        // The stored place is read by requestAddPin, and its name is shown in the location field.
        getBinding().tvAddPinLoc.setText(poiInfo.name);
    }

    public void asyncCompressBitmap() {
        ProgressDialog.show(this);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // Each image is compressed synchronously on the background executor, replacing its path in place
        Observable.just(mImagePath)
                .map(files -> {
                    for (int i = 0; i < files.size(); i++) {
                        final int finalI = i;
                        // Using the immediate schedulers makes each Luban compression finish
                        // inside this loop on the executor thread. On error the original path at
                        // that index stays.
                        Luban.get(this)
                                .load(new File(files.get(i)))
                                .putGear(Luban.THIRD_GEAR)
                                .asObservable()
                                .subscribeOn(Schedulers.immediate())
                                .observeOn(Schedulers.immediate())
                                .doOnError(throwable -> {
                                    throwable.printStackTrace();
                                })
                                .subscribe(file -> {
                                    files.set(finalI, file.getAbsolutePath());
                                });
                    }
                    return files;
                })
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    ProgressDialog.cancel();
                    showPinImageList();
                });
        // Subscribing has already submitted the work, and shutdown lets that task finish before
        // the single thread exits.
        executorService.shutdown();
    }

    public void asyncCompressBitmapV1() {
        ProgressDialog.show(this);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Older compression path: only files larger than 512000 bytes are recompressed,
                // saved as JPEG at quality 70 under a millisecond-timestamp name, and swapped into
                // mImagePath only if saving succeeds.
                for (int i = 0; i < mImagePath.size(); i++) {
                    String path = mImagePath.get(i);
                    if (new File(path).length() > 512000) {
                        String imagePath = BabymapFile.getUploadImageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                        Bitmap bitmap = BitmapUtil.compressBitmap(path);
                        boolean saved = BitmapHelper.saveBitmap(new File(imagePath), bitmap, 70);
                        if (saved) mImagePath.set(i, imagePath);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                ProgressDialog.cancel();
                showPinImageList();
            }
        }.execute();
    }

    @Override
    public void onShowKeyboard(int keyboardHeight) {
        // The flag is cleared before the check, so every time the keyboard appears the input bar
        // shows and the emoji panel closes.
        requestOpenEmoji = false;
        getBinding().layoutInputEmoji.setVisibility(View.VISIBLE);
        if (!requestOpenEmoji) {
            getBinding().bejAddPinEmoji.closeEmoji();
        }
    }

    @Override
    public void onHideKeyboard() {
        // When the keyboard hides because the emoji panel was requested, the input bar stays
        // visible; otherwise it is hidden along with the keyboard.
        if (!requestOpenEmoji) {
            getBinding().layoutInputEmoji.setVisibility(View.GONE);
        }
    }
}
