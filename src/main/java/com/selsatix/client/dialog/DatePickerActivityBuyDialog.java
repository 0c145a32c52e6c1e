/*
 * Date picker dialog docked at the bottom of the screen that passes the chosen day, as epoch
 * milliseconds, to an OnDialogResultCallBack on confirm. The constructor stores the initial,
 * minimum and maximum dates, sets up the window and views, then runs afterViews, which starts the
 * picker and applies its limits. The change listener keeps selectDate in step with the wheels
 * until confirm reads it. A zero minDate or maxDate selects a default limit.
 */
package com.selsatix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.library.buyactivity.dialog.OnDialogResultCallBack;

import java.util.Calendar;
import java.util.Date;

public class DatePickerActivityBuyDialog extends Dialog {

    private View tvCancel;
    private TextView tvTitle;
    DatePicker datePicker;

    /**
     * The day shown: initDate until the user moves the picker.
     */
    private long selectDate;

    /**
     * Years subtracted from the initial day to form the default lower limit when minDate is 0.
     */
    public final int MAX_AGE = 16;

    private long initDate;
    private long minDate;
    private long maxDate;

    protected OnDialogResultCallBack onDialogResultCallBack;


    public DatePickerActivityBuyDialog(Context context, long date, long minDate, long maxDate, String title) {
        super(context, R.style.Theme_Dialog_NoTitle_Enabled);
        setContentView(R.layout.dialog_date_picker);

        setCanceledOnTouchOutside(true);
        this.initDate = date;
        this.minDate = minDate;
        this.maxDate = maxDate;


        // Window setup and view lookup must precede afterViews, which uses datePicker and the
        // confirm view.
        setGravityBottom();
        initView();
        tvTitle.setText(title);
        afterViews();
    }

    private void initView() {
        tvCancel = findViewById(R.id.v_dialog_cancel);
        tvTitle = (TextView) findViewById(R.id.v_dialog_title);
        datePicker = (DatePicker) findViewById(R.id.picker);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void afterViews() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(initDate));
        // The listener rebuilds the day on a fresh Calendar, so after any change selectDate
        // carries the current time of day rather than initDate's.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar instance = Calendar.getInstance();
                instance.set(year, monthOfYear, dayOfMonth);
                selectDate = instance.getTimeInMillis();
            }
        });
        // Seeded from initDate so that confirming without touching the wheels returns the initial
        // value unchanged.
        selectDate = initDate;
        if (minDate == 0) {
            Calendar minDateCalendar = Calendar.getInstance();
            // Same month and day, sixteen years back: an initial day in year Y gives a lower limit
            // in year Y − 16.
            minDateCalendar.set(c.get(Calendar.YEAR) - MAX_AGE, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePicker.setMinDate(minDateCalendar.getTimeInMillis());
        } else {
            datePicker.setMinDate(minDate);
        }
        if (maxDate == 0) {
            // The default upper limit is the moment afterViews runs, so later days cannot be
            // picked.
            datePicker.setMaxDate(System.currentTimeMillis());
        } else {
            datePicker.setMaxDate(maxDate);
        }

        findViewById(R.id.v_dialog_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogResultCallBack.onDialogResult(selectDate);
            }
        });

    }

    @Deprecated
    public void setMaxDate(long maxDate) {
        if (maxDate != 0)
            datePicker.setMaxDate(maxDate);
    }

    @Deprecated
    public void setMinDate(long minDate) {
        if (minDate != 0) {
            // A minimum later than the initial day is clamped to initDate, keeping the initial day
            // in range; zero leaves the limit from afterViews in place.
            if (minDate > initDate)
                datePicker.setMinDate(initDate);
            else
                datePicker.setMinDate(minDate);
        }
    }

    public long getSelectDate() {
        // Holds initDate, the last init value or the last wheel change, whichever came last.
        return selectDate;
    }

    /**
     * This resets the shown date and re-registers the change listener. selectDate takes the new
     * value until the next change.
     */
    public void init(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), (view, year, monthOfYear, dayOfMonth) -> {
            Calendar instance = Calendar.getInstance();
            instance.set(year, monthOfYear, dayOfMonth);
            selectDate = instance.getTimeInMillis();
        });
        selectDate = time;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancel();
    }

    public void setGravityBottom() {
        // Full width and content height keep the dialog across the bottom edge, and the window
        // uses the anim_bottom animation style.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_bottom);
    }

    public OnDialogResultCallBack getOnDialogResultCallBack() {
        return onDialogResultCallBack;
    }

    public void setOnDialogResultCallBack(OnDialogResultCallBack onDialogResultCallBack) {
        this.onDialogResultCallBack = onDialogResultCallBack;
    }
}
