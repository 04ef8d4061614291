/*
 * Shows the detail lines of one business application whose id arrives in the launching intent
 * under "YWSQ_ID". onCreate sets the layout and title. initScreenHeight then binds the buttons, a
 * header with staff, member, phone and sale-point fields, and an adapter over the receipts list.
 * Only after that does loadReceiptDetails queue one Gson GET request, whose response goes to
 * InvoiceReceiptDetailsCallback. Pull-to-refresh is off, so the load runs once per creation.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.InvoiceRecipientAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.InvoiceRecipientDetailsBeanList;
import net.velnetix.mobile.yst.bean.InvoiceRecipientDetailsBeanList.InvoiceRecipientDetailsBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class InvoiceReceiptDetailsActivity extends BaseActivity implements
        View.OnClickListener {

    private View titleBar;
    private TextView titleView;
    private PTRListView ptrListView;
    private ListView listView;
    TextView staffNameView, memberNameView,memberPhoneView, salePointView;
    private Button btnLeft;
    private Button btnRight;
    // 业务申请Id
    private String ywsqId = "";
    private View headerView;
    InvoiceRecipientAdapter adapter;
    ArrayList<InvoiceRecipientDetailsBeanList.InvoiceRecipientDetailsBean> receipts;
    /**
     * Created lazily on the first load that has a network and reused after that; it stays null
     * otherwise, which onDestroy checks.
     */
    LoadingDialog loadingDialog;

    private void initTitleBar() {
        titleBar = (View) findViewById(R.id.inc_title);
        titleBar.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText("发票领用详情");
    }

    /**
     * Builds the query URL from the channel id (an empty string when none is set), the "api_key"
     * manifest metadata, ywsqId and the fixed arguments 1 and 100. It then wraps the URL in a
     * request that passes the parsed InvoiceRecipientDetailsBeanList to the callback.
     */
    private void loadReceiptDetails() {
        String test = TaxServiceApi.queryFplgYwmx(
                App.getInstance().getChannelId() != null ? App.getInstance()
                        .getChannelId() : "",
                AppUtil.getMetaData(this, "api_key"), ywsqId, 1, 100);
        GsonGetRequest<InvoiceRecipientDetailsBeanList> gsonRequest = new GsonGetRequest<InvoiceRecipientDetailsBeanList>(
                test, InvoiceRecipientDetailsBeanList.class,
                new InvoiceReceiptDetailsCallback(this));

        // Without a network no request is queued and no dialog opens; a short toast is the only
        // feedback.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在加载");
            }
            loadingDialog.show();
            RequestManager.add(gsonRequest, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Reads ywsqId from the intent, so it must run before loadReceiptDetails, which sends that id.
     */
    protected void initScreenHeight() {
        if (getIntent() != null)
            ywsqId = getIntent().getStringExtra("YWSQ_ID");
        if (receipts == null)
            receipts = new ArrayList<InvoiceRecipientDetailsBean>();
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(this);
        btnRight = (Button) findViewById(R.id.btn_right);
        btnRight.setOnClickListener(this);
        ptrListView = (PTRListView) findViewById(R.id.ptr_listview);
        listView = (ListView) ptrListView.getRefreshableView();
        ptrListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
        headerView = getLayoutInflater().inflate(
                R.layout.invoice_recipient_header, null);
        staffNameView = (TextView) headerView
                .findViewById(R.id.tickets_staff_txt);
        memberNameView = (TextView) headerView
                .findViewById(R.id.tickets_member_txt);
        salePointView = (TextView) headerView
                .findViewById(R.id.sale_point_txt);
        memberPhoneView = (TextView) headerView.findViewById(R.id.tickets_member_thone);
        // The header is added before setAdapter, because older Android versions reject headers
        // added afterwards.
        listView.addHeaderView(headerView);
        if (adapter == null) {
            adapter = new InvoiceRecipientAdapter(this);
            adapter.setItems(receipts);
        }
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the left button closes the screen; the right button is registered but falls to the
        // default branch.
        switch (v.getId()) {
        case R.id.btn_left:
            finish();
            break;
        default:
            break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_invoice_receipt);
        initTitleBar();
        initScreenHeight();
        // Any exception while building or queueing the request is printed and swallowed, leaving
        // the list empty.
        try {
            loadReceiptDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

}
