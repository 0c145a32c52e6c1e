/*
 * Year-and-month picker dialog with two wheels: years from 2000 through the current year and
 * months 1 to 12, each label ending in a unit character. Adapters are filled on the first show, or
 * rebuilt by showByRefresh. getSelectDate strips the suffixes from the current wheel items and
 * parses the numbers back into a timestamp. Callers attach their own confirm handler, and cancel
 * dismisses by default.
 */
package com.selsatix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.StringWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 生日选择，只选择年月，选择框弹出框。
 */

public class DobPickerDialog extends Dialog implements View.OnClickListener {
    /**
     * 月
     */
    private WheelView wv_month;
    /**
     * 年
     */
    private WheelView wv_year;

    /**
     * Lower bound of the year wheel; the upper bound is read from the clock on each getYearData
     * call.
     */
    private final int minYear = 2000;

    public DobPickerDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DobPickerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);

    }

    protected DobPickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_picker_dob);
        // The cancel button starts with this dialog as its listener; setCanceButtonListener
        // replaces it.
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        wv_year = (WheelView) findViewById(R.id.wv_year);
        wv_month = (WheelView) findViewById(R.id.wv_month);
    }

    /**
     * 取消按钮
     */
    public void setCanceButtonListener(View.OnClickListener onClickListener) {
        // Replaces the default handler, so the dialog no longer cancels itself on this button
        // unless the new listener does.
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(onClickListener);
    }

    /**
     * 确定按钮
     */
    public void setConfirmButtonListener(View.OnClickListener onClickListener) {
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(onClickListener);
    }

    @Override
    public void show() {
        // Adapters are set only once, so a dialog shown again keeps its first year list even after
        // the year changes; showByRefresh rebuilds both.
        if (wv_year.getAdapter() == null)
            wv_year.setAdapter(new StringWheelAdapter(getYearData()));
        if (wv_month.getAdapter() == null)
            wv_month.setAdapter(new StringWheelAdapter(getMonthData()));
        super.show();
    }

    /**
     * This rebuilds both adapters and resets their data, then shows the dialog.
     */
    public void showByRefresh() {
        wv_year.setAdapter(new StringWheelAdapter(getYearData()));
        wv_month.setAdapter(new StringWheelAdapter(getMonthData()));
        super.show();
    }

    public List<String> getYearData() {
        List<String> year = new ArrayList<>();
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = minYear; i <= maxYear; i++) {
            year.add(i + "年");
        }
        return year;
    }

    public long getSelectDate() {
        // Depends on the label format from getYearData and getMonthData, and the adapters must
        // already be set, so call this only after show or showByRefresh.
        int year = Integer.parseInt(((String) wv_year.getAdapter().getItem(wv_year.getCurrentItem())).replace("年", ""));
        int month = Integer.parseInt(((String) wv_month.getAdapter().getItem(wv_month.getCurrentItem())).replace("月", ""));
        Calendar calendar = Calendar.getInstance();
        // The parsed month is 1-based but Calendar months are 0-based, and day 0 rolls back one
        // day. The result is the last day of the chosen month at midnight: for year Y and 3月,
        // set(Y, 3, 0) means the day before April 1, which is March 31.
        calendar.set(year, month, 0, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    public List<String> getMonthData() {
        List<String> month = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            month.add(i + "月");
        }
        return month;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id is handled here; confirm clicks go to the listener set through
        // setConfirmButtonListener.
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                cancel();
                break;
        }
    }
}
