/*
 * Receives one page of tax guides for GuideListActivity, replacing guideList on page 1 and
 * appending on later pages. It then refreshes the adapter and ends the refresh and progress
 * states. On error it only ends those states and shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.TaxGuideBean;
import net.velnetix.mobile.yst.bean.TaxGuideBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class GuideListCallback implements ResponseListener<TaxGuideBeanList> {
	final GuideListActivity activity;

	GuideListCallback(GuideListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (activity.progressDialog != null) {
			activity.progressDialog.cancel();
		}
		activity.listView.onRefreshComplete();
		Toast.makeText(activity.getApplication(), "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(TaxGuideBeanList list) {
		//先给开始页数赋值
		activity.pageIndex = activity.pageNum;
		// pageIndex now holds the last loaded page, which GuideRefreshListener uses to compute the
		// next page. Page 1 means a fresh pull, so the old guides are cleared.
		if (activity.pageNum == 1) {
			activity.guideList.clear();
		}
		//判断集合是否为空
		if (list != null) {
			ArrayList<TaxGuideBean> data = list.getData();
			if (data != null && data.size() > 0) {
				//控件显示列表
				activity.guideList.addAll(data);
				activity.guideAdapter.setItems(activity.guideList);
				activity.showList();
			} else {
				// An empty later page keeps the earlier guides. The empty view is shown only when
				// none are loaded.
				if (activity.guideList.size() < 1) {
					activity.showEmpty();
				}
			}
			activity.guideAdapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			if (activity.progressDialog != null) {
				activity.progressDialog.cancel();
			}
		}
	}
}
