/*
 * Contract for tracking item views of type T and switching their edit state, a shake animation
 * plus a delete button, either for one view or for every tracked view.
 */
package com.selsatix.client.delegate;

public interface ContactsDelegate<T> {

    void putView(T shakeView);

    void putView(int position, T shakeView);

    void removeView(T shakeView);

    void removeView(int position);

    void startShakeAnimator(T shakeView);

    void startAllShakeAnimator();

    void cancelShakeAnimator(T shakeView);

    void cancelAllShakeAnimator();

    void showDeleteButton(T shakeView);

    void showAllDeleteButton();

    void hideDeleteButton(T shakeView);

    void hideAllDeleteButton();

    void openAllItemEditStatus();

    void closeAllItemEditStatus();
}
