/*
 * Policy-interpretation list with keyword search and paging. onCreate sets up the title, list and
 * adapter, then requestPolicies fetches page pageIndex of column 30114, filtered by the search box
 * text, with results handled by ZhengCeListCallback. Pulls are handled by ZhengCeRefreshListener,
 * and the search and clear buttons restart from page 1. Tapping a row opens
 * InterpretationDetailsActivity with the tapped item.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.net.URLEncoder;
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

public class ZhengCeJiedu_Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /** 标题 */
    private TextView txtTitle;
    /** 返回按钮 */
    private Button btnLeft;
    PolicyAdapter adapter;
    PTRListView ptrListView;
    ArrayList<ZhengCe> zhengCeList;
    private ListView listView;
    private ArrayList<ZhengCe> list;
    Button search;
    private EditText edit;
    Button ser_del;
    /**
     * Reset to 1 together with pageIndex whenever a new search starts.
     */
    int Nums = 1;
    private LinearLayout no_data;
    /**
     * 1-based page to request next; pageSize asks for 10 items per page.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Only the first request made with a network shows the loading dialog; later requests run
     * without it.
     */
    private boolean isFirst = true;

    protected Handler mHandler = new ZhengCeHandler(this);

    private void initTitle() {
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText("政策解读");
    }

    LoadingDialog loadingDialog;

    /**
     * The search text is URL-encoded as UTF-8 before it goes into the query, and a null channel id
     * is sent as empty.
     */
    final void requestPolicies() {

        String url = null;
        try {
            url = TaxServiceApi.queryWzwd((App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId()), AppUtil.getMetaData(this, "api_key"), "30114", pageIndex, pageSize, URLEncoder.encode(edit.getText().toString(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        GsonGetRequest<ZhengCeList> request = new GsonGetRequest(url, ZhengCeList.class, new ZhengCeListCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (isFirst) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ZhengCeJiedu_Activity.this, resources.getString(R.string.yst_loading));
                }
                loadingDialog.show();
                isFirst = false;
            }
            RequestManager.add(request, ZhengCeJiedu_Activity.this);
        } else {
            // Without a network the pull indicator is stopped here, because no callback will run
            // for a request that was never queued.
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
            ptrListView.onRefreshComplete();
        }

    }

    /**
     * Must run before initAdapter, which uses listView and zhengCeList from here. BOTH allows
     * pulls from the top and from the bottom.
     */
    protected void initScreenHeight() {
        if (zhengCeList == null)
            zhengCeList = new ArrayList<ZhengCe>();
        ptrListView = (PTRListView) findViewById(R.id.ptr_listview);
        listView = ptrListView.getRefreshableView();

        ptrListView.setMode(RefreshMode.BOTH);
        listView.setOnItemClickListener(this);
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(this);
        no_data = (LinearLayout) findViewById(R.id.no_data);
        no_data.setVisibility(View.GONE);
        search = (Button) findViewById(R.id.search);
        search.setOnClickListener(this);
        edit = (EditText) findViewById(R.id.edit);
        ser_del = (Button) findViewById(R.id.ser_del);
        ser_del.setOnClickListener(this);
        edit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Restores the search hint once the box is emptied.
            public void afterTextChanged(Editable s) {
                if (s.length() < 1) {
                    edit.setHint(resources.getString(R.string.qcpolicy));
                }
            }
        });
    }

    /**
     * Creates the adapter only once, then attaches it and installs the refresh listener.
     */
    protected void initAdapter() {
        if (adapter == null) {

            adapter = new PolicyAdapter(this);
            adapter.setPolicies(zhengCeList);
        }
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ptrListView.setOnRefreshListener(new ZhengCeRefreshListener(this));
    }

    /**
     * Swaps the list for the empty-state panel; hideNoData restores the list.
     */
    public void showNoData() {
        if (no_data != null) {
            no_data.setVisibility(View.VISIBLE);
        }
        if (ptrListView != null) {
            ptrListView.setVisibility(View.GONE);
        }
    }

    public void hideNoData() {
        if (no_data != null) {
            no_data.setVisibility(View.GONE);
        }
        if (ptrListView != null) {
            ptrListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            // Clears the keyword and reloads page 1 with an empty filter.
            case R.id.ser_del:
                Nums = 1;
                pageIndex = 1;
                edit.getText().clear();
                requestPolicies();
                break;
            case R.id.search:
                // A new search keeps the typed keyword but starts again from page 1.
                Nums = 1;
                pageIndex = 1;
                requestPolicies();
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
        initAdapter();

        // Exceptions from the first load are swallowed so the screen still opens.
        try {
            requestPolicies();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages and runnables on ZhengCeHandler so none reach the destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped ZhengCe is passed whole as an extra, along with the same column id 30114 that
        // the query uses.
        final ZhengCe zhengce = (ZhengCe) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(ZhengCeJiedu_Activity.this, InterpretationDetailsActivity.class);
        intent.putExtra("titleName", resources.getString(R.string.yst_the_policy_interpretation));
        intent.putExtra("lm_id", "30114");
        intent.putExtra("interpretation", zhengce);
        startActivity(intent);
    }
}
