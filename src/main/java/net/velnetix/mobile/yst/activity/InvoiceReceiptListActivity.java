/*
 * Lists the current user's invoice receipt applications page by page. onCreate sets the title,
 * then initScreenHeight binds the buttons, icons, pull-to-refresh list and empty-state layout.
 * initList then attaches the adapter and refresh listener and makes the first loadReceipts call,
 * so this order must be kept. loadReceipts turns currentPage and pageSize into a range and queues
 * a Gson GET request whose result goes to InvoiceReceiptListCallback. showEmptyView and
 * hideEmptyView swap the list for the no-data layout.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.InvoiceRecepitListAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.InvoiceRecepitBeanList;
import net.velnetix.mobile.yst.bean.InvoiceRecepitBeanList.InvoiceRecepitBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 发票领用申请记录
 * 
 */
@SuppressLint("NewApi")
public class InvoiceReceiptListActivity extends BaseActivity implements
        View.OnClickListener {
    PTRListView ptrListView;
    private ListView listView;
    InvoiceRecepitListAdapter adapter;
    ArrayList<InvoiceRecepitBeanList.InvoiceRecepitBean> receipts;
    /** 标题 */
    private TextView titleView;
    /** 顾客消费网点 */
    private Button btnRight;
    private Button btnLeft;
    LoadingDialog loadingDialog;
    private LinearLayout emptyLayout;
    private ImageView editIcon, editVerIcon, editOldVerIcon;

    int pageIndex = 1;
    /**
     * 当前页数
     */
    int currentPage = 1;
    /**
     * 每页数据条数
     */
    private int pageSize = 10;

    /**
     * 遮罩
     */
    private boolean firstLoad = true;

    /**
     * Created with the activity; onDestroy clears its pending callbacks and messages so that none
     * run after the screen is gone.
     */
    protected Handler handler = new InvoiceReceiptListHandler(
            InvoiceReceiptListActivity.this);

    /**
     * 初始化标签
     */
    private void initTitle() {
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText("定额发票申领");
    }

    /**
     * The last two arguments span one page, computed as (currentPage - 1) * pageSize + 1 and
     * currentPage * pageSize: with pageSize 10, page 1 gives 1 and 10, and page 3 gives 21 and 30.
     * The channel id and the user's NSRSBH fall back to empty strings when absent.
     */
    final void loadReceipts() {
        String test = TaxServiceApi.queryFplgLsjlcx(
                App.getInstance().getChannelId() != null ? App.getInstance()
                        .getChannelId() : "", AppUtil.getMetaData(this,
                        "api_key"),
                App.getInstance().getUserBean() != null ? App.getInstance()
                        .getUserBean().getNSRSBH() : "", (currentPage - 1)
                        * pageSize + 1, currentPage * pageSize);
        GsonGetRequest<InvoiceRecepitBeanList> gsonRequest = new GsonGetRequest<InvoiceRecepitBeanList>(
                test, InvoiceRecepitBeanList.class,
                new InvoiceReceiptListCallback(this));

        // Without a network nothing is queued; a toast is shown and the pull is ended.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The dialog appears only for the first load that has a network. A load without a
            // network leaves firstLoad true, so the next load that has a network still shows it.
            if (firstLoad) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, "正在加载");
                }
                loadingDialog.show();
                firstLoad = false;
            }
            RequestManager.add(gsonRequest, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
                    .show();
            ptrListView.onRefreshComplete();
        }
    }

    /**
     * Assigns ptrListView and listView, so initList and loadReceipts must not run before it; the
     * empty layout starts hidden.
     */
    protected void initScreenHeight() {
        editVerIcon = (ImageView) findViewById(R.id.editor_ver_txt);
        editVerIcon.setOnClickListener(this);
        editOldVerIcon = (ImageView) findViewById(R.id.editor_oldver_txt);
        editOldVerIcon.setOnClickListener(this);
        editIcon = (ImageView) findViewById(R.id.editor_txt);
        editIcon.setVisibility(View.VISIBLE);
        editIcon.setOnClickListener(this);

        btnLeft = (Button) findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(this);
        if (receipts == null) {
            receipts = new ArrayList<InvoiceRecepitBean>();
        }
        ptrListView = (PTRListView) findViewById(R.id.ptr_listview);
        listView = (ListView) ptrListView.getRefreshableView();
        // BOTH allows pulls from either end of the list; the listener set in initList handles
        // them.
        ptrListView.setMode(com.dance.ptrlib.RefreshMode.BOTH);
        btnRight = (Button) findViewById(R.id.btn_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundResource(R.drawable.outlets);
        btnRight.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.no_data);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Reuses an existing adapter, registers the refresh listener, then starts the first load. An
     * exception from that load is printed and swallowed.
     */
    protected void initList() {
        if (adapter == null) {
            adapter = new InvoiceRecepitListAdapter(this);
            adapter.setBeans(receipts);
        }
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ptrListView.setOnRefreshListener(new InvoiceReceiptListRefreshListener(
                InvoiceReceiptListActivity.this));
        try {
            loadReceipts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null checks keep both methods from throwing when called before the views are bound; each
     * only toggles which of the two views is visible.
     */
    public void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (ptrListView != null) {
            ptrListView.setVisibility(View.GONE);
        }
    }

    public void hideEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (ptrListView != null) {
            ptrListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 whatever the request or result code, for example when the form
        // started with code 400 returns.
        currentPage = 1;
        loadReceipts();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the back button, the outlets button and the edit icon react; the two version icons
        // are registered but fall to the default branch.
        switch (v.getId()) {
        case R.id.btn_left:
            finish();
            break;
        case R.id.btn_right:
            this.startActivity(new Intent(this, ConsumingOutletsActivity.class));
            break;
        case R.id.editor_txt:
            intent = new Intent();
            intent.setClass(this, InvoiceReceiptActivity.class);
            // Started for a result, so onActivityResult refreshes the list when this screen
            // closes.
            this.startActivityForResult(intent, 400);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_registration);
        initTitle();
        initScreenHeight();
        initList();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

}
