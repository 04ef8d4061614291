/*
 * Lists tax codes for one category in a pull-to-refresh list, loading them 10 at a time through a
 * Gson GET request queued in RequestManager. onCreate reads the intent extras, builds the views,
 * then calls loadData, which binds the adapter to taxCodes and sends the first request. Responses
 * go to CodeListCallback, pulls go to CodeListRefreshListener, and text edits go to
 * SearchTextWatcher. The search and clear buttons restart from the first page. Tapping a row opens
 * TaxCodeDetailsActivity.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dance.ptrlib.PTRListView;

import java.net.URLEncoder;
import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.TaxCodeAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.TaxCodeBean;
import net.velnetix.mobile.yst.bean.TaxCodeBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 各地税码列表页面
 */
@SuppressLint("NewApi")
public class CodeListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Button leftButton;
    private TextView titleText;
    Button searchButton;
    Button clearButton;
    private EditText searchEdit;
    PTRListView pullListView;
    private ListView listContent;
    TaxCodeAdapter adapter;
    /**
     * taxCodes, page, pageIndex, pullListView, adapter and loadingDialog are package-private, so
     * the callback, handler and listener classes in this package can reach them.
     */
    ArrayList<TaxCodeBean> taxCodes;
    LoadingDialog loadingDialog;
    private String taxName;
    private String categoryCode;
    private String editName;
    private LinearLayout noDataView;
    /**
     * Both counters start at 1 and the search and clear buttons reset both, but only pageIndex is
     * sent with the request.
     */
    int page = 1;
    int pageIndex = 1;
    /**
     * Starts as "0", is replaced by the "code" extra in readIntentExtras and set to "1" by the
     * search button; it is sent as the last request argument.
     */
    private String code = "0";
    /**
     * True for the first request and again after search or clear; requestTaxCodes clears it, so
     * later page loads run without the dialog.
     */
    private boolean showLoading = true;

    /**
     * getExtras() is dereferenced directly, so the launching Intent must carry extras. Missing
     * "FL", "taxName" or "editName" become "", but "code" is taken as is and may be null.
     */
    private void readIntentExtras() {
        categoryCode = getIntent().getExtras().getString("FL") == null ? "" : getIntent().getExtras().getString("FL");
        taxName = getIntent().getExtras().getString("taxName") == null ? "" : getIntent().getExtras().getString("taxName");
        editName = getIntent().getExtras().getString("editName") == null ? "" : getIntent().getExtras().getString("editName");
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(taxName);
        code = getIntent().getExtras().getString("code");
    }

    /**
     * Requests one page of 10 codes for the current category, search text, pageIndex and code.
     * With no network, a toast is shown, the pull is ended and nothing is sent.
     */
    final void requestTaxCodes() {
        String u = null;
        try {

            // A null channel id is sent as "". The search text is URL-encoded as UTF-8, so "a b"
            // is sent as "a+b".
            u = TaxServiceApi.queryZcfgList(
                    App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(),
                    AppUtil.getMetaData(this, "api_key"),
                    categoryCode, URLEncoder.encode(searchEdit.getText().toString(), "UTF-8"),
                    10,
                    pageIndex,code
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        GsonGetRequest<TaxCodeBeanList> request = new GsonGetRequest<TaxCodeBeanList>(u, TaxCodeBeanList.class, new CodeListCallback(
                this));

        // The request is always built but only queued when a network is available.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (showLoading) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
                }
                loadingDialog.show();
                showLoading = false;
            }

            RequestManager.add(request, this);
        } else {
            showToast(R.string.check_your_net);
            // Ends the pull indicator so the list does not stay in the refreshing state when
            // nothing was sent.
            pullListView.onRefreshComplete();
        }
    }

    /**
     * Binds the search box, the search and clear buttons, the empty-data view and the pull list.
     */
    protected void initScreenHeight() {
        searchButton = (Button) findViewById(R.id.search);
        searchButton.setOnClickListener(this);
        leftButton = (Button) findViewById(R.id.btn_left);
        searchEdit = (EditText) findViewById(R.id.edit);
        searchEdit.setText(editName);
        leftButton.setOnClickListener(this);
        noDataView = (LinearLayout) findViewById(R.id.no_data);
        noDataView.setVisibility(View.GONE);
        clearButton = (Button) findViewById(R.id.ser_del);
        clearButton.setOnClickListener(this);
        // The search and clear buttons start visible only when the prefilled editName text is
        // non-empty.
        if (searchEdit.getText().length() > 0) {
            searchButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            searchButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
        }
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // A new list is created only when none exists, so an existing taxCodes list is kept.
        if (taxCodes == null)
            taxCodes = new ArrayList<TaxCodeBean>();

        pullListView = (PTRListView) findViewById(R.id.ptr_listview);
        listContent = pullListView.getRefreshableView();
        // BOTH enables pulling from both the top and the bottom; each pull is handled by the
        // listener set in loadData.
        pullListView.setMode(com.dance.ptrlib.RefreshMode.BOTH);
        listContent.setOnItemClickListener(this);
    }

    /**
     * Built when the activity is constructed; its pending messages are dropped in onDestroy.
     */
    protected Handler handler = new CodeListHandler(this);

    protected void loadData() {
        // The adapter is created once and given the shared taxCodes list.
        if (adapter == null) {
            adapter = new TaxCodeAdapter(this);
            adapter.setItems(taxCodes);
        }
        listContent.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // 获取税码列表
        try {
            requestTaxCodes();
        }catch (Exception e){}

        // The refresh listener is attached only after the first request has been issued.
        pullListView.setOnRefreshListener(new CodeListRefreshListener(this));
    }

    /**
     * The null checks make showNoData and showList no-ops if they run before initScreenHeight has
     * bound the views.
     */
    public void showNoData() {
        if (noDataView != null)
            noDataView.setVisibility(View.VISIBLE);
        if (pullListView != null)
            pullListView.setVisibility(View.GONE);
    }
    public void showList() {
        if (noDataView != null)
            noDataView.setVisibility(View.GONE);
        if (pullListView != null)
            pullListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Search restarts from the first page with the dialog shown and code set to "1".
            case R.id.search:
                showLoading = true;
                pageIndex = 1;
                page = 1;
                code = "1";
                requestTaxCodes();

                break;
            case R.id.btn_left:
                finish();
                break;
            // Clear empties the search text and reloads the first page, leaving code unchanged.
            case R.id.ser_del:
                pageIndex = 1;
                page = 1;
                searchEdit.getText().clear();
                showLoading = true;
                requestTaxCodes();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tax_question);

        readIntentExtras();
        initScreenHeight();
        loadData();
    }
    @Override
    protected void onDestroy() {
        // Drops queued handler messages so none are delivered after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the screen title and the tapped item's ID are passed on to the details screen.
        TaxCodeBean itemData = (TaxCodeBean) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(this, TaxCodeDetailsActivity.class);
        intent.putExtra("taxName", taxName);
        intent.putExtra("codeId", itemData.getID());
        startActivity(intent);
    }

}
