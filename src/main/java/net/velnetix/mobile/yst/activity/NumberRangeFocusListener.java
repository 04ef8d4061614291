/*
 * Runs when the start-number field loses focus and checks that the typed start and the count it
 * spans stay within the activity's fpQh..fpZh range. Out of range, both number fields are reset to
 * that range and a toast is shown. In range, the derived end number is written. It shares taxRate
 * and the same text fields with CountFocusListener, which does the same end-number arithmetic from
 * the count field.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 号码输入校验完成后
 */

class NumberRangeFocusListener implements View.OnFocusChangeListener {
    NumberRangeFocusListener(Verification_Activity verification_activity) {
        activity = verification_activity;
    }

    final Verification_Activity activity;

    @Override
    public void onFocusChange(View view, boolean b) {
        if (!b) {
            //给出不合法的提示信息
            String errorTip = "起始号码不能小于原始起始号码且不能大于终止号码!";
            //输入的起始号码默认等于已经处理到的起始号码
            if (activity.fpQh == null) {
                // The default is written back into the activity, so later checks see "0" instead
                // of null or empty.
                activity.fpQh = "0";
            } else {
                if (activity.fpQh.equals("")) {
                    activity.fpQh = "0";
                }
            }
            //给终止号码赋个初值
            if (activity.fpZh == null) {
                activity.fpZh = "0";
            } else {
                if (activity.fpZh.equals("")) {
                    activity.fpZh = "0";
                }
            }
            String startNum = "0";
            //输入的起始号码
            if (activity.invoiceNumberText.getText() == null) {
                startNum = "0";
            } else {
                if (activity.invoiceNumberText.getText().toString().equals("")) {
                    startNum = "0";
                } else {
                    startNum = activity.invoiceNumberText.getText().toString();
                }
            }

            String fs = "0";
            //输入的份数
            if (activity.invoiceNumText.getText() == null) {
                fs = "0";
            } else {
                if ("null".equals(activity.invoiceNumText.getText().toString())) {
                    fs = "0";
                } else {
                    if ("".equals(activity.invoiceNumText.getText().toString())) {
                        fs = "0";
                    } else {
                        fs = activity.invoiceNumText.getText().toString();
                    }
                }
            }
            //计算当前的发票号码
            activity.taxRate = Double.parseDouble(fs) + Double.parseDouble(startNum) - 1;
            //是否合法标志
            boolean isError = false;
            //如果起始号码小于默认起始号码或大于终止号码
            if (Double.parseDouble(startNum) < Double.parseDouble(activity.fpQh) || activity.taxRate > Double.parseDouble(activity.fpZh)) {
                isError = true;
            }
            if (isError) {
                activity.invoiceNumberText.setText(activity.fpQh + "");
                activity.invoiceEndNumberText.setText(activity.fpZh + "");
                Toast.makeText(activity.getApplication(), errorTip, Toast.LENGTH_SHORT).show();
            } else {
                // Rewrites the field with its own text, so the start is kept as typed and is not
                // zero-padded.
                activity.invoiceNumberText.setText(activity.invoiceNumberText.getText().toString());
                // The end is shown as eight zero-padded digits, so 1044 becomes 00001044; intValue
                // drops any fraction.
                activity.invoiceEndNumberText.setText(String.format("%08d", ((Double) activity.taxRate).intValue()));
            }
        }
    }
}
