/*
 * Answers the two buttons of a confirm dialog on AuditCollectionActivity, with the action picked
 * by the mode fixed at construction. Positive requests the declaration (modes 1 and 2), clears one
 * table's modified flag (3 to 6), sets the declare status to 2 and hides the send button (8), or
 * saves the main table (9). Negative, for modes 3 to 6, moves the pager to the first other table
 * whose flag is still false, in the order main, one, four, relief, and offers to declare once all
 * are set.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.widget.OnChoiceListener;

class PageDialogListener implements OnChoiceListener {

    PageDialogListener(AuditCollectionActivity activity,int mode) {
        this.activity=activity;
        this.mode = mode;
    }

    final AuditCollectionActivity activity;

    /**
     * Modes not tested below, such as 0 or 7, make both buttons do nothing.
     */
    private final int mode;

    @Override
    public void onPositive() {
        if (mode == 1 || mode == 2) {
            activity.queryDeclaration();
        } else if (mode == 3) {
            activity.mainModified = false;
        } else if (mode == 4) {
            activity.attachedOneModified = false;
        } else if (mode == 5) {
            activity.attachedFourModified = false;
        } else if (mode == 6) {
            activity.reliefModified = false;
        } else if (mode == 8) {
            activity.declareStatus = 2;
            activity.sendButton.setVisibility(View.INVISIBLE);
        } else if (mode == 9) {
            // Needs mainMessage to be set, for its SBBXH.
            activity.saveMainTable(activity.mainMessage.getSBBXH());
        }

    }

    @Override
    public void onNegative() {
        // The table of the mode's own flag is skipped: mode 4 with mainModified true and
        // attachedFourModified false goes to page 2 without checking attachedOneModified.
        if (mode == 3) {
            if (!activity.attachedOneModified) {
                activity.viewPager.setCurrentItem(1);
            } else if (!activity.attachedFourModified) {
                activity.viewPager.setCurrentItem(2);
            } else if (!activity.reliefModified) {
                activity.viewPager.setCurrentItem(3);
            } else {
                activity.showConfirmDialog("是否申报？", "申报", 1);
            }
        } else if (mode == 4) {
            if (!activity.mainModified) {
                activity.viewPager.setCurrentItem(0);
            } else if (!activity.attachedFourModified) {
                activity.viewPager.setCurrentItem(2);
            } else if (!activity.reliefModified) {
                activity.viewPager.setCurrentItem(3);
            } else {
                activity.showConfirmDialog("是否申报？", "申报", 1);
            }
        } else if (mode == 5) {
            if (!activity.mainModified) {
                activity.viewPager.setCurrentItem(0);
            } else if (!activity.attachedOneModified) {
                activity.viewPager.setCurrentItem(1);
            } else if (!activity.reliefModified) {
                activity.viewPager.setCurrentItem(3);
            } else {
                activity.showConfirmDialog("保存成功，是否申报？", "申报", 1);
            }
        } else if (mode == 6) {
            if (!activity.mainModified) {
                activity.viewPager.setCurrentItem(0);
            } else if (!activity.attachedOneModified) {
                activity.viewPager.setCurrentItem(1);
            } else if (!activity.attachedFourModified) {
                activity.viewPager.setCurrentItem(2);
            } else {
                activity.showConfirmDialog("保存成功，是否申报？", "申报", 1);
            }
        }
    }

}
