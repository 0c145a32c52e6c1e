/*
 * Describes one welfare card: its image, the level needed to open it, and whether it opens a
 * native screen or an HTML page, with a target field for each. It is Serializable, and every field
 * except targetHtmlUrl has a setter.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A welfare card: who may open it, and the screen or page it opens.
 */
public class AdditionalFlexSingleWelfareModel implements Serializable {

    /**
     * NATIVE and HTML are the only two kinds, so a card with a null actionType is of neither kind.
     */
    public enum ActionTypeEnum {
        NATIVE,
        HTML
    }

    /**
     * Declared in the order PERMIT_ALL, NORMAL, VIP. Reordering the constants changes their
     * ordinals.
     */
    public enum AuthorizationLevelEnum {
        PERMIT_ALL,
        NORMAL,
        VIP
    }

    private String imageUrl;
    private AuthorizationLevelEnum authorizationLevel;
    private ActionTypeEnum actionType;
    /**
     * Has both a getter and a setter, unlike targetHtmlUrl.
     */
    private String targetAndroidsActionName;
    private String targetHtmlUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public AuthorizationLevelEnum getAuthorizationLevel() {
        return authorizationLevel;
    }

    public void setAuthorizationLevel(AuthorizationLevelEnum authorizationLevel) {
        this.authorizationLevel = authorizationLevel;
    }

    public ActionTypeEnum getActionType() {
        return actionType;
    }

    public void setActionType(ActionTypeEnum actionType) {
        this.actionType = actionType;
    }

    public String getTargetAndroidsActionName() {
        return targetAndroidsActionName;
    }

    public void setTargetAndroidsActionName(String targetAndroidsActionName) {
        this.targetAndroidsActionName = targetAndroidsActionName;
    }

    /**
     * Has no setter here, so the value comes only from outside this class.
     */
    public String getTargetHtmlUrl() {
        return targetHtmlUrl;
    }
}
