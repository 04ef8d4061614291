/*
 * Builds the declaration-history report screen. onCreate measures the screen, binds the title bar
 * and the table containers, and adds the fixed header row. It then sends a network request for the
 * table data, using the Tax_queryBean passed in the launching intent. Every width is a fraction of
 * the measured screen width: a tenth for row titles, half for each column and four fifths for the
 * info header. That means initScreenHeight has to run before any layout is built. The two
 * SyncHorizontalScrollView instances are handed to each other. Body content is added through
 * addHeaderColumn and addTaxDetailTitles, and a loading dialog covers the request until onDestroy
 * releases it.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.HistoryDataPrintBean;
import net.velnetix.mobile.yst.bean.Tax_queryBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DensityUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.TaxDictionaries;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.SyncHorizontalScrollView;

/**
 * 历史申报数据报表
 * 
 */
public class TaxTablesActivity extends BaseActivity implements View.OnClickListener {
    // ************************* 全局设置 *******************************//
    // 屏幕宽度
    int screenWidth;
    // 1.初始化报表
    private LinearLayout titleLayout, // 表头标题
            titleHeader, // 标
            txtLayout, // 文本
            txtHeader, // 头
            infoTxtHeader;// 内容头
    LinearLayout infoTxtLayout; // 内容文本

    // 行高
    int rowHeight = 1;
    /**
     * Holds the display density returned by initScreenHeight rather than a separate scale setting;
     * onCreate feeds it into the row height formula.
     */
    float scaleFactor = 1.0F;

    // 为每行等比例设置高度
    int basisHeight = 0; // 基础高度
    int calculationHeight = 0; // 内容高度
    int headerHeight = 0; // 表头高度

    // 两个自定义ScrollView对象
    private SyncHorizontalScrollView leftScrollView, rightScrollView;

    /**
     * Both are read from the resource display metrics in initTitleViews; scaledDensity also
     * includes the user's font scale, density does not.
     */
    float scaledDensity, density;

    /**
     * Created in the constructor, so it exists before onCreate runs; TaxTablesHandler receives
     * this activity when it is built.
     */
    Handler handler;
    private Button backButton;
    private TextView titleText;
    /**
     * Created lazily by the first request that finds a network and reused after that; onDestroy
     * releases it only if it was ever created.
     */
    LoadingDialog loadingDialog;
    /**
     * Read from the launching intent in initContentViews; every request parameter and the
     * declaration date label come from this object.
     */
    private Tax_queryBean taxQuery;
    private TextView dateText;

    public TaxTablesActivity() {
        handler = new TaxTablesHandler(this);
    }

    @Override
    public void onClick(View v) {
        // This activity registers itself as click listener only on the back button, so any other
        // id falls through to the empty default branch.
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
        setContentView(R.layout.activity_tax_tables);

        // Must run first: it stores screenWidth, which every width below is divided from, and
        // returns the display density.
        scaleFactor = initScreenHeight();
        // Scales the 60dp base height by the average of 1 and the density; e.g. with density 2.0
        // and dip2px returning 120, rowHeight = (int)(120 * 3 / 2) = 180 pixels.
        rowHeight = (int) (DensityUtil.dip2px(this, 60) * (scaleFactor + 1) / 2);

        // initTitleViews must come before initContentViews, because initContentViews writes the
        // declaration date into the dateText view bound here.
        initTitleViews();
        initContentViews();

        // Adds the three fixed header pieces and then starts the data request, so the header is
        // already in place while the loading dialog shows.
        addHeaderRows();
    }

    /**
     * Appends one data column to txtLayout. The column template gets its name and formula text
     * from the TaxDictionaries lookups keyed by the item's HC code. It is then wrapped in a
     * vertical container half the screen wide.
     */
    void addHeaderColumn(HistoryDataPrintBean.BODY data) {
        View headerView = getLayoutInflater().inflate(R.layout.item_tax_headers,
                null);
        TextView columnName = (TextView) headerView.findViewById(R.id.project);
        TextView formula = (TextView) headerView.findViewById(R.id.columns);

        // A null HC falls back to a different key in each of the two lookups, so the label and
        // formula for such an item come from unrelated entries.
        columnName.setText(TaxDictionaries.getInvoiceLabels().get(
                data.getHC() == null ? "0" : data.getHC()));
        formula.setText(TaxDictionaries.getInvoiceFormulas().get(
                data.getHC() == null ? "" : data.getHC()));

        final LinearLayout linear = (LinearLayout) headerView
                .findViewById(R.id.linear2);
        // Further work on the inner linear2 container is left to HistoryItemLayoutListener, which
        // the view tree calls on layout passes and which is given the same data item.
        linear.getViewTreeObserver().addOnGlobalLayoutListener(
                new HistoryItemLayoutListener(this, linear, data));

        LinearLayout rightLayout = new LinearLayout(this);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);

        // 设置Layout的参数(宽、高)
        LayoutParams layoutParam2 = new LayoutParams(screenWidth / 2,
                LayoutParams.MATCH_PARENT);
        rightLayout.setLayoutParams(layoutParam2);
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        // *******************************************************************************************
        rightLayout.addView(headerView);
        txtLayout.addView(rightLayout);
    }

    /**
     * Despite its name, this measures the default display: it stores the pixel width in
     * screenWidth as a side effect and returns the density factor, not a height.
     */
    private float initScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 获取屏幕分辨率宽度
        screenWidth = dm.widthPixels;
        // 获取屏幕密度
        float density = dm.density;
        return density;
    }

    private void initTitleViews() {
        // 初始化title
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(resources.getString(R.string.yst_declare_tax_query));
        // 初始化返回按钮
        backButton = (Button) findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);
        scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        density = getResources().getDisplayMetrics().density;
        // 初始化申报日期
        dateText = (TextView) findViewById(R.id.timeTitle);
    }

    private void initContentViews() {
        // getExtras() must be non-null and carry the Tax_queryBean extra; otherwise the
        // dereference here or the getSBRQ call below throws, and onCreate has no try block around
        // it.
        taxQuery = (Tax_queryBean) getIntent().getExtras().getSerializable(
                "Tax_queryBean");

        titleHeader = (LinearLayout) findViewById(R.id.title_header);
        txtHeader = (LinearLayout) findViewById(R.id.txt_header);
        infoTxtHeader = (LinearLayout) findViewById(R.id.info_txt_header);
        // *************************************************************//
        // 表格主体
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        txtLayout = (LinearLayout) findViewById(R.id.txt_layout);
        infoTxtLayout = (LinearLayout) findViewById(R.id.info_txt_layout);

        // 初始化我们自定义的两个横向滚动类ScrollView
        leftScrollView = (SyncHorizontalScrollView) findViewById(R.id.hsroll);
        rightScrollView = (SyncHorizontalScrollView) findViewById(R.id.hsroll2);
        // Each scroll view is given the other, making the pair aware of each other.
        rightScrollView.setScrollView(leftScrollView);
        leftScrollView.setScrollView(rightScrollView);

        // Uses dateText from initTitleViews; the SBRQ value is appended unchanged after the label
        // string.
        dateText.setText(resources.getString(R.string.yst_date_of_declaration)
                + taxQuery.getSBRQ());
    }

    /**
     * Adds the left-hand row titles for the tax basis block and the tax calculation block, each a
     * tenth of the screen wide. Their heights come from basisHeight and calculationHeight, which
     * start at 0. Those fields must hold their final values before this is called, or both titles
     * get zero height.
     */
    final void addTaxDetailTitles() {
        // (税基，税款计算 title)
        // 第1行(税基)
        View title_layout = getLayoutInflater().inflate(
                R.layout.item_tax_title_detail, null);
        TextView name_temp = (TextView) title_layout.findViewById(R.id.name);
        name_temp.setText(resources.getString(R.string.yst_the_tax_basis));
        LinearLayout liner = (LinearLayout) title_layout
                .findViewById(R.id.liner);
        // 修改高度
        ((LayoutParams) liner.getLayoutParams()).height = basisHeight;
        LinearLayout layout2 = new LinearLayout(this);
        layout2.setGravity(Gravity.CENTER_VERTICAL);
        // 设置Layout的参数(宽、高)
        LayoutParams layoutParam2 = new LayoutParams(screenWidth / 10,
                basisHeight);
        layout2.setLayoutParams(layoutParam2);
        layout2.setOrientation(LinearLayout.VERTICAL);
        layout2.setGravity(Gravity.CENTER);
        layout2.addView(title_layout);
        titleLayout.addView(layout2);

        // 第2行(税款计算)
        View title_layout2 = getLayoutInflater().inflate(
                R.layout.item_tax_title_detail, null);
        TextView name_temp2 = (TextView) title_layout2
                .findViewById(R.id.name);
        name_temp2
                .setText(resources.getString(R.string.yst_tax_calculation));
        LinearLayout liner2 = (LinearLayout) title_layout2
                .findViewById(R.id.liner);
        // 修改高度
        ((LayoutParams) liner2.getLayoutParams()).height = calculationHeight;
        LinearLayout layout3 = new LinearLayout(this);
        layout3.setGravity(Gravity.CENTER_VERTICAL);
        // 设置Layout的参数(宽、高)
        LayoutParams layoutParam3 = new LayoutParams(screenWidth / 10,
                calculationHeight);
        layout3.setLayoutParams(layoutParam3);
        layout3.setOrientation(LinearLayout.VERTICAL);
        layout3.setGravity(Gravity.CENTER);
        layout3.addView(title_layout2);
        titleLayout.addView(layout3);
    }

    /**
     * 添加表头行
     */
    private void addHeaderRows() {
        // ***************第1行表头*************************
        // 添加 第一个头
        View tittle_header = getLayoutInflater().inflate(
                R.layout.item_tax_title, null);

        // 设置RowHeader的Layout垂直居中
        LinearLayout rowHeaderLayout = new LinearLayout(this);
        rowHeaderLayout.setGravity(Gravity.CENTER_VERTICAL);

        // 设置Layout的参数(宽、高)
        LayoutParams rowHeaderLayoutParam = new LayoutParams(
                screenWidth / 10, LayoutParams.MATCH_PARENT);
        // A tenth of the screen width, matching the row-title column from addTaxDetailTitles so
        // the left edge of header and body align.
        rowHeaderLayout.setLayoutParams(rowHeaderLayoutParam);
        rowHeaderLayout.setOrientation(LinearLayout.VERTICAL);

        // *******************************************************************************************
        rowHeaderLayout.addView(tittle_header);
        titleHeader.addView(rowHeaderLayout);

        // 2 表头文本
        View title_header2 = getLayoutInflater().inflate(
                R.layout.item_tax_header, null);

        // 设置Layout垂直居中
        LinearLayout rightLayout = new LinearLayout(this);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);

        // 设置Layout的参数(宽、高)
        LayoutParams layoutParam2 = new LayoutParams(screenWidth / 2,
                LayoutParams.MATCH_PARENT);
        // Half the screen width, the same as each data column added by addHeaderColumn.
        rightLayout.setLayoutParams(layoutParam2);
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        // *******************************************************************************************
        rightLayout.addView(title_header2);
        txtHeader.addView(rightLayout);

        // infoTxtHeader
        View txt_header_infoView = getLayoutInflater().inflate(
                R.layout.item_tax_header_info, null);

        // 编辑布局
        LinearLayout txt_header_info_title_layout = new LinearLayout(this);
        // 设置Layout的参数(宽、高)
        LayoutParams txt_header_info_title_layoutParam = new LayoutParams(
                screenWidth * 4 / 5, LayoutParams.MATCH_PARENT);

        // Four fifths of the screen width; unlike the other two header pieces, no gravity is set
        // on this wrapper.
        txt_header_info_title_layout
                .setLayoutParams(txt_header_info_title_layoutParam);
        txt_header_info_title_layout.setOrientation(LinearLayout.VERTICAL);

        txt_header_info_title_layout.addView(txt_header_infoView);
        infoTxtHeader.addView(txt_header_info_title_layout);

        // Any exception while building or queueing the request is caught and dropped, leaving the
        // header on screen with no data and no message.
        try {

            requestTaxTable();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the history print request only when both period bounds SSSQ_Q and SSSQ_Z are
     * non-empty; otherwise it returns with no dialog and no toast. Null values from the query bean
     * and the App singleton are replaced with empty strings first.
     */
    private void requestTaxTable() {
        String nsr_NO = taxQuery.getNSRSBH() == null ? "" : taxQuery
                .getNSRSBH();
        String sssq_Q = taxQuery.getSSSQ_Q() == null ? "" : taxQuery
                .getSSSQ_Q();

        if (null != sssq_Q && !sssq_Q.equals("")) {

            String sssq_Z = taxQuery.getSSSQ_Z() == null ? "" : taxQuery
                    .getSSSQ_Z();

            if (null != sssq_Z && !sssq_Z.equals("")) {
                String nsrlx_Id = taxQuery.getNSRLX_DM() == null ? ""
                        : taxQuery.getNSRLX_DM();
                String sbbzl_Dm = App.getInstance().getTreeListBean() == null ? ""
                        : App.getInstance().getTreeListBean().getSBBZL_DM();
                // Concatenates, in this order, the taxpayer number, both period bounds with every
                // dash removed, and the report type code; e.g. a bound written "A-B-C" contributes
                // "ABC".
                String sign = nsr_NO + sssq_Q.replaceAll("-", "")
                        + sssq_Z.replaceAll("-", "") + sbbzl_Dm;
                String djxh = taxQuery.getDJXH() == null ? "" : taxQuery
                        .getDJXH();
                String dlNsrlxDm = App.getInstance().getLoginListBean() == null ? ""
                        : App.getInstance().getLoginListBean().getYGZNSRLX_DM();
                String sdhbz = App.getInstance().getLoginListBean() == null ? ""
                        : App.getInstance().getLoginListBean().getSDHBZ();
                String channelID = App.getInstance().getChannelId() == null ? ""
                        : App.getInstance().getChannelId();
                // Most arguments are plain strings, so the compiler cannot catch a swapped
                // position; the order must match printLsWssb exactly, and the last argument is
                // passed as null.
                String url = TaxServiceApi.printLsWssb(channelID,
                        AppUtil.getMetaData(this, "api_key"), nsr_NO, sssq_Z,
                        sign, nsrlx_Id, sbbzl_Dm, dlNsrlxDm, sdhbz, sssq_Q, djxh,
                        null);
                GsonGetRequest<HistoryDataPrintBean> request = new GsonGetRequest<HistoryDataPrintBean>(
                        url, HistoryDataPrintBean.class,
                        new HistoryDataCallback(this));

                // Without a connection only a toast appears; the request object has been built but
                // is never queued.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this,
                                resources.getString(R.string.yst_is_connecting));
                    }
                    loadingDialog.show();
                    RequestManager.add(request, this);
                } else {
                    Toast.makeText(this, R.string.check_your_net,
                            Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        // Both cancel and dismiss are called on a dialog that exists; if no request ever reached
        // the network branch the field is still null and this is skipped.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

}
