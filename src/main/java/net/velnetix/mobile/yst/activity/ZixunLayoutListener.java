/*
 * Pre-draw listener that records the width and height of companyEdt in mPopupWidth and
 * mPopupHeight once both are non-zero.
 */
package net.velnetix.mobile.yst.activity;

import android.view.ViewTreeObserver;

/**
 * 监听布局完成
 */
class ZixunLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final Zixun_Activity activity;

    ZixunLayoutListener(Zixun_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Until isShow is set, the sizes are read again before every frame, because they are 0
        // before layout. Returning true lets drawing go on.
        if(!activity.isShow) {
            activity.mPopupWidth = activity.companyEdt.getWidth();
            activity.mPopupHeight = activity.companyEdt.getHeight();
            if (activity.mPopupWidth != 0 && activity.mPopupHeight != 0)
                activity.isShow = true;
            }
        return true;
    }
}
