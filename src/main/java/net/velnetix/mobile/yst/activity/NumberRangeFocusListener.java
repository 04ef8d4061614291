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
        // Validation happens only when the start-number field loses focus.
        if (!b) {
            //给出不合法的提示信息
            String errorTip = "起始号码不能小于原始起始号码且不能大于终止号码!";
            //输入的起始号码默认等于已经处理到的起始号码
            if (activity.fpQh == null) {
                activity.fpQh = "0";
            } else {
                if (activity.fpQh.equals("")) {
                    activity.fpQh = "0";
                }
            }
            //给终止号码赋个初值
            if (activity.endNumber == null) {
                activity.endNumber = "0";
            } else {
                if (activity.endNumber.equals("")) {
                    activity.endNumber = "0";
                }
            }
            String startNum = "0";
            //输入的起始号码
            if (activity.startNumberEdit.getText() == null) {
                startNum = "0";
            } else {
                if (activity.startNumberEdit.getText().toString().equals("")) {
                    startNum = "0";
                } else {
                    startNum = activity.startNumberEdit.getText().toString();
                }
            }

            String fs = "0";
            //输入的份数
            if (activity.fsEdit.getText() == null) {
                fs = "0";
            } else {
                // The literal "null" text is treated like empty. Other non-numeric text throws
                // NumberFormatException.
                if ("null".equals(activity.fsEdit.getText().toString())) {
                    fs = "0";
                } else {
                    if ("".equals(activity.fsEdit.getText().toString())) {
                        fs = "0";
                    } else {
                        fs = activity.fsEdit.getText().toString();
                    }
                }
            }
            //计算当前的发票号码
            activity.rate = Double.parseDouble(fs) + Double.parseDouble(startNum) - 1;
            //是否合法标志
            boolean isError = false;
            //如果起始号码小于默认起始号码或大于终止号码
            if (Double.parseDouble(startNum) < Double.parseDouble(activity.fpQh) || activity.rate > Double.parseDouble(activity.endNumber)) {
                // For example, fpQh 100, endNumber 149, start 120 and count 40 give 159, which is
                // rejected.
                isError = true;
            }
            if (isError) {
                // On error the start resets to fpQh. The last number resets to endNumber without
                // padding.
                activity.startNumberEdit.setText(activity.fpQh + "");
                activity.invoiceNoText.setText(activity.endNumber + "");
                Toast.makeText(activity.getApplication(), errorTip, Toast.LENGTH_SHORT).show();
            } else {
                activity.startNumberEdit.setText(activity.startNumberEdit.getText().toString());
                // intValue truncates rate, which is then zero-padded to 8 digits.
                activity.invoiceNoText.setText(String.format("%08d", ((Double) activity.rate).intValue()));
            }
        }
    }
}
