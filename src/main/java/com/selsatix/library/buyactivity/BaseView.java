/*
 * Host side that the fragments use to show short text messages.
 */
package com.selsatix.library.buyactivity;

/**
 * Description:强制实现了Toast的view
 */

public interface BaseView {
  void toast(CharSequence msg);
}
