package com.selsatix.client.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * An image of a web page that one may pick. Observable, so that a bound row
 * follows its selection.
 */
public class ImageSelectDataBindingModel extends BaseObservable {

    private String image;
    private boolean selected;

    public ImageSelectDataBindingModel(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Id 34 is "selected" in DataBinderMapper's keys.
        notifyPropertyChanged(34);
    }
}
