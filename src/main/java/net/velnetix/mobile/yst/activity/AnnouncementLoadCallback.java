/*
 * Handles the result of a page request for the announcement list, writing into the owning
 * activity's fields. A reply is merged into activity.notices, then the adapter, the
 * pull-to-refresh list and the loading dialog are brought back to rest. An error closes the same
 * widgets and shows a retry toast.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.ZhengCe;
import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class AnnouncementLoadCallback implements ResponseListener<ZhengCeList> {
        AnnouncementLoadCallback(AnnouncementActivity activity)
        {
			this.activity=activity;
		}

		final AnnouncementActivity activity;

		@Override
        public void onResponse(ZhengCeList response) {
			// Records the page that just loaded as startPage before any null or empty check, so it
			// advances even when the page brings no items.
			activity.startPage = activity.pageNo;

			// Page 1 replaces the list: old notices are dropped before the new ones are added,
			// while later pages append.
			if (activity.pageNo == 1 && activity.notices != null) {
				activity.notices.clear();
			}

			ArrayList<ZhengCe> list = response.getData();

			if (list != null && list.size() > 0 && activity.notices != null
					&& activity.noticeAdapter != null) {
				activity.notices.addAll(list);

				activity.noticeAdapter.setPolicies(activity.notices);

				activity.showListView();
			} else {
				// An empty later page keeps the list already shown; the empty view appears only
				// when nothing has been loaded at all.
				if (activity.notices != null && activity.notices.size() < 1) {
					activity.showEmptyView();
				}
			}

			if(activity.noticeAdapter != null){
				activity.noticeAdapter.notifyDataSetChanged();
			}
			activity.refreshListView.onRefreshComplete();

			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

        }

        @Override
        public void onError(VolleyError error) {

			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

			activity.refreshListView.onRefreshComplete();
            MessageToast.showToast(activity.getApplication(), "请求错误,请重新请求!");
        }
    }
