/*
 * Runs when the count field loses focus and checks the typed count against the activity's fs
 * limit. A count outside 0..fs puts fs back into the field and shows a toast. A valid count sets
 * the end invoice number from the start number plus the count. It reads and writes fields of the
 * owning Verification_Activity directly, so those fields must be set before focus can leave the
 * field.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 输入份数后比较输入的份数与能录入的款票面上份数
 */
class CountFocusListener implements View.OnFocusChangeListener {
    CountFocusListener(Verification_Activity verification_activity) {
        activity = verification_activity;
    }

    final Verification_Activity activity;

    @Override
    public void onFocusChange(View view, boolean b) {
        // Only focus loss (b false) is handled; gaining focus does nothing.
        if (!b) {
            String fs = "0";
            String startNum = "0";
            if (activity.invoiceNumText.getText() != null) {
                if (!activity.invoiceNumText.getText().toString().equals("") && !activity.invoiceNumText.getText().toString().equals("null")) {
                    fs = activity.invoiceNumText.getText().toString();
                }
            }
            if (activity.invoiceNumberText.getText() != null) {
                if (!activity.invoiceNumberText.getText().toString().equals("")) {
                    startNum = activity.invoiceNumberText.getText().toString();
                }
            }

            // Empty text counts as 0, and a null or empty activity.fs is read as 0. Non-numeric
            // text makes parseDouble throw.
            if (Double.parseDouble(fs) < 0 || Double.parseDouble(fs) > Double.parseDouble(activity.fs != null && !activity.fs.equals("") ? activity.fs : "0")) {
                activity.invoiceNumText.setText(activity.fs + "");
                Toast.makeText(activity.getApplication(), "份数不能小于零大于初始份数", Toast.LENGTH_SHORT).show();
            } else {
                activity.taxRate = Double.parseDouble(fs) + Double.parseDouble(startNum) - 1;
                activity.invoiceEndNumberText.setText(String.format("%08d", ((Double) activity.taxRate).intValue()));
            }
        }
    }
}
