/*
 * Binds SettingActivity to activity_setting and moves some of its methods onto other threads.
 * onCreate registers this activity with its own notifier and then sets the layout. That runs
 * onViewChanged, which binds the fields, forwards eight clickable views to the base class's
 * handlers and calls afterViews. cleanCache and setCacheSizeByView are overridden to run their
 * base versions on a background executor. setCacheText and toast are overridden to run their base
 * versions on the main thread, so callers get the right thread without handling it themselves.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selsatix.client.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * SettingActivity. The manifest and the callers use this class, not the base class.
 */
public final class SettingActivity_ extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the activity is constructed, so anything posted to it from any
     * thread runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap around init_ and the base onCreate makes the registration land on this
        // activity's notifier; the old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the base onCreate returns, so afterViews runs after it.
        setContentView(R.layout.activity_setting);
    }

    private void init_(Bundle savedInstanceState) {
        // No services are injected here, only the listener registration, which depends on the swap
        // in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // These three are kept as plain View fields and also receive click listeners below, so
        // each is looked up twice.
        layout_setting_phone = hasViews.findViewById(R.id.layout_setting_phone);
        layout_setting_pwd = hasViews.findViewById(R.id.layout_setting_pwd);
        layout_setting_cache = hasViews.findViewById(R.id.layout_setting_cache);
        tv_setting_phone = ((TextView) hasViews.findViewById(R.id.tv_setting_phone));
        tv_setting_cache = ((TextView) hasViews.findViewById(R.id.tv_setting_cache));
        btn_setting_logout = ((Button) hasViews.findViewById(R.id.btn_setting_logout));
        {
            // A missing id skips the listener without error; the same holds for every block below.
            View view = hasViews.findViewById(R.id.layout_setting_pwd);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SettingActivity_.this.clickModifyPassword();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_setting_phone);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SettingActivity_.this.clickModifyPhone();
                    }

                }
                );
            }
        }
        {
            // The feedback, agreement, disclaimer and about views have no fields here; they are
            // looked up only to attach listeners.
            View view = hasViews.findViewById(R.id.layout_setting_feedback);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SettingActivity_.this.clickFeedback();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_setting_agreement);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SettingActivity_.this.clickAgreement();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_setting_disclaimer);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SettingActivity_.this.clickDisclaimer();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_setting_about);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SettingActivity_.this.clickAbout();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_setting_cache);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SettingActivity_.this.clickCache();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_setting_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SettingActivity_.this.clickLogout();
                    }

                }
                );
            }
        }
        // Runs after every field and listener above is set.
        afterViews();
    }

    @Override
    public void cleanCache() {
        // Returns at once; the base cleanCache runs later on an executor thread with zero delay,
        // so it must not touch views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SettingActivity_.super.cleanCache();
                } catch (final Throwable e) {
                    // Errors go to the worker thread's default uncaught-exception handler, so they
                    // are reported rather than lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void setCacheSizeByView() {
        // Same pattern as cleanCache: the base method runs asynchronously off the main thread, and
        // its errors are routed the same way.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SettingActivity_.super.setCacheSizeByView();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void setCacheText(final String text) {
        // Posting defers the base call even when the caller is already on the main thread, so the
        // text changes after the current callback returns, not immediately.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SettingActivity_.super.setCacheText(text);
            }

        }
        );
    }

    @Override
    public void toast(final String text) {
        // Posted to the main thread so that code running in the background tasks above can call
        // it; the text is captured as a final parameter.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SettingActivity_.super.toast(text);
            }

        }
        );
    }


}
