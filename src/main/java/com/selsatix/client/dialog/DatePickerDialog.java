/*
 * Lets the user pick a day in a bottom-placed dialog and reports it as epoch milliseconds. The
 * constructors store the initial, minimum and maximum dates, then afterViews sets up the
 * DatePicker with those limits, tracks each change in selectDate, and hands selectDate to
 * onDialogResultCallBack when the confirm text is tapped. A zero minimum means sixteen years
 * before the initial date and a zero maximum means the time the dialog is built.
 */
package com.selsatix.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.selsatix.client.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器对话框
 */
public class DatePickerDialog extends BaseDialog  {

    private long initDate;
    private long minDate, maxDate;

	public DatePickerDialog(Context context) {
        // Starts at now with both limits at zero, so the defaults in afterViews apply.
        this(context, System.currentTimeMillis(),0,0,"选择宝贝生日");
	}

    public DatePickerDialog(Context context, long initDate) {
        this(context, initDate,0,0,"选择宝贝生日");
    }

    /**
     * 按照格式选择最小日期 ， 最大日期，
     *
     * @param context
     * @param initDate 初始化日期
     * @param minDate  最小日期 ，当传入为0时，则最小日期为16岁，
     * @param maxDate  最大日期 ，当传入为0时，最大默认为当前时间
     * @param title 对话框标题
     */

	public DatePickerDialog(Context context, long initDate, long minDate, long maxDate,String title) {
		// The fields are set before afterViews runs, since it reads them to place the picker and
		// its limits.
		super(context,R.layout.dialog_date_picker);
        this.initDate = initDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        setDialogTitle(title);

        setGravityBottom();
        afterViews();
    }

	@Override
	public void afterViews() {

        datePicker = (DatePicker) findViewById(R.id.picker);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(initDate));
		datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
					// Calendar.getInstance keeps the current time of day, so a picked day yields
					// that day at the moment of the change, not at midnight.
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar selectCalendar = Calendar.getInstance();
                        selectCalendar.set(year, monthOfYear, dayOfMonth);
                        selectDate = selectCalendar.getTimeInMillis();
					}
				});
        // Confirming the date as first shown reports that date.
        selectDate = initDate;


        //最小日期不设置，或则设置为0，表示默认生日为16岁
        if (minDate == 0) {
            Calendar minCalendar  = Calendar.getInstance();
            // Counts from the initial date, not today: year Y, month M, day D gives Y-16, M, D, at
            // the current time of day.
            minCalendar.set(calendar.get(Calendar.YEAR) - 16, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.setMinDate(minCalendar.getTimeInMillis());
        }else{
            datePicker.setMinDate(minDate);
        }

        //最大日期不设置，或则设置为0，表示默认当前日期
        if (maxDate == 0) {
            // Read once when the dialog is built, so the limit does not advance while it stays
            // open.
            datePicker.setMaxDate(System.currentTimeMillis());
        }else{
            datePicker.setMaxDate(maxDate);
        }

        findViewById(R.id.tv_date_confirm).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Only reports the value; this listener does not close the dialog.
                onDialogResultCallBack.onDialogResult(selectDate);
			}
		});
	}

	/**
     * 设置最大日期
     *
     * @param maxDate
     */
    @Deprecated
	public void setMaxDate(long maxDate) {
		// Zero is ignored, leaving the limit set in afterViews.
		if (maxDate != 0) {
			datePicker.setMaxDate(maxDate);
		}
	}


    /**
     * 设置最小日期
     *
     * @param minDate
     */
    @Deprecated
	public void setMinDate(long minDate) {
		if (minDate != 0) {
            // A minimum later than the initial date is clamped to it: min 5000 with initDate 3000
            // sets 3000, so the starting day stays in range.
            if (minDate > initDate){
                datePicker.setMinDate(initDate);
            }else{
                datePicker.setMinDate(minDate);
            }
        }
	}

	/**
	 * The initial date, or the time given to init, until the user changes the picker; then the
	 * last picked day.
	 */
	public long getSelectDate() {
		return selectDate;
	}

    private long selectDate;
    DatePicker datePicker;

    /**
     * Moves the picker to time and attaches a fresh listener. The min and max limits are
     * unchanged.
     */
    public void init(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        datePicker.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),new DatePicker.OnDateChangedListener(){
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.set(year, monthOfYear, dayOfMonth);
                selectDate = selectCalendar.getTimeInMillis();
            }
        });
        // As in afterViews, an untouched picker reports time exactly.
        selectDate = time;
    }
}
