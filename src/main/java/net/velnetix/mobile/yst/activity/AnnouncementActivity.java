/*
 * Shows a paged list of notices requested from queryWzwd with the fixed column id "30212", ten per
 * page. onCreate sets the title, wires the views, binds a PolicyAdapter to the notices list and
 * then loads the first page. Only the first load that finds a network shows the loading dialog;
 * other loads just queue the request, and refreshing is handed to AnnouncementRefreshListener.
 * Tapping a row opens InterpretationDetailsActivity with that ZhengCe and the same column id.
 * showEmptyView and showListView switch between the no-data layout and the list.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.PolicyAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ZhengCe;
import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 最新公告
 */

public class AnnouncementActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    int startPage = 1;
    /**
     * Page number sent by loadNotices; both counters start at 1.
     */
    int pageNo = 1;
    /**
     * Number of notices requested per page.
     */
    private int pageSize = 10;
    PTRListView refreshListView;
    private ListView listView;
    PolicyAdapter noticeAdapter;
    LoadingDialog loadingDialog;
    /**
     * The same list is handed to the adapter in initAdapter.
     */
    ArrayList<ZhengCe> notices;
    private TextView titleText;
    private Button backButton;
    private LinearLayout noDataLayout, searchLayout;
    /**
     * Cleared only once a load finds a network, so the loading dialog appears for one request at
     * most.
     */
    private boolean firstLoad = true;
    protected Handler handler = new AnnouncementHandler(this);

    private void initTitle() {
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(resources.getString(R.string.yst_notice));
    }

    final void loadNotices() {
        // Column id "30212", pageNo and pageSize go into the URL, with an empty string as the last
        // argument; a null channel id becomes "".
        String url = TaxServiceApi.queryWzwd((App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId())
                , AppUtil.getMetaData(this, "api_key")
                , "30212"
                , pageNo, pageSize, "");

        GsonGetRequest<ZhengCeList> request = new GsonGetRequest<>(url, ZhengCeList.class, new AnnouncementLoadCallback(this));

        if (NetworkUtil.isNetworkAvailable(this)) {
            // If the first call finds no network, firstLoad stays true and the next online load
            // still shows the dialog.
            if (firstLoad) {
                if (loadingDialog == null)
                    loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
                loadingDialog.show();
                firstLoad = false;
            }

            RequestManager.add(request, this);
        } else {
            showToast(R.string.check_your_net);
            // Ends the pull-to-refresh indicator, which would otherwise keep spinning when no
            // request was sent.
            if (refreshListView != null)
                refreshListView.onRefreshComplete();
        }
    }

    protected void initScreenHeight() {

        // Created before initAdapter so the adapter always receives a non-null list.
        if (notices == null)
            notices = new ArrayList<>();

        refreshListView = (PTRListView) findViewById(R.id.ptr_listview);
        listView = refreshListView.getRefreshableView();
        // BOTH allows pulling from the top and the bottom; the listener is attached later in
        // initAdapter.
        refreshListView.setMode(com.dance.ptrlib.RefreshMode.BOTH);
        listView.setOnItemClickListener(this);

        backButton = (Button) findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);

        noDataLayout = (LinearLayout) findViewById(R.id.no_data);
        noDataLayout.setVisibility(View.GONE);
        searchLayout = (LinearLayout) findViewById(R.id.lay_search);
        searchLayout.setVisibility(View.GONE);
    }

    protected void initAdapter() {
        // Created once; calling initAdapter again rebinds the existing adapter instead of making a
        // new one.
        if (noticeAdapter == null) {
            noticeAdapter = new PolicyAdapter(this);
            noticeAdapter.setPolicies(notices);
        }
        listView.setAdapter(noticeAdapter);
        noticeAdapter.notifyDataSetChanged();

        refreshListView.setOnRefreshListener(new AnnouncementRefreshListener(this));
    }

    /**
     * The null checks make this do nothing before initScreenHeight has found the views.
     */
    public void showEmptyView() {
        if (noDataLayout != null)
            noDataLayout.setVisibility(View.VISIBLE);
        if (refreshListView != null)
            refreshListView.setVisibility(View.GONE);
    }

    public void showListView() {
        if (noDataLayout != null)
            noDataLayout.setVisibility(View.GONE);
        if (refreshListView != null)
            refreshListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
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
        setContentView(R.layout.activity_zhengcejiedu);
        initTitle();
        initScreenHeight();
        // Must follow initScreenHeight, because initAdapter uses listView and refreshListView
        // found there.
        initAdapter();
        try {
            loadNotices();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so none is delivered to the handler after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition maps the tapped row, including any header offset, to its ZhengCe.
        ZhengCe policy = (ZhengCe) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(this, InterpretationDetailsActivity.class);
        intent.putExtra("titleName", resources.getString(R.string.yst_notice));
        intent.putExtra("lm_id", "30212");
        intent.putExtra("interpretation", policy);
        startActivity(intent);
    }
}
