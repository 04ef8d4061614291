/*
 * Choice-dialog listener whose positive button reloads basic info through loadBasicInfo for modes
 * 1 and 2. Mode 3, any other mode and the negative button do nothing.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.OnChoiceListener;

class ModeClickListener implements OnChoiceListener {
    ModeClickListener(ValueAddedTaxTable_Activity valueAddedTaxTable_Activity, int mode1) {
        activity = valueAddedTaxTable_Activity;
        this.mode = mode1;
    }

    private final int mode;
    final ValueAddedTaxTable_Activity activity;

    @Override
    public void onPositive() {
        switch (mode) {
            case 1:
            case 2:
                activity.loadBasicInfo();
                break;
            case 3:
                break;
        }
    }

    @Override
    public void onNegative() {

    }

}
