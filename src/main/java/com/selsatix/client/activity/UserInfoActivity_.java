/*
 * Binds UserInfoActivity to activity_user_info and moves two of its methods between threads. The
 * shared-preferences helper is injected before the base onCreate. Setting the layout then runs
 * onViewChanged, which binds eight view fields, forwards eight clickable views to the base class's
 * handlers and calls afterViews. uploadImage runs its base version on a background executor, while
 * requestUploadImage posts its base version to the main thread.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import com.selsatix.client.R;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;
import com.selsatix.client.view.CircleImageView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * UserInfoActivity. The manifest and the callers use this class, not the base class.
 */
public final class UserInfoActivity_ extends UserInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the activity is constructed, so anything posted to it runs on
     * the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so init_ registers on it; the old notifier is restored
        // after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_user_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // sp is set before the base onCreate, so that method can already use it; it is obtained
        // with this activity as context.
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
        tv_user_guardian = ((TextView) hasViews.findViewById(R.id.tv_user_guardian));
        tv_baby_gender = ((TextView) hasViews.findViewById(R.id.tv_baby_gender));
        tv_user_nickname = ((TextView) hasViews.findViewById(R.id.tv_user_nickname));
        tv_baby_name = ((TextView) hasViews.findViewById(R.id.tv_baby_name));
        tv_baby_age = ((TextView) hasViews.findViewById(R.id.tv_baby_age));
        // The cast throws ClassCastException if the layout holds a view of a different type under
        // this id.
        iv_user_image = ((CircleImageView) hasViews.findViewById(R.id.iv_user_image));
        // layout_user_nickname and layout_user_guardian are both bound as fields and also given
        // click listeners below.
        layout_user_nickname = ((LinearLayout) hasViews.findViewById(R.id.layout_user_nickname));
        layout_user_guardian = ((LinearLayout) hasViews.findViewById(R.id.layout_user_guardian));
        {
            // A missing id skips the listener without error; the same holds for every block below.
            View view = hasViews.findViewById(R.id.layout_user_image);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoActivity_.this.clickUserImage();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_baby_age);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoActivity_.this.clickBabyAge();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_baby_name);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoActivity_.this.clickBabyName();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_user_nickname);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoActivity_.this.clickUserNickName();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_baby_gender);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoActivity_.this.clickBabyGender();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_user_guardian);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoActivity_.this.clickUserGuardian();
                    }

                }
                );
            }
        }
        {
            // Here btn_title_right submits the profile, while in SuppleInfoActivity_ the same id
            // triggers the skip handler.
            View view = hasViews.findViewById(R.id.btn_title_right);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoActivity_.this.clickSubmitProfile();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_title_left);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserInfoActivity_.this.clickBack();
                    }

                }
                );
            }
        }
        // Runs after all eight fields and eight listeners above are set.
        afterViews();
    }

    @Override
    public void uploadImage(final String path) {
        // Returns at once; the base uploadImage runs on an executor thread with path captured as
        // final, so it must not touch views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    UserInfoActivity_.super.uploadImage(path);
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
    public void requestUploadImage(final File file) {
        // Posted to the main thread so that code in the background upload task may call it; the
        // base call runs later, even if the caller is already on the main thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                UserInfoActivity_.super.requestUploadImage(file);
            }

        }
        );
    }


}
