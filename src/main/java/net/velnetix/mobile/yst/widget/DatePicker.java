package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 年、月、日三个 NumberPicker 横向排列的日期选择控件，选中的日期保存在 calendar 中，
 * 月份按 Calendar 从 0 开始。
 */
public class DatePicker extends LinearLayout {

    final Calendar calendar = Calendar.getInstance();
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final String[] monthNames = new String[12];

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        NumberFormatter twoDigits = new TwoDigitFormatter();
        for (int i = 0; i < 12; i++) {
            monthNames[i] = twoDigits.format(i + 1);
        }
        yearPicker = new NumberPicker(context);
        yearPicker.setOnChangeListener(new YearChangeListener(this));
        monthPicker = new NumberPicker(context);
        monthPicker.setOnChangeListener(new MonthChangeListener(this));
        dayPicker = new NumberPicker(context);
        dayPicker.setFormatter(twoDigits);
        dayPicker.setOnChangeListener(new DayChangeListener(this));
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(yearPicker, lp);
        addView(monthPicker, new LayoutParams(lp));
        addView(dayPicker, new LayoutParams(lp));
        updatePickers();
    }

    /** 按 calendar 刷新三个选择器的范围和值 */
    void updatePickers() {
        int year = calendar.get(Calendar.YEAR);
        yearPicker.setRange(Math.min(1900, year), Math.max(2100, year));
        yearPicker.setValue(year);
        monthPicker.setRange(0, 11, monthNames);
        monthPicker.setValue(calendar.get(Calendar.MONTH));
        dayPicker.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DATE));
    }

    /** @param month 从 0 开始的月份 */
    public void setYearMonth(int year, int month) {
        // 先退到 1 日再换年月，避免 31 日换到小月时进位到下个月
        int day = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        updatePickers();
    }

    /** 年、月是否可选 */
    public void setYearAndMouthEnable(boolean enable) {
        yearPicker.setEnabled(enable);
        monthPicker.setEnabled(enable);
    }

    /** 是否显示日 */
    public void setDayShow(boolean show) {
        dayPicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** @return 从 0 开始的月份 */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DATE);
    }
}
