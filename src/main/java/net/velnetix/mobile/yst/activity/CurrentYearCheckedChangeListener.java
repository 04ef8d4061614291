/*
 * Switches the current-year page between its two modes when the radio group changes: current
 * amount sets modeFlag to 0 and rebinds rows with bindRow, cumulative year sets it to 1 and
 * rebinds with bindLjsRow. The row focus listeners read modeFlag to choose which bean field they
 * write, so this flag decides where later edits land.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.RadioGroup;

import net.velnetix.mobile.yst.R;

/**
 * 模式切换监听器。
 */
class CurrentYearCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;

    CurrentYearCheckedChangeListener(CurrentYear_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.current_amount:
                fragment.modeFlag = 0;
                for (int i = 0; i < fragment.taxRows.size(); i++) {
                    // Rows are 0-based but bodyMap keys are 1-based strings, so taxRows index 0
                    // looks up key "1"; rows with no key are not rebound.
                    if (fragment.bodyMap != null && fragment.bodyMap.containsKey((i + 1) + "")) {
                        CurrentYearRowHolder holder = fragment.taxRows.get(i);
                        fragment.bindRow(holder.hwjlwField, holder.fwField, fragment.bodyMap.get((i + 1) + ""), i + 1);
                    }
                }
                break;
            case R.id.cumulative_year:
                // Called before modeFlag becomes 1, so a focus-change listener triggered by this
                // call still reads mode 0.
                fragment.clearFocus();
                fragment.modeFlag = 1;
                for (int i = 0; i < fragment.taxRows.size(); i++) {
                    if (fragment.bodyMap != null && fragment.bodyMap.containsKey((i + 1) + "")) {
                        CurrentYearRowHolder holder = fragment.taxRows.get(i);
                        // An empty ljsMap passes null as every row's cumulative data.
                        fragment.bindLjsRow(holder.hwjlwField, holder.fwField, fragment.bodyMap.get((i + 1) + ""), fragment.ljsMap.size()==0?null:fragment.ljsMap.get((i + 1) + ""), i + 1);
                    }
                }
                break;
        }
    }
}
