/*
 * Builds the city picker screen on top of CityActivity. init_ registers the activity with this
 * instance's notifier and sets sp before the base onCreate. The later setContentView triggers
 * onViewChanged, which binds a name and a description label for each of the two cities and makes
 * both city rows call the same clickCity method. afterViews runs last, once the labels are bound.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * CityActivity. The manifest and the callers use this class, not the base class.
 */
public final class CityActivity_ extends CityActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to the notifier that is current at that
        // moment, which is why ours is swapped in around init_ and super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // sp is set here, ahead of super.onCreate, so the base onCreate can already use it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The labels are bound only by this call, so they are null during the base onCreate.
        setContentView(R.layout.activity_city);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        sp = BabymapSharedPreferences_.getInstance_(this);
    }

    /**
     * All three setContentView overloads notify, so binding happens whichever one is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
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
        // A missing id leaves the field null and a non-TextView throws ClassCastException; there
        // is no check.
        tv_city_name_sh = ((TextView) hasViews.findViewById(R.id.tv_city_name_sh));
        tv_city_name_bj = ((TextView) hasViews.findViewById(R.id.tv_city_name_bj));
        tv_city_desc_sh = ((TextView) hasViews.findViewById(R.id.tv_city_desc_sh));
        tv_city_desc_bj = ((TextView) hasViews.findViewById(R.id.tv_city_desc_bj));
        {
            View view = hasViews.findViewById(R.id.layout_city_sh);
            if (view!= null) {
                // Both rows get listeners that differ in nothing but the view they are attached
                // to.
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The clicked view is passed on, and it is the only thing clickCity gets
                        // to tell the two rows apart.
                        CityActivity_.this.clickCity(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_city_bj);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CityActivity_.this.clickCity(view);
                    }

                }
                );
            }
        }
        // Reached only after both labels and both row handlers are bound.
        afterViews();
    }

}
