/*
 * Fills in HomeRecommendFragment's shared-preferences helper and filter service, then its views
 * and two listeners, and then runs afterViews. In onCreate, init_ registers this fragment on its
 * own notifier and obtains the two helpers from the host activity, so they exist before the base
 * onCreate runs. onCreateView falls back to fragment_home_recommend when the base class returns no
 * view. onViewCreated fires the notifier, which calls onViewChanged to look up the views and
 * attach the listeners.
 */
package com.selsatix.client.fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.service.DrawerActivityFilterService_;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * HomeRecommendFragment. Callers create this class, not the base class.
 */
public final class HomeRecommendFragment_ extends HomeRecommendFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier for the duration of init_ and super.onCreate, then
        // puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses getActivity(), which is already attached by the time onCreate runs, so both helpers
        // are ready for the base class's onCreate.
        sp = BabymapSharedPreferences_.getInstance_(getActivity());
        filterService = DrawerActivityFilterService_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only when the base class returns null does the default layout get inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so contentView_ is in place for the lookups.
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
        // Every lookup gives null for an id that is missing from the layout. A cast to the wrong
        // view type throws ClassCastException.
        content_frame = hasViews.findViewById(R.id.content_frame);
        drawer_home = ((DrawerLayout) hasViews.findViewById(R.id.drawer_layout));
        drawer_menu_content = hasViews.findViewById(R.id.drawer_menu_content);
        listview = ((PullRefreshListView) hasViews.findViewById(R.id.listview));
        layout_title_view = hasViews.findViewById(R.id.layout_title_view);
        rg_age_filter = ((RadioGroup) hasViews.findViewById(R.id.rg_age_filter));
        rg_sort_type = ((RadioGroup) hasViews.findViewById(R.id.rg_sort_type));
        rb_default = ((RadioButton) hasViews.findViewById(R.id.rb_default));
        {
            // rb_distance is not stored in a field. Only its check listener is set, and the null
            // check skips the wiring if the layout lacks the view.
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.rb_distance));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Gets called on both checking and unchecking, with isChecked telling
                        // which one happened.
                        HomeRecommendFragment_.this.checkedChangeDistance(buttonView, isChecked);
                    }

                }
                );
            }
        }
        {
            // A plain View lookup is enough because only a click listener is needed.
            View view = hasViews.findViewById(R.id.tv_header_title);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeRecommendFragment_.this.clickActivityTitle();
                    }

                }
                );
            }
        }
        // Runs last, after all eight fields and both listeners are set.
        afterViews();
    }

}
