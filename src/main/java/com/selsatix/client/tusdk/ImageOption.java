package com.selsatix.client.tusdk;

import org.lasque.tusdk.modules.components.edit.TuEditActionType;

/**
 * One editor action offered under the image: its icon, its label and the TuSDK action it opens.
 */
public class ImageOption {
    private int iconRes;
    private String label;
    private TuEditActionType actionType;

    public ImageOption(int iconRes, String label, TuEditActionType actionType) {
        this.iconRes = iconRes;
        this.label = label;
        this.actionType = actionType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public TuEditActionType getActionType() {
        return actionType;
    }
}
