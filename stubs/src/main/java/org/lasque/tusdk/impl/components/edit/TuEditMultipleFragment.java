/*
 * Stand-in for TuSDK's multiple-edit fragment. It shows the component's image with a done button;
 * the stand-in has no editing tools, so an action opens nothing and done hands the image back
 * unchanged: it is written to a file (unless the component was given one) and reported to the
 * component's delegate.
 */
package org.lasque.tusdk.impl.components.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.lasque.tusdk.core.ImageSqlInfo;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;

import java.io.File;
import java.io.IOException;

public class TuEditMultipleFragment extends TuFragment {

    private TuEditActionType mAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        loadView(root);
        return root;
    }

    protected void loadView(ViewGroup viewGroup) {
        TuEditMultipleComponent component = TuEditMultipleComponent.showing();
        ImageView image = new ImageView(viewGroup.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (component != null) {
            image.setImageBitmap(component.getImage());
        }
        viewGroup.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView done = new TextView(viewGroup.getContext());
        done.setText("完成");
        done.setTextColor(Color.WHITE);
        done.setBackgroundColor(Color.parseColor("#FF6F5B"));
        int padding = (int) (12 * viewGroup.getResources().getDisplayMetrics().density);
        done.setPadding(padding * 2, padding, padding * 2, padding);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCompleteButton();
            }
        });
        viewGroup.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * The stand-in has no editor view for the action; it is only remembered.
     */
    public void handleAction(TuEditActionType action) {
        mAction = action;
    }

    public void handleCompleteButton() {
        TuEditMultipleComponent component = TuEditMultipleComponent.showing();
        if (component == null || getActivity() == null) {
            return;
        }
        TuSdkResult result = new TuSdkResult();
        result.image = component.getImage();
        result.imageSqlInfo = component.getImageSqlInfo();
        result.imageFile = component.getTempFilePath();
        if (result.imageSqlInfo == null) {
            try {
                File file = result.imageFile != null ? result.imageFile
                        : File.createTempFile("tusdk_", ".jpg", getActivity().getCacheDir());
                if (!BitmapHelper.saveBitmap(file, result.image, 100)) {
                    return;
                }
                result.imageFile = file;
                result.imageSqlInfo = new ImageSqlInfo();
                result.imageSqlInfo.path = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        if (component.getDelegate() != null) {
            component.getDelegate().onComponentFinished(result, null, this);
        }
        if (component.isAutoDismissWhenCompleted() && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
