/*
 * Four calls to show loading, a loading dialog or an error, and to hide loading.
 */
package com.selsatix.client.interfaces;

public interface ILoadingView {
  void showLoading();

  void showLoadingDialog(CharSequence loadingMsg);

  void hideLoading();

  void showError(CharSequence errorMsg);
}
