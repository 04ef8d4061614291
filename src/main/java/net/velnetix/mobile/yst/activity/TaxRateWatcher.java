/*
 * Text watcher that recomputes se from the typed figure and shows it with two decimals in
 * shouldTaxText.
 */
package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

// 税率
class TaxRateWatcher implements TextWatcher {
    final Verification_Activity activity;
    TaxRateWatcher(Verification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text counts as 0, and text that cannot be parsed sets se to 0.0. For example, 103
        // gives 103 / 1.03 × 0.03 = 3.00.
        String change = "0";
        if(s!=null && !s.toString().equals("")) {
            change = s.toString();
        }
        try {
            activity.se = (Double.parseDouble(change) / 1.03) * 0.03;
        } catch (NumberFormatException e) {
            activity.se = 0.0;
        }
        activity.shouldTaxText.setText(String.format("%.2f", activity.se));
    }
}
