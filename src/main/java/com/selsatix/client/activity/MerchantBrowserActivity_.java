package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.service.UmengSocialService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * MerchantBrowserActivity. The manifest and the callers use this class, not the base class.
 */
public final class MerchantBrowserActivity_ extends MerchantBrowserActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The base sets its content view through data binding and adds the toolbar after it, so
        // the views are bound once onCreate has made them all.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        umengSocialService = UmengSocialService_.getInstance_(this);
    }

    /**
     * HasViews asks for the non-generic form of the platform's findViewById.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btn_title_right = ((TextView) hasViews.findViewById(R.id.tv_activity_right));
        afterViews();
    }

}
