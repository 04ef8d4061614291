/*
 * Writes the picked date into the adapter's selected row as yyyy-MM-dd. The start-date picker sets
 * progectContent directly. The end-date picker needs a start date first and accepts only an end on
 * or after it, stored in editContnet. Every accepted change calls notifyDataSetChanged so the list
 * shows it.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择回调。
 */
class DeleteDeclarationDateListener implements DatePickerCallback {
    /** 页面实例 */
    final DeleteDeclarationTableActivity activity;

    DeleteDeclarationDateListener(DeleteDeclarationTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based, so 0 becomes "01"; days are padded the same way, so 9 becomes
        // "09", matching the pattern parsed below.
        String month = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
        String date = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        // Set before any check, so pendingText holds the last pick even when it is rejected.
        activity.pendingText = year + "-" + month + "-" + date;
        if (activity.isStartDate) {
            activity.contentAdapter.getBeanAt(activity.selectedIndex).setProgectContent(activity.pendingText);
            activity.contentAdapter.notifyDataSetChanged();
        } else {
            String belongStart = activity.contentAdapter.getBeanAt(activity.selectedIndex).getProgectContent();
            // A null or empty start date stops the end date from being stored.
            if (null == belongStart || belongStart.equals("")) {
                Toast.makeText(activity.getApplication(), "请先选择所属期起日期!", Toast.LENGTH_SHORT).show();
            } else {
                // 这里需要检测日期的合理性
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date d1 = null;
                Date d2 = null;
                try {
                    d1 = sdf.parse(belongStart);
                    d2 = sdf.parse(activity.pendingText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Equal dates pass; a parse failure leaves a date null and falls into the error
                // toast.
                if (d1 != null && d2 != null && d1.getTime() <= d2.getTime()) {
                    activity.contentAdapter.getBeanAt(activity.selectedIndex).setEditContnet(activity.pendingText);
                    activity.contentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(activity.getApplication(), "所属期止不能小于所属期起", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
