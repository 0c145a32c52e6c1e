/*
 * Scanner screen built on the zxing CaptureActivity. It inflates its own layout with a toolbar,
 * passes each lifecycle callback on to a toolbar delegate, and gives the capture base class the
 * viewfinder found in that layout. Callers start it with startScanCodeActivity and read the
 * scanned text from the returned intent with getCaptureResult.
 */
package com.selsatix.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.delegate.impl.ToolBarDelegateImpl;
import com.selsatix.library.zxing.CaptureActivity;
import com.selsatix.library.zxing.view.ViewfinderView;

public class ScanCodeActivity extends CaptureActivity {
    private ToolBarDelegateImpl activityDelegate;
    private ViewfinderView viewfinderView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        // The delegate is created after setContentView so that registerToolBar can find the
        // toolbar view in the inflated layout.
        activityDelegate=new ToolBarDelegateImpl(this);
        activityDelegate.onCreate();
        activityDelegate.registerToolBar(findViewById(R.id.toolbar));

        // getViewfinderView returns this field, so it is null until onCreate reaches this line.
        viewfinderView= (ViewfinderView) findViewById(R.id.mo_scanner_viewfinder_view);

    }

    @Override
    protected void onPause() {
        super.onPause();
        activityDelegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityDelegate.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityDelegate.onResume();
    }
    public static void startScanCodeActivity(Activity context){
        Intent intent = new Intent(context,ScanCodeActivity.class);
        // Request code 234 is the value the caller's onActivityResult will receive for this scan.
        context.startActivityForResult(intent, 234);
    }
    /**
     * 调用此静态方法，获取扫码结果
     */
    public static String getCaptureResult(Intent data) {
        // Returns "" instead of null when there is no intent or the "result" extra is missing or
        // empty, so callers only need an emptiness check.
        if(data==null){
            return "";
        }else{
            String result = data.getStringExtra("result");
            if (TextUtils.isEmpty(result)) {
                result="";
            }
            return result;
        }

    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }
}
