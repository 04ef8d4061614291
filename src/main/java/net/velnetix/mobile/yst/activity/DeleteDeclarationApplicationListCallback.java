/*
 * Receives one page of declaration applications for Delete_declarationActivity and merges it into
 * dataList. Page 1 replaces the list and later pages append to it. On both success and error, the
 * pull-to-refresh and loading states are ended.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.ApplicationInfoBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class DeleteDeclarationApplicationListCallback implements ResponseListener<ApplicationInfoBeanList> {
	final Delete_declarationActivity activity;

	DeleteDeclarationApplicationListCallback(Delete_declarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		activity.ptrListView.onRefreshComplete();
		Toast.makeText(activity.getApplication(), "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
	}

	//网络请求响应
	@Override
	public void onResponse(ApplicationInfoBeanList response) {
		//先给开始页数赋值
		activity.pageStart = activity.pageIndex;
		// pageStart has just been set to the loaded page. Page 1 means a fresh refresh, so the old
		// rows are dropped.
		if (activity.pageIndex == 1) {
			activity.dataList.clear();
		}
		//判断集合是否为空
		if (response != null && response.getData() != null && response.getData().size() > 0) {
			//控件显示列表
			activity.dataList.addAll(response.getData());
			activity.adapter.setBeans(activity.dataList);
			activity.showList();
		} else {
			// A later page that comes back empty keeps the rows already shown. The empty view
			// appears only when nothing is loaded.
			if (activity.dataList.size() < 1) {
				activity.showEmpty();
			}
		}
		activity.adapter.notifyDataSetChanged();
		// Called on every response so the list view leaves its refreshing state.
		activity.ptrListView.onRefreshComplete();
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
