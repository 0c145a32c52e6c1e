/*
 * Wraps InputService so its touch, hide-input and error calls are posted to the main looper and
 * run later on the UI thread, not during the caller's call. The constructor passes the context to
 * InputService and also stores it, and rebind assigns a new one to the inherited context field.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

public final class InputService_
    extends InputService {

  private Context context_;
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private InputService_(Context context) {
    super(context);
    context_ = context;
    init_();
  }

  public static InputService_ getInstance_(Context context) {
    return new InputService_(context);
  }

  private void init_() {
    context = context_;
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  public void onTouchEvent(final MotionEvent event) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
        InputService_.super.onTouchEvent(event);
      }
    });
  }

  @Override
  public void setTextInputGone(final TextView tv) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
        InputService_.super.setTextInputGone(tv);
      }
    });
  }

  @Override
  public void setInputError(final TextView tv, final String errInfo) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
        InputService_.super.setInputError(tv, errInfo);
      }
    });
  }
}
