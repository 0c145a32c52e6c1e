/*
 * Declares the native operations a web page can call, one method per operation. Each method that
 * takes arguments carries a @JavaScript annotation listing, in order, a label for each parameter.
 * The methods with no parameters carry no annotation. Several string parameters name page-side
 * callbacks rather than carrying data.
 */
package com.selsatix.client.utils.babymap.js;

public interface BabymapJavaScript {

    @JavaScript("backCallbackName")
    void setBackCallbackName(String callbackName);

    @JavaScript("text")
    void setLeftButtonText(String text);

    @JavaScript("title")
    void setTitle(String title);

    /**
     * Labels pair with parameters by position, so the first labels title and the sixth labels
     * negativeButtonCallback. Adding or reordering a parameter means editing this list in step.
     */
    @JavaScript({"title", "content", "positiveButton", "positiveButtonCallback", "negativeButton", "negativeButtonCallback"})
    void dialog(String title, String content, String positiveButton, String positiveButtonCallback, String negativeButton, String negativeButtonCallback);

    @JavaScript("optionJson")
    void showOptionDialog(String optionJson);

    @JavaScript("callbackName")
    void showCityDialog(String callbackName);

    @JavaScript("message")
    void toast(String message);

    @JavaScript("message")
    void showLoading(String message);

    /**
     * No annotation because there are no arguments to label, as with the other parameterless
     * methods here.
     */
    void cancelLoading();

    @JavaScript("confirmBackName")
    void showDatePickerDialog(String confirmBackName);

    @JavaScript({"phone", "password"})
    void login(String phone, String password);

    @JavaScript({"phone", "password", "verifyCode"})
    void resetPassword(String phone, String password, String verifyCode);

    /**
     * Labels cover a boolean and a String, so the annotation is not limited to string parameters.
     */
    @JavaScript({"visibility", "text"})
    void setRightButtonStyle(boolean visibility, String text);

    @JavaScript("enable")
    void setRightButtonEnable(boolean enable);

    @JavaScript("registerBody")
    void register(String registerBody);

    @JavaScript("registerBody")
    void registerWechat(String registerBody);

    void getRegisterUnionId();

    void logout();

    @JavaScript("enable")
    void setAutoTitleEnable(boolean enable);

    @JavaScript("enable")
    void setTitleBarAlphaEnable(boolean enable);

    @JavaScript("profileJson")
    void requestSaveProfile(String profileJson);

    void setShareButtonEnable();

    @JavaScript("shareOptionJson")
    void startShareDialog(String shareOptionJson);

    @JavaScript("phone")
    void startTelephone(String phone);

    void getAccountToken();

    @JavaScript("callbackName")
    void getApiUrl(String callbackName);

    @JavaScript("callbackName")
    void getAccountProfile(String callbackName);

    void close();

    void back();

    @JavaScript("callbackName")
    void getVersionName(String callbackName);

    @JavaScript("activityId")
    void startAddOrder(int activityId);

    @JavaScript("callbackName")
    void startImageSeletorComponent(String callbackName);

    @JavaScript("boardId")
    void deleteBoard(int profileId);

    /**
     * The labels come from the annotation, not the Java parameter names, so profileId goes out as
     * boardId and boardPrivacy as privacyLevel.
     */
    @JavaScript({"boardId", "boardName", "privacyLevel"})
    void saveBoard(int profileId,String boardName,String boardPrivacy);

    @JavaScript({"text", "callbackName"})
    void getSellingInitials(String text, String callbackName);
}
