/*
 * Asks the server for the taxpayer's invoice information and shows a loading dialog while the
 * request runs. onCreate finds the message view, queues the GET request and then sets the title.
 * The query URL is built from the channel id, the api_key metadata value and the user's NSRSBH,
 * and the result goes to FindTaxReceiptCallback, which is given this activity.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.FindTaxReceiptBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 查询纳税人发票信息界面
 */
public class AddTaxValueKind_Activity extends BaseActivity {
    private TextView titleView;
    TextView messageView;

    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_message);

        // The views are found before the request is queued, so messageView is already set whenever
        // the asynchronous reply arrives.
        initViews();
        loadReceipts();
        initTitle();
    }

    /**
     * Only delegates to requestReceipts.
     */
    private void loadReceipts() {
        requestReceipts();
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.basic_message_txt1);
    }

    private void initTitle() {
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(resources.getString(R.string.yst_find_msg));
    }

    //请求纳税人税票信息
    private void requestReceipts() {
        // A missing channel id or user bean becomes an empty string rather than stopping the
        // request.
        String api = App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId();
        String nsrsbh = App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH();
        String url = TaxServiceApi.queryZzsfpByNsrsbh(api, AppUtil.getMetaData(this, "api_key"), nsrsbh);

        GsonGetRequest<FindTaxReceiptBean> request = new GsonGetRequest<FindTaxReceiptBean>(url, FindTaxReceiptBean.class, new FindTaxReceiptCallback(this));
        // A 20000 ms timeout with one retry and backoff 1.0 gives each attempt 20 s, so the
        // request can take about 40 s before it fails.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));

        // When offline, a toast is shown and the request is never queued.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if(loadingDialog == null){
                loadingDialog = new LoadingDialog(this,resources.getString(R.string.yst_loading));
            }
            loadingDialog.show();
            RequestManager.add(request, AddTaxValueKind_Activity.this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }
}
