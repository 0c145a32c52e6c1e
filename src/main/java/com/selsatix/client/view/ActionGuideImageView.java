/*
 * Overlay that shows one-time guide panes for the home, contacts, account and web-pin pages.
 * showActionGuide makes the overlay visible and picks a pane. Each pane is inflated lazily from
 * its ViewStubCompat on first use and cached in a field. Later calls only toggle visibility.
 * Showing a pane clears its matching "show guide" preference flag. Tapping the home pane leads to
 * a second home pane, and tapping that hides the overlay. The contacts and account panes close the
 * overlay on their first tap.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.support.v7.widget.ViewStubCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.selsatix.client.R;
import com.selsatix.client.utils.android.ViewUtil;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

public class ActionGuideImageView extends RelativeLayout {

    /**
     * Picks which guide pane showActionGuide reveals.
     */
    public enum PageType {
        HOME,
        CONTACTS,
        ACCOUNT,
        WEBPIN
    }

    /**
     * Null until the matching stub is inflated. The null checks below rely on this to inflate each
     * stub at most once, since a stub can't be inflated twice.
     */
    private View mHomeView, mHomeView2;
    private View mContactsView;
    private View mAccountView;
    private View mWebPinView;

    public ActionGuideImageView(Context context) {
        this(context, null);
    }

    public ActionGuideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionGuideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // Inflates the layout that holds the guide stubs. Panes are not inflated until their page
        // is shown.
        inflate(context, R.layout.layout_action_guide, this);
    }

    /**
     * Makes the overlay visible before choosing a pane, which inflateHome depends on because it
     * never sets the overlay visible itself.
     */
    public void showActionGuide(PageType pageType) {
        setVisibility(View.VISIBLE);
        switch (pageType) {
            case HOME:
                inflateHome();
                break;
            case CONTACTS:
                inflateContacts();
                break;
            case ACCOUNT:
                inflateAccount();
                break;
            case WEBPIN:
                inflateWebPin();
                break;
            default:
                break;
        }
    }

    private void inflateHome() {
        if (mHomeView == null) {
            // The stub is only found by id before its first inflate; afterwards the cached
            // mHomeView is used instead.
            ViewStubCompat mHomeViewStub = (ViewStubCompat) findViewById(R.id.vs_action_guide_home);
            mHomeView = mHomeViewStub.inflate();
            View btn = findViewById(R.id.btn_action_guide);
            // Each pane layout contains a button with id btn_action_guide. Renaming the button
            // just wired means the next findViewById(R.id.btn_action_guide) reaches the button in
            // the next inflated pane, not this one again.
            btn.setId(ViewUtil.generateViewId());
            View.OnClickListener l = v -> {
                mHomeView.setVisibility(GONE);
                inflateHome2();
            };
            btn.setOnClickListener(l);
            // Both the button and the whole pane advance the guide, so a tap anywhere on it
            // counts.
            mHomeView.setOnClickListener(l);
        }
        // Cleared each time the pane shows, not only on first inflation.
        BabymapSharedPreferences.getInstance(getContext()).putHomeGuide(false);
        mHomeView.setVisibility(View.VISIBLE);
        // Other panes are hidden so only one guide is visible at a time.
        if (mHomeView2 != null) {
            mHomeView2.setVisibility(View.GONE);
        }
        if (mContactsView != null) {
            mContactsView.setVisibility(View.GONE);
        }
        if (mAccountView != null) {
            mAccountView.setVisibility(View.GONE);
        }
    }

    private void inflateHome2() {
        if (mHomeView2 == null) {
            ViewStubCompat mHomeViewStub = (ViewStubCompat) findViewById(R.id.vs_action_guide_home_2);
            mHomeView2 = mHomeViewStub.inflate();
            View btn = findViewById(R.id.btn_action_guide);
            btn.setId(ViewUtil.generateViewId());
            // The last home step hides both the pane and the whole overlay.
            View.OnClickListener l = v -> {
                mHomeView2.setVisibility(GONE);
                setVisibility(GONE);
            };
            btn.setOnClickListener(l);
            mHomeView2.setOnClickListener(l);
        }
        // Needed here because this method is reached from a click, not through showActionGuide.
        setVisibility(View.VISIBLE);
        mHomeView2.setVisibility(View.VISIBLE);
        if (mHomeView != null) {
            mHomeView.setVisibility(View.GONE);
        }
        if (mContactsView != null) {
            mContactsView.setVisibility(View.GONE);
        }
        if (mAccountView != null) {
            mAccountView.setVisibility(View.GONE);
        }
    }

    private void inflateContacts() {
        if (mContactsView == null) {
            ViewStubCompat mContactsStub = (ViewStubCompat) findViewById(R.id.vs_action_guide_contacts);
            mContactsView = mContactsStub.inflate();
            View btn = findViewById(R.id.btn_action_guide);
            btn.setId(ViewUtil.generateViewId());
            View.OnClickListener l = v -> {
                mContactsView.setVisibility(GONE);
                setVisibility(GONE);
            };
            btn.setOnClickListener(l);
            mContactsView.setOnClickListener(l);
        }
        BabymapSharedPreferences.getInstance(getContext()).putFriendGuide(false);
        setVisibility(VISIBLE);
        mContactsView.setVisibility(View.VISIBLE);
        if (mHomeView != null) {
            mHomeView.setVisibility(View.GONE);
        }
        if (mHomeView2 != null) {
            mHomeView2.setVisibility(View.GONE);
        }
        if (mAccountView != null) {
            mAccountView.setVisibility(View.GONE);
        }
    }

    private void inflateAccount() {
        if (mAccountView == null) {
            ViewStubCompat mAccountStub = (ViewStubCompat) findViewById(R.id.vs_action_guide_account);
            mAccountView = mAccountStub.inflate();
            View btn = findViewById(R.id.btn_action_guide);
            btn.setId(ViewUtil.generateViewId());
            View.OnClickListener l = v -> {
                mAccountView.setVisibility(GONE);
                setVisibility(GONE);
            };
            btn.setOnClickListener(l);
            mAccountView.setOnClickListener(l);
        }
        BabymapSharedPreferences.getInstance(getContext()).putAccountGuide(false);
        setVisibility(View.VISIBLE);
        mAccountView.setVisibility(View.VISIBLE);
        if (mContactsView != null) {
            mContactsView.setVisibility(View.GONE);
        }
        if (mHomeView2 != null) {
            mHomeView2.setVisibility(View.GONE);
        }
        if (mHomeView != null) {
            mHomeView.setVisibility(View.GONE);
        }
    }

    private void inflateWebPin() {
        if (mWebPinView == null) {
            ViewStubCompat mWebPinStub = (ViewStubCompat) findViewById(R.id.vs_action_guide_web);
            mWebPinView = mWebPinStub.inflate();
            // Tapping hides only this pane; the overlay stays VISIBLE and the preference was
            // already cleared below.
            mWebPinView.setOnClickListener(v -> mWebPinView.setVisibility(GONE));
        }
        BabymapSharedPreferences.getInstance(getContext()).putWebPinGuide(false);
        setVisibility(VISIBLE);
        mWebPinView.setVisibility(VISIBLE);
    }

    /**
     * Consumes touches while the home, second home, contacts or account pane is visible, so they
     * don't reach views underneath. Otherwise it returns false and lets them through.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (mHomeView != null && mHomeView.getVisibility() == VISIBLE)
                || (mHomeView2 != null && mHomeView2.getVisibility() == VISIBLE)
                || (mContactsView != null && mContactsView.getVisibility() == VISIBLE)
                || (mAccountView != null && mAccountView.getVisibility() == VISIBLE);
    }
}
