package net.velnetix.mobile.yst.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 日历中的一天：画出日期数字和背景（选中、申报期限日、有标注、今天、节假日各有颜色），
 * 点击时交给 SelectListener。颜色取自 CalendarActivity。
 */
public class DayInfo extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Calendar date = Calendar.getInstance();
    private int month;
    private int day;
    private int currentMonth;
    private boolean isToday;
    private boolean isHoliday;
    private boolean isServiceDay;
    private boolean isMarked;
    private SelectListener itemClick;

    public DayInfo(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        setFocusable(true);
        setClickable(true);
    }

    public void setItemClick(SelectListener itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * @param month        从 0 开始的月份
     * @param currentMonth 当前显示的月份，不同月的日期用浅色
     */
    public void setDayData(int year, int month, int day, boolean isToday, boolean isHoliday,
                           boolean isServiceDay, int currentMonth, boolean isMarked) {
        this.month = month;
        this.day = day;
        this.isToday = isToday;
        this.isHoliday = isHoliday;
        this.isServiceDay = isServiceDay;
        this.currentMonth = currentMonth;
        this.isMarked = isMarked;
        date.clear();
        date.set(year, month, day);
    }

    /** 这一格的日期（零点） */
    public Calendar getDate() {
        return date;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (itemClick != null) {
            itemClick.onSelect(this);
        }
        return true;
    }

    /** 与 CalendarActivity 中选中的日期是同一天 */
    private boolean isChosen() {
        if (!(getContext() instanceof CalendarActivity)) {
            return false;
        }
        Calendar selected = ((CalendarActivity) getContext()).selectedCalendar;
        return selected.getTimeInMillis() != 0
                && selected.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                && selected.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean chosen = isChosen();
        int background;
        if (getContext() instanceof CalendarActivity) {
            CalendarActivity activity = (CalendarActivity) getContext();
            if (chosen) {
                background = CalendarActivity.blueColor;
            } else if (isServiceDay) {
                background = CalendarActivity.specialReminderColor;
            } else if (isMarked) {
                background = activity.commonReminderColor;
            } else if (isToday) {
                background = CalendarActivity.todayBgColor;
            } else if (isHoliday) {
                background = activity.holidayBgColor;
            } else {
                background = activity.dayBgColor;
            }
        } else {
            background = chosen ? CalendarActivity.blueColor : Color.WHITE;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        // 留出 1 像素作为格线
        bounds.inset(1, 1);
        paint.setColor(background);
        canvas.drawRect(bounds, paint);

        paint.setTextSize(25);
        if (chosen) {
            paint.setColor(Color.WHITE);
        } else if (month == currentMonth) {
            paint.setColor(CalendarActivity.presentMonthFontColor);
        } else {
            paint.setColor(CalendarActivity.unPresentMonthFontColor);
        }
        String text = String.valueOf(day);
        float x = bounds.centerX() - paint.measureText(text) / 2;
        float y = bounds.centerY() - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(text, x, y, paint);
    }
}
