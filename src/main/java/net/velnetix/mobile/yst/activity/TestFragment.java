/*
 * Fragment that requests CondApplyBean data and shows either a WebView or a no-data panel.
 * onCreateView inflates and caches the root view, and onActivityCreated starts the request through
 * loadData. The URL is built from the channel id, the api_key metadata and the office code of
 * OnlineApplicationActivity.selectedBean. It also uses the business code of the hosting
 * ChangeRegistration_Activity. YbslWssqCallback receives the reply, while showNoData and
 * showContent switch which of the two views is visible.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.CondApplyBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class TestFragment extends Fragment {

	
	 WebView webView;
	private View rootView;

	LoadingDialog loadingDialog;

	private LinearLayout noDataView;

	private void initViews() {
		webView = (WebView) rootView.findViewById(R.id.webView);
		// 去掉滚动条
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		noDataView = (LinearLayout) rootView.findViewById(R.id.no_data);
		noDataView.setVisibility(View.GONE);
	}
	
	
	

	private void loadData() {
		try {
			// Any failure is swallowed here, including a failing host cast in requestCondApply,
			// leaving the page with no message.
			requestCondApply();
		} catch (Exception e) {
		}
	}

	private void requestCondApply() {
			// The host activity must be a ChangeRegistration_Activity; any other host throws
			// ClassCastException here, which loadData catches.
			ChangeRegistration_Activity OpenFragmentActivity = (ChangeRegistration_Activity) this.getActivity();
				
		String url = TaxServiceApi.queryYbslWssq(
                App.getInstance().getChannelId() == null ? ""
                        : App.getInstance().getChannelId(),
                AppUtil.getMetaData(getActivity(), "api_key"),
                                OnlineApplicationActivity.selectedBean==null?"":OnlineApplicationActivity.selectedBean.getGSZGSWJG_J_DM(),
                OpenFragmentActivity.getYwdm());
		GsonGetRequest<CondApplyBean>  request =
				new GsonGetRequest<CondApplyBean>(url, CondApplyBean.class,
						new YbslWssqCallback(this));

		if (NetworkUtil.isNetworkAvailable(getActivity())) {
				// The dialog is created on first use and reused by later requests from this
				// fragment.
				if (loadingDialog == null){
					loadingDialog = new LoadingDialog(getActivity(),getResources().getString(R.string.yst_loading));
				}
				loadingDialog.show();

			RequestManager.add(request, this);
		} else {
			Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	public void showNoData() {
		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
		}
		if (webView != null) {
			webView.setVisibility(View.GONE);
		}
	}

	public void showContent() {
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
		if (webView != null) {
			webView.setVisibility(View.VISIBLE);
		}
	}

	// 加载数据

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates only once and reuses the view when the fragment's view is recreated; initViews
		// runs only with that first inflation.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_change1, container, false);
			initViews();
		}
		// A cached view can still be attached to its previous container, and a view that has a
		// parent cannot be added to another, so it is detached first.
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		// The dialog exists only if a request reached the network branch, so the null check skips
		// release otherwise.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
