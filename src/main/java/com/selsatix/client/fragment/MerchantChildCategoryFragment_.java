/*
 * Binds MerchantChildCategoryFragment's grid and its item clicks, then runs afterViews. onCreate
 * puts this fragment's notifier in place while init_ registers the fragment and the base onCreate
 * runs, then restores the previous one. onCreateView inflates fragment_merchant_child_category
 * only if the base class returned no view, and stores it for findViewById. onViewCreated fires the
 * notifier, which leads to onViewChanged.
 */
package com.selsatix.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selsatix.client.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * MerchantChildCategoryFragment. Callers create this class, not the base class.
 */
public final class MerchantChildCategoryFragment_ extends MerchantChildCategoryFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so it can be restored once the base onCreate returns.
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
        // Prefers a view supplied by the base class and inflates the default layout only on null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_merchant_child_category, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so contentView_ is already set for the lookups.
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
        // Gives null if the layout lacks this id, and throws ClassCastException if the view is not
        // a GridView.
        gv_merchant_class = ((GridView) hasViews.findViewById(R.id.gv_merchant_class));
        {
            // Looks the same view up again as an AdapterView, the type that owns
            // setOnItemClickListener. The null check skips the listener when the view is absent.
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.gv_merchant_class));
            if (view!= null) {
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Forwards only the position. The parent, the row view and the row id are
                        // dropped.
                        MerchantChildCategoryFragment_.this.itemClickChildCategory(position);
                    }

                }
                );
            }
        }
        // Runs after the grid and its listener are set.
        afterViews();
    }

}
