/*
 * Asks the update service whether a newer build exists and offers it to the user. checkUpdate
 * sends the current version code and the channel read from manifest metadata, then posts any
 * returned AppVersionModel on the default EventBus. alertNewVersion takes such a model, joins its
 * change notes into dialog text and, when the user confirms, starts the APK download under a file
 * name derived from the server response.
 */
package com.selsatix.client.utils.babymap;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dyhdyh.update.download.Download;
import com.selsatix.client.R;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.model.library.AppVersionModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IUpdateRequest;
import com.selsatix.client.request.subscriber.SimpleSubscriber;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.android.T;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BabymapUpdate {

    private static String getUmengChannel(Context context) {
        String channel = null;
        try {
            PackageManager pm = context.getPackageManager();
            // Reads the UMENG_CHANNEL value from the application's manifest metadata; if the
            // package lookup fails the error is printed and null is returned.
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    private static String getApkFileName(Context context, String name) {
        // File.getName keeps only the last path segment, so "a/b/app.apk" becomes "app.apk".
        String fileName = TextUtils.isEmpty(name) ? null : new File(name).getName();
        // Empty names and "." or ".." fall back to a versioned name, e.g. version name "2.1.0"
        // gives "selsatix_2.1.0.apk".
        if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            return "selsatix_" + AppInfo.getVersionName(context) + ".apk";
        }
        return fileName;
    }

    public static void checkUpdate(Context context) {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(context).createService(IUpdateRequest.class)
                .checkUpdate(AppInfo.getVersionCode(context), getUmengChannel(context)),
                new SimpleSubscriber<AppVersionModel>() {
                    @Override
                    public void onNext(AppVersionModel appVersionModel) {
                        // The result is not handled here; it is delivered to whichever EventBus
                        // subscribers are registered for AppVersionModel.
                        EventBus.getDefault().post(appVersionModel);
                    }
                });
    }

    public static void alertNewVersion(final Context context, final AppVersionModel appVersionModel) {
        // Nothing is shown when the model or its contents list is null.
        if (appVersionModel != null && appVersionModel.getContents() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            List<String> list = appVersionModel.getContents();
            // Every entry is followed by a newline, so ["A", "B"] becomes "A\nB\n".
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i));
                stringBuffer.append("\n");
            }
            BabymapAlert.alertNewVersion(context
                    , stringBuffer.toString()
                    , appVersionModel.getMandatoryUpdate()
                    , (dialog, which) -> {
                        T.showToastCommon(context, R.string.toast_download_apk);
                        String fileName = getApkFileName(context, appVersionModel.getFileName());
                        Download.start(context, appVersionModel.getDownloadUrl(), fileName);
                    });
        }
    }

}
