package com.selsatix.client.mvpview;

@Deprecated
public interface ILoadingView extends IBaseView {
    /** show the Loading UI */
    void showLoading();
    void showLoading(CharSequence tips);

    /** hide the Loading UI */
    void hideLoading();

    /**
     * Deprecated. The overload below takes the message to show.
     */
    @Deprecated
    void showError();
    void showError(CharSequence errorMessage);
}
