/*
 * Shows the payment-success screen for a host activity that implements ActivityPaySuccessView. The
 * title comes from the host once the activity is created. One button saves the displayed QR image
 * as a PNG at a path the host supplies and toasts the result. Tapping the phone label opens the
 * dialer, and another button hands off to the host's order screen.
 */
package com.selsatix.library.buyactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Description:支付成功页面
 */

public class ActivityPaySuccessFragment extends BaseFragment<ActivityPaySuccessView> {

  private ImageView iv_order_qcode;
  private TextView tv_order_success_title;
  private TextView tv_order_server_phone;

  @Override protected int getLayoutId() {
    return R.layout.buy_fragment_pay_success;
  }

  @Override protected void initView(View layout) {
    iv_order_qcode = (ImageView) layout.findViewById(R.id.iv_order_qcode);
    tv_order_success_title = (TextView) layout.findViewById(R.id.tv_order_success_title);
    layout.findViewById(R.id.btn_save_qcode).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clickSaveQcode();
      }
    });
    tv_order_server_phone = (TextView) layout.findViewById(R.id.tv_order_server_phone);
    tv_order_server_phone.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clickPhone();
      }
    });
    layout.findViewById(R.id.btn_my_order).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clickOrder();
      }
    });
  }

  private void clickOrder() {
    getV().clickAccountOrder();
  }

  /**
   * ACTION_VIEW with a tel: URI opens the dialer with the label's number filled in; it does not
   * place the call.
   */
  private void clickPhone() {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + tv_order_server_phone.getText()));
    startActivity(intent);
  }

  /**
   * Runs after initView, so tv_order_success_title has already been looked up.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    tv_order_success_title.setText(getV().getPaySuccessTitle());
  }

  public void clickSaveQcode() {
    String path = getV().getSaveQcodePath();
    boolean save = saveImageViewToLocal(iv_order_qcode, path);
    if (save) getV().toast("保存成功：" + path);
    else getV().toast("保存失败");
  }

  /**
   * The drawing cache gives a bitmap of what the ImageView shows, which is written as PNG; PNG
   * ignores the quality value 90. The method returns true only if the write and close finish. Any
   * exception, including a null bitmap, returns false, and the cache is switched off on both
   * paths.
   */
  public boolean saveImageViewToLocal(ImageView iv, String savePath) {
    boolean result = false;

    iv.setDrawingCacheEnabled(true);
    Bitmap bitmap = iv.getDrawingCache();

    File f = new File(savePath);

    FileOutputStream out = null;
    try {
      out = new FileOutputStream(f);
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.flush();
      out.close();
      iv.setDrawingCacheEnabled(false);
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
      iv.setDrawingCacheEnabled(false);
    } finally {
      // Closes the stream when the try failed before its own close. After a successful run this is
      // a second close, whose errors are ignored.
      if (out != null) {
        try {
          out.close();
        } catch (Exception ignored) {
        }
      }
    }

    return result;
  }
}
