/*
 * Binds MerchantFragment's category RadioGroup, content frame and indicator view, hooks the search
 * click, and runs afterViews. onCreate installs this fragment's notifier so that init_ can
 * register on it, and restores the previous one after the base onCreate. onCreateView inflates
 * fragment_merchant only when the base class returns null, and keeps the view for findViewById.
 * onViewCreated fires the notifier, which runs onViewChanged once the views exist.
 */
package com.selsatix.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.selsatix.client.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * MerchantFragment. Callers create this class, not the base class.
 */
public final class MerchantFragment_ extends MerchantFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier, and the notifier returned here is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may provide its view itself. The fallback inflation happens only on null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_merchant, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated has returned, when contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Looks the view up in this fragment's content view; null before onCreateView.
     */
    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Gives null for an id the layout does not have, and a view of another type makes the cast
        // throw ClassCastException.
        rg_merchant_category = ((RadioGroup) hasViews.findViewById(R.id.rg_merchant_category));
        fragment_content = ((FrameLayout) hasViews.findViewById(R.id.fragment_content));
        // Kept as a plain View because the code here needs no more than that.
        layout_indicator_category = hasViews.findViewById(R.id.layout_indicator_category);
        {
            // iv_header_other is not stored. It only receives the click listener, and that is
            // skipped if the view is absent.
            View view = hasViews.findViewById(R.id.iv_header_other);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MerchantFragment_.this.clickMerchantSearch();
                    }

                }
                );
            }
        }
        // Runs after the three fields and the click listener are set.
        afterViews();
    }

}
