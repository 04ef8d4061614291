/*
 * Holds a WebView and a no-data panel, and when its host activity is created it requests
 * apply-condition data for the host's business code. onCreateView inflates and initialises the
 * layout only once, then reuses it. onActivityCreated runs loadData and then requestCondApply,
 * which hands the reply to a CondApplyCallback built with this fragment. showNoData and
 * showWebView switch which of the two views is visible. The loading dialog is created once and
 * cancelled in onDestroy.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.CondApplyBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

public class ButtonFragment extends Fragment {
	/**
	 * Cached across onCreateView calls, so the inflated layout and its WebView survive when the
	 * pager destroys and recreates this page's view.
	 */
	private View rootView;


    WebView webView;

    LoadingDialog loadingDialog; // 加载等待框


    private LinearLayout noDataLayout; // 无数据提示框

    /**
     * 画面相关控件初始化
     */
	private void initViews() {

        webView = (WebView) rootView.findViewById(R.id.webView);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.getSettings();

        // 无数据提示框
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data);
        // Hidden at the start, so only the WebView area shows until showNoData is called.
        noDataLayout.setVisibility(View.GONE);

    }
	


	/**
     * 请求接口获取数据
     */
    private void loadData() {
        try {
            requestCondApply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
	

	
	/** 请求申请条件数据 */
    private void requestCondApply() {
        // The cast requires the host to be ChangeRegistration_Activity. Any other host throws
        // ClassCastException here, which loadData catches and prints, so no request is sent.
        ChangeRegistration_Activity activity = (ChangeRegistration_Activity)getActivity();

        // Reads the office code from a static field of OnlineApplicationActivity, so the result
        // depends on what was selected there earlier. With nothing selected the code is "".
        String dm = OnlineApplicationActivity.selectedBean == null ? ""
                : OnlineApplicationActivity.selectedBean.getGSZGSWJG_J_DM();
        String channelId = App.getInstance().getChannelId() == null ? ""
                : App.getInstance().getChannelId();
        String accessId = AppUtil.getMetaData(getActivity(), "api_key");// API_KEY
        String getUrl = TaxServiceApi.queryBlxz(channelId, accessId, dm,activity.getYwdm());
        GsonGetRequest<CondApplyBean> gsonRequest = new GsonGetRequest<CondApplyBean>(
                getUrl, CondApplyBean.class,new CondApplyCallback(ButtonFragment.this));
        // As in the other screens, the request is only queued, and the dialog only shown, when a
        // network is available; otherwise a toast asks the user to check the connection.
        if (NetworkUtil.isNetworkAvailable(getActivity())) { // 判断有无网络
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(),
                        getActivity().getResources().getString(R.string.yst_loading));
            }

            loadingDialog.show();
            RequestManager.add(gsonRequest, this);
        } else {
            MessageToast.showToast(getActivity(),
                    getActivity().getString(R.string.check_your_net));
        }
    }



    public void showNoData(){
        // The null checks let this be called before onCreateView has built the views.
        if(noDataLayout!=null){
            noDataLayout.setVisibility(View.VISIBLE);
        }
        if(webView!=null){
            webView.setVisibility(View.GONE);
        }
    }

    public void showWebView(){
        if(noDataLayout!=null){
            noDataLayout.setVisibility(View.GONE);
        }
        if(webView!=null){
            webView.setVisibility(View.VISIBLE);
        }
    }

	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host's onCreate, so getYwdm already returns the value that initTitle read
        // from the intent.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_change1, container,false);
            initViews();
        }

        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
