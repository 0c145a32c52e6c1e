/*
 * Lets the user pick images from the gallery screen it extends, then either opens an image editor
 * with the chosen paths or returns them to the caller under the "image_list" extra. Boolean extras
 * read in onCreate decide which route setImageCallback takes. The screen also closes itself when a
 * screen it started returns result code 1 for request 556 or 588, or when a FinishEvent naming its
 * exact class arrives on the EventBus. Registration in onCreate must stay paired with
 * unregistration in onDestroy.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.selsatix.client.eventbus.FinishEvent;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BabymapMediaActivity extends MediaActivity {
    private int maxImageCount;
    private boolean goImageEdit;
    private boolean goAddPin;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.maxImageCount = getIntent().getIntExtra("image_count", 1);
        goImageEdit = getIntent().getBooleanExtra("go_image_edit", false);
        goAddPin = getIntent().getBooleanExtra("go_add_pin", false);
    }

    /**
     * Confirm button. With nothing checked it only shows a toast and stays open; otherwise it
     * hands off to setImageCallback.
     */
    @Override protected void clickRight() {
        if (getCheckedList().size() <= 0) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
        } else {
            setImageCallback();
        }
    }

    public void setImageCallback() {
        // The cast holds because getCheckedStringList always builds an ArrayList of the original
        // file paths, in checked order.
        ArrayList<String> imageList = (ArrayList<String>) getCheckedStringList();
        // In the edit route this screen stays open and forwards its own extras; it is closed later
        // through onActivityResult or a FinishEvent.
        if (goImageEdit) {
            BabymapIntent.startEditImageActivity(this, imageList, goAddPin, getIntent().getExtras());
        } else {
            Intent data = new Intent();
            data.putExtra("image_list", imageList);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private List<String> getCheckedStringList() {
        List<MediaBean> checkedList = getCheckedList();
        List<String> path = new ArrayList<>();
        for (MediaBean m : checkedList) {
            path.add(m.getOriginalPath());
        }
        return path;
    }

    /**
     * Helper for a caller's onActivityResult. It returns the picked paths only for request code
     * 555 with RESULT_OK, non-null data and a non-empty list, and returns null otherwise.
     */
    public static ArrayList<String> getImageSelectorList(int requestCode, int resultCode,
        Intent data) {
        if (requestCode == 555 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("image_list");
            if (list.size() > 0) return list;
            return null;
        } else {
            return null;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            if (requestCode == 556 || requestCode == 588) {
                finish();
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe public void onEventMainThread(FinishEvent event) {
        // Exact class match, so a FinishEvent aimed at the base gallery class or at another
        // subclass leaves this screen open.
        if (event.getActivityClass() == getClass()) {
            finish();
        }
    }
}
