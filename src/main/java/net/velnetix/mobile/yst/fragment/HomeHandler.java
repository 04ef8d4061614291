/*
 * Handles message 1 by giving HomeFragment.pageViews to pagerAdapter and notifying it, so newly
 * built grid pages appear. Every other message code is ignored.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
		final HomeFragment fragment;

		HomeHandler(HomeFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
                case 1:
                    fragment.pagerAdapter.setPages(fragment.pageViews);
                    fragment.pagerAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
		}
	}
