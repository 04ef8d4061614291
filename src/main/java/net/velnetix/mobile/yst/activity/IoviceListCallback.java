package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.a.a.z;
import net.velnetix.mobile.yst.bean.IoviceBean;
import net.velnetix.mobile.yst.bean.IoviceBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class IoviceListCallback implements ResponseListener<IoviceBeanList> {
	final Iovice_Activity activity;

	IoviceListCallback(Iovice_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(z error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
		activity.listView.l();
	}

	@Override
	public void onResponse(IoviceBeanList response) {
		activity.pageNo = activity.pageSize;
		if (activity.pageSize == 1) {
			activity.ioviceList.clear();
		}
		ArrayList<IoviceBean> iovice = response.getData();
		if (iovice != null && iovice.size() > 0) {
			activity.ioviceList.addAll(iovice);
			activity.adapter.setList(activity.ioviceList);
			activity.hideEmptyView();

		} else {
			if (activity.ioviceList.size() < 1) {
				activity.showEmptyView();
			}
		}
		activity.adapter.notifyDataSetChanged();

		activity.listView.l();
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
	}
}
