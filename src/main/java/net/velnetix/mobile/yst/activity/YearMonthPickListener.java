/*
 * Writes a picked year and month to the activity's yearText as yyyy-MM, then calls applyMonth.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

/**
 * 年-月时间选择器的回调
 */

class YearMonthPickListener implements DatePickerCallback {
    YearMonthPickListener(Verification_Activity verification_activity) {
        activity = verification_activity;
    }

    final Verification_Activity activity;

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        String monthStr = "";
        // month is zero-based, so 0 shows as 01 and 11 as 12. applyMonth below still receives the
        // unshifted value, even when yearText is null.
        if (month + 1 < 10) {
            monthStr = "0" + (month + 1);
        } else {
            monthStr = (month + 1) + "";
        }
        //将选中的值设置到相应的文本域
        if (activity.yearText != null) {
            activity.yearText.setText(year + "-" + monthStr);
        }
        //显示数据
        activity.applyMonth(year, month);
    }
}
