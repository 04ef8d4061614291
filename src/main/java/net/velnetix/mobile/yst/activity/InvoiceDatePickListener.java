/*
 * Turns a picked date into a yyyy-MM-dd string, stores it in the activity's applyData, and writes
 * it to the begin-date field in month mode or to the end-date field otherwise. Outside month mode,
 * the end date is accepted only when a begin date is already set and the picked date is not
 * earlier than it.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 开票日期选择时的回调
 */

class InvoiceDatePickListener implements DatePickerCallback {
    InvoiceDatePickListener(Verification_Activity verification_activity) {
        activity = verification_activity;
    }

    final Verification_Activity activity;

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        String monthStr = "";
        String dayStr = "";
        // month arrives zero-based, so 0 becomes "01". Single digits get a leading zero so the
        // string matches the yyyy-MM-dd pattern parsed below.
        if (month + 1 < 10) {
            monthStr = "0" + (month + 1);
        } else {
            monthStr = (month + 1) + "";
        }

        if (dayOfMonth < 10) {
            dayStr = "0" + dayOfMonth;
        } else {
            dayStr = dayOfMonth + "";
        }
        // applyData is written before any validation, so it holds the picked date even when the
        // end date is then rejected.
        activity.applyData = year + "-" + monthStr + "-" + dayStr;

        if (activity.isMonthMode) {
            activity.invoiceBeginDateText.setText(activity.applyData);
        } else {
            String startDate = activity.invoiceBeginDateText.getText() == null ? "" : activity.invoiceBeginDateText.getText().toString();
            if (startDate == null || startDate.equals("")) {
                Toast.makeText(activity.getApplication(), "请先选择开票日期起!", Toast.LENGTH_SHORT).show();
                return;
            }
            Date startTime = null;
            Date endTime = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                startTime = sdf.parse(startDate);
                endTime = sdf.parse(activity.applyData);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A parse failure leaves a Date null and is reported with the same toast as an end
            // before the start. Equal dates pass and are accepted.
            if (startTime == null || endTime == null || startTime.getTime() > endTime.getTime()) {
                Toast.makeText(activity.getApplication(), "开票日期止不能小于开票日期起", Toast.LENGTH_SHORT).show();
            } else {
                activity.invoiceEndDateText.setText(activity.applyData);
            }
        }
    }
}
