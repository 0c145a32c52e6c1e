/*
 * Turns BespeakSuccessActivity into a working screen with one button. onCreate swaps in this
 * instance's notifier, registers the activity in init_, runs the base onCreate, restores the old
 * notifier and sets the success layout. That last call triggers onViewChanged, which points the
 * btn_bron button at clickBespeakOrder and then calls afterViews, so the click can only fire once
 * the views exist.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * BespeakSuccessActivity. The manifest and the callers use this class, not the base class.
 */
public final class BespeakSuccessActivity_ extends BespeakSuccessActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration made in init_ goes to the notifier that is current then, so this one must
        // be swapped in first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_bespeak_success);
    }

    private void init_(Bundle savedInstanceState) {
        // No injected fields or afterInject here; registration is all init_ does.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so setting the content again adds a fresh listener and runs
        // afterViews a second time.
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
        {
            View view = hasViews.findViewById(R.id.btn_bron);
            // When the layout lacks this button nothing is wired and no exception is thrown.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Goes through the outer instance, since the parameter named view hides
                        // any field of that name.
                        BespeakSuccessActivity_.this.clickBespeakOrder();
                    }

                }
                );
            }
        }
        afterViews();
    }

}
