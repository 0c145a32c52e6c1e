/*
 * Builds the merchant list screen at runtime. onCreate makes this instance's notifier current,
 * registers itself and injects the shared preferences bean, then runs the base class's onCreate
 * and sets the layout. Setting the layout calls onViewChanged, which fills the base class's list,
 * filter and arrow fields, hooks the sort and age labels to their handlers, and finishes with
 * afterViews.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * MerchantListActivity. The manifest and the callers use this class, not the base class.
 */
public final class MerchantListActivity_ extends MerchantListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be current before init_ runs, because registration goes to whichever
        // notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The injection has already run, so sp is set by the time the base class's onCreate
        // executes.
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back limits this one to init_ and the base onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the overridden setContentView below, which is what triggers
        // onViewChanged.
        setContentView(R.layout.activity_merchant_list);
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
        // Every call rebinds the fields, attaches the listeners again and reruns afterViews.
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
        // If an id is absent, the field is left null, since casting null succeeds; a view of the
        // wrong type throws ClassCastException instead.
        listview = ((PullRefreshListView) hasViews.findViewById(R.id.listview));
        layout_merchant_filter = ((LinearLayout) hasViews.findViewById(R.id.layout_merchant_filter));
        rb_merchant_age = ((TextView) hasViews.findViewById(R.id.rb_merchant_age));
        rb_merchant_sort = ((TextView) hasViews.findViewById(R.id.rb_merchant_sort));
        iv_arrow_merchant_age = ((ImageView) hasViews.findViewById(R.id.iv_arrow_merchant_age));
        iv_arrow_merchant_sort = ((ImageView) hasViews.findViewById(R.id.iv_arrow_merchant_sort));
        rg_merchant_filter = ((ViewGroup) hasViews.findViewById(R.id.rg_merchant_filter));
        {
            // This looks the view up again, separately from the field; if the view is missing, no
            // listener is set and checkedSort never runs.
            View view = hasViews.findViewById(R.id.rb_merchant_sort);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MerchantListActivity_.this.checkedSort(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rb_merchant_age);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MerchantListActivity_.this.checkedAge(view);
                    }

                }
                );
            }
        }
        // afterViews is called last, so it sees every field bound and both listeners in place.
        afterViews();
    }

}
