/*
 * Asks the Umeng update agent whether a newer app version exists. The check runs either silently
 * or with a loading dialog, then a toast or update dialog for each result.
 */
package com.selsatix.client.umeng;

import android.content.Context;

import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.utils.android.T;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UmengUpdate {
	
	/**
	 * 检查更新，不提示结果
	 * @param context
	 */
	public static void checkUpdate(Context context){
		checkUpdate(context,false);
	}
	
	/**
	 * 检查更新
	 * @param context
	 * @param isMessage 是否显示检查进度和结果提示
	 */
	public static void checkUpdate(final Context context, boolean isMessage) {
		// With messages on, the dialog and listener are set up before update runs. The listener
		// closes the dialog, shows the update dialog for status 0 and a toast for statuses 1 to 3;
		// any other status only closes the dialog.
		if (isMessage) {
			LoadingDialog.getInstance().showLoadingText(context, "正在检查新版本");
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
				@Override
				public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
					LoadingDialog.getInstance().cancel();
					switch (updateStatus) {
					case 0: // has update
						UmengUpdateAgent.showUpdateDialog(context, updateInfo);
						break;
					case 1: // has no update
						T.showToastCommon(context, "当前已经是最新版本");
						break;
					case 2: // none wifi
						T.showToastCommon(context, "没有wifi连接，只在wifi下更新");
						break;
					case 3: // time out
						T.showToastCommon(context, "更新请求超时");
						break;
					}
				}
			});
		} else {
			// A silent check sets the listener to null, replacing any listener left by an earlier
			// check with messages.
			UmengUpdateAgent.setUpdateListener(null);
		}
		// Wifi-only mode is switched off right before each request.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(context);
	}

}
