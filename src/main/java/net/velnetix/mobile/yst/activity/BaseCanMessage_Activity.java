/*
 * Builds the form for adjusting the kinds and quantities of VAT special invoices a taxpayer may
 * buy, and sends it as one GET request. Two lists run in parallel by index: fpMsgs feeds the row
 * adapter, and saveData's list holds the values sent to the server. The footer adds a row to both
 * lists, and the popup's cancel removes the same index from both. The row adapter reports taps
 * through onValueChanged, which opens a choice popup or fetches invoice kinds; onItemClick writes
 * the chosen value into both lists. onCreate must create saveData before initScreenHeight, and
 * call initScreenHeight before initFpList, since each step uses what the previous one built.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.FPMsgAdapter;
import net.velnetix.mobile.yst.adapter.ProjectAdapter;
import net.velnetix.mobile.yst.adapter.ValueChangeListener;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.ByFindTaxValueBean;
import net.velnetix.mobile.yst.bean.ChangeProgectBean;
import net.velnetix.mobile.yst.bean.FPMsgBean;
import net.velnetix.mobile.yst.bean.FindTax2ReceiptBean;
import net.velnetix.mobile.yst.bean.FindTaxReceiptBean;
import net.velnetix.mobile.yst.bean.SaveDataBean;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * Activity holding the whole form state; it is its own listener for button clicks, popup item taps
 * and row value changes reported by FPMsgAdapter.
 */
@SuppressLint("NewApi")
public class BaseCanMessage_Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ValueChangeListener {
    /**
     * 标题布局
     */
    private View titleBar;
    /**
     * 标题文本
     */
    private TextView titleText;
    /**
     * 左侧按钮
     */
    private Button leftButton;
    /**
     * 右侧保存按钮
     */
    private Button rightButton;
    /**
     * 说明
     */
    private TextView instructionsView;
    //5行文本
    TextView txtLine1, txtLine2, txtLine3, txtLine4, txtLine5;
    //第6项文本框
    EditText appEdit;
    //原因文本框
    private EditText reasonEdit;
    /**
     * Pull-to-refresh container with refreshing switched off; its inner listView carries the form
     * header, the invoice rows and the add-row footer.
     */
    private PTRListView refreshListView;
    private ListView listView;
    /**
     * Agent list inside the header, hidden or shown by tapping jbr_linear.
     */
    ListView jbrListView;
    /**
     * Read by submitBasicInfo: the first taxpayer entry supplies the representative and handler
     * names, and its agent list is joined into the agent parameters.
     */
    TaxpayersHandlingBean taxpayerInfo; //纳税人及经办人信息
    /**
     * Read when building type-3 choices and when a kind is picked for a row in modify mode; the
     * tap position less two indexes its result list.
     */
    FindTaxReceiptBean receiptInfo;  //第一组发票
    /**
     * Same role as receiptInfo, for rows in add mode and type-4 choices.
     */
    FindTax2ReceiptBean receipt2Info;   //第二组发票
    private View headerView;
    private View footerView;					//列表中尾部View
    private TextView addItemText;				//新增项目的加号View
    /**
     * Created on first use by any of the five request methods and then reused, so one dialog
     * instance serves every request.
     */
    LoadingDialog loadingDialog;               //加载对话框
    /**
     * Replaced by a fresh window on each showChangeProjectPopup call; cancel and item taps dismiss
     * whichever window is current.
     */
    private PopupWindow changePopup;            //显示变更项目的Popopwindow
    /**
     * Cleared and refilled on every popup build; the build methods fill it only when empty, which
     * that clear guarantees.
     */
    private ArrayList<ChangeProgectBean> changeProjects; //需要变更的项目
    private ProjectAdapter changeProjectAdapter;  //显示变更项目的对应adapter
    /**
     * Display rows; entry i belongs with entry i of saveData's list, so any add or remove must
     * touch both lists at the same index. The footer tap caps it at eight rows.
     */
    ArrayList<FPMsgBean> fpMsgs = null; //需要处理的发票信息
    FPMsgAdapter fpMsgAdapter = null; //需要处理的发票信息的adapter
    /**
     * Taken from the launching intent's yw_dm extra; stays empty without extras, and is forwarded
     * to the instructions screen and the save request.
     */
    private String ywDm = "";
    /**
     * Row index set by onValueChanged; onItemClick and the popup's cancel act on this row, so it
     * must be set before a popup is shown.
     */
    int selectedPosition = 0; //用来记录当前点击的是第几个发票
    /**
     * Chooses the branch in onItemClick, and only values 1, 2 and 3 have one.
     */
    private int selectedAction = 1;     //当前选择为1:购票方式。为2：操作方式。为3：发票名称。
    /**
     * Each SaveData is an inner-class instance made with saveData.new SaveData(), so this bean
     * must exist before any row is created.
     */
    SaveDataBean saveData = null; //用于提交服务器的数据。
    /**
     * measureListViewHeight takes its item count and item views from this adapter rather than from
     * the list passed in.
     */
    JbrAdapter jbrAdapter = null; //经办人的数据
    private LinearLayout jbrToggleLayout = null; //经办人左边箭头的点击事件。
    /**
     * false means the agent list is currently hidden.
     */
    private boolean jbrExpanded = false; //记录经办人列表显示或隐藏的值。


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_registrationbasic);
        // Created before initScreenHeight, which seeds the first row with saveData.new SaveData()
        // and adds it to this list.
        saveData = new SaveDataBean();
        ArrayList<SaveDataBean.SaveData> saveList = new ArrayList<SaveDataBean.SaveData>();
        saveData.setSaveList(saveList);
        initTitleBar();
        // Finds the views, attaches header and footer and seeds one blank row; initFpList depends
        // on the listView and fpMsgs set here.
        initScreenHeight();
        // 设置数据显示
        initFpList();
        // A failure while building or sending the taxpayer request is only printed; the screen
        // stays open without that data.
        try {
            requestTaxpayerInfo();   //请求纳税人及经办人信息
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:

                //防止快速重复点击
                AppUtil.disableClickFor(v, 600L);
                // The sixth field and the reason must be non-blank, whitespace-only counting as
                // blank, before the rows are checked; each failure shows its own toast and stops.
                if (isBlank(appEdit.getText().toString())) {
                    MessageToast.showToast(this, resources.getString(R.string.yst_app_not_null));
                } else if (isBlank(reasonEdit.getText().toString())) {
                    MessageToast.showToast(this, resources.getString(R.string.yst_reason_not_null));
                } else {
                    try {
                        // validateSaveList shows its own toast on the first bad row; an exception
                        // while building or encoding the request shows the generic failure toast
                        // instead.
                        if (validateSaveList()) {
                            submitBasicInfo();   //提交变更登记信息。
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MessageToast.showToast(this, "提交失败，请稍后重试");
                    }
                }
                break;
            case R.id.instructions:
                Intent intent111 = new Intent();
                intent111.setClass(this, ChangeRegistration_Activity.class);
                intent111.putExtra("titleName", "增值税专用发票种类及其用量调整");
                intent111.putExtra("YWDM", ywDm);
                startActivity(intent111);
                break;
            case R.id.base_can_txt17:
                // With eight rows present the tap only shows the limit toast.
                if (this.fpMsgs.size() < 8) {
                    FPMsgBean fpMsg = new FPMsgBean();
                    SaveDataBean.SaveData saveData1 = saveData.new SaveData();
                    fpMsg.setCzlx("");
                    fpMsg.setFpcp_num("");
                    fpMsg.setFpmcgp_num("");
                    fpMsg.setFpmygp_num("");
                    fpMsg.setFpname("");
                    fpMsg.setGpfs("");
                    fpMsg.setGpfs_mc("");
                    fpMsgs.add(fpMsg);
                    fpMsgAdapter.setBeansAndMode(fpMsgs, 0);
                    fpMsgAdapter.notifyDataSetChanged();
                    // The order number is the save list's size before this add plus one, e.g. with
                    // two rows present the new row gets "3".
                    saveData1.setORDER_("" + (saveData.getSaveList().size() + 1));
                    saveData.getSaveList().add(saveData1);
                } else {
                    MessageToast.showToast(this, resources.getString(R.string.yst_collection_of_items_has_been_added_to_the_maximum));
                }
                break;
            case R.id.cancel:
                FPMsgBean fpmr = null;
                // Removes the row the popup was opened for; the display row goes only when the
                // index is in range, and the save entry only when a display row was removed, so an
                // out-of-range index changes neither list.
                int pos = selectedPosition;
                int realPosion = pos;
                if (realPosion < fpMsgAdapter.getBeans().size()) fpmr = fpMsgAdapter.getBeans().remove(realPosion); //除去listview中的一项。
                fpMsgAdapter.setBeansAndMode(fpMsgAdapter.getBeans(), 0);
                fpMsgAdapter.notifyDataSetChanged();
                ArrayList<SaveDataBean.SaveData> beans = saveData.getSaveList();
                // The save-list entry at the same index is removed, keeping both lists in step.
                if (fpmr != null && realPosion < beans.size()) {
                    beans.remove(realPosion); //除去保存的数据中的这一项。
                }
                if (changePopup != null && changePopup.isShowing()) {
                    changePopup.dismiss();  //移除popuwindow
                }
                break;
            case R.id.jbr_linear:
                if (jbrExpanded) {
                    jbrListView.setVisibility(View.GONE);
                    jbrExpanded = false;
                } else {
                    jbrListView.setVisibility(View.VISIBLE);
                    jbrExpanded = true;
                }
                break;
        }
    }

    /**
     * 对于滚动的列表，计算listview的高度。
     *
     * @param lv
     */
    void measureListViewHeight(ListView lv) {
        // Measures each row with unspecified size and sums the heights, then adds one divider
        // between each pair of rows; e.g. three rows of 40 px with 1 px dividers give 120 + 2 =
        // 122 px, set as a fixed height on the list.
        int totalHeight = 0;
        int adapterCount = jbrAdapter.getCount();
        for (int size = 0; size < adapterCount; size++) {
            View listItem = jbrAdapter.getView(size, null, lv);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.height = totalHeight + (lv.getDividerHeight() * (lv.getCount() - 1));
        lv.setLayoutParams(params);
    }

    //初始化各控件。
    protected void initScreenHeight() {

        if (getIntent() != null && getIntent().getExtras() != null) //获取起始页YW_DM的值。
            ywDm = getIntent().getExtras().getString("yw_dm");

        leftButton = (Button) findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.btn_preservation_selector);

        refreshListView = (PTRListView) findViewById(R.id.ptr_listview);
        listView = refreshListView.getRefreshableView();
        // Refreshing is switched off; the widget serves only as a list holder.
        refreshListView.setMode(RefreshMode.DISABLED);

        //头布局
        headerView = getLayoutInflater().inflate(R.layout.activity_basecanmessage, null);
        // 说明View
        instructionsView = (TextView) headerView.findViewById(R.id.instructions);
        instructionsView.setOnClickListener(this);

        txtLine1 = (TextView) headerView.findViewById(R.id.base_can_txt1);
        txtLine2 = (TextView) headerView.findViewById(R.id.base_can_txt2);
        txtLine3 = (TextView) headerView.findViewById(R.id.base_can_txt3);
        txtLine4 = (TextView) headerView.findViewById(R.id.base_can_txt4);
        txtLine5 = (TextView) headerView.findViewById(R.id.base_can_txt5);
        //设置appEdit。
        appEdit = (EditText) headerView.findViewById(R.id.base_can_etx6);
        //设置原因文本框
        reasonEdit = (EditText) headerView.findViewById(R.id.base_can_etx7);
        jbrListView = (ListView) headerView.findViewById(R.id.jbr_list);

        jbrToggleLayout = (LinearLayout) headerView.findViewById(R.id.jbr_linear);
        jbrToggleLayout.setOnClickListener(this);
        // The form fields live in a list header, so they scroll together with the invoice rows.
        listView.addHeaderView(headerView);

        //尾布局
        footerView = getLayoutInflater().inflate(R.layout.activity_basecanmessage_foolder, null);
        this.addItemText = (TextView) footerView.findViewById(R.id.base_can_txt17);
        addItemText.setOnClickListener(this);
        // The footer's plus text adds rows through onClick.
        listView.addFooterView(footerView);
        // Seeds exactly one blank row, order "1", in both lists, so the form opens with one
        // invoice row; an existing list is kept.
        if (fpMsgs == null) {
            fpMsgs = new ArrayList<FPMsgBean>();
            FPMsgBean fpMsg = new FPMsgBean();
            SaveDataBean.SaveData saveData1 = saveData.new SaveData();

            fpMsg.setCzlx("");
            fpMsg.setFpcp_num("");
            fpMsg.setFpmcgp_num("");
            fpMsg.setFpmygp_num("");
            fpMsg.setFpname("");
            fpMsg.setGpfs("");
            fpMsg.setGpfs_mc("");

            fpMsgs.add(fpMsg);
            saveData1.setORDER_("1");
            saveData.getSaveList().add(saveData1);
        }

    }

    //初始化title。
    private void initTitleBar() {
        titleBar = findViewById(R.id.inc_title);
        titleBar.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText("基本资料");
        // The literal title set just before is immediately replaced by the resource string.
        titleText.setText(resources.getString(R.string.yst_basic_data));
    }

    //初始化fpList。
    private void initFpList() {

        // The adapter is created only once and gets both the display rows and the save list; the
        // listener and list binding are reapplied on every call.
        if (fpMsgAdapter == null) {
            fpMsgAdapter = new FPMsgAdapter(this);
            fpMsgAdapter.setBeansAndMode(fpMsgs, 0);
            fpMsgAdapter.setSaveDataList(saveData.getSaveList());
        }
        fpMsgAdapter.setListener(this);

        listView.setAdapter(fpMsgAdapter);

        fpMsgAdapter.notifyDataSetChanged();

    }

    /**
     * 请求纳税人及经办人信息，设置请求超时与重试策略
     */
    private void requestTaxpayerInfo() {
        // A missing channel id or user bean becomes an empty parameter rather than failing; the
        // key is read with AppUtil.getMetaData under api_key.
        String url = TaxServiceApi.queryNsrAndJbrxxWssq(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH());
        GsonGetRequest request = new GsonGetRequest<TaxpayersHandlingBean>(url, TaxpayersHandlingBean.class, new TaxpayersCallback(this));
        // Volley policy of a 20000 ms timeout, one retry and a backoff multiplier of 1.0, so the
        // retry waits as long as the first try; the other request methods set no policy here.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0F));
        // Without a network the request is never queued and only a toast is shown; with one, the
        // shared dialog is shown before queuing, and TaxpayersCallback receives the reply.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            MessageToast.showToast(this, resources.getString(R.string.check_your_net));
        }
    }

    //查询第一组发票。
    private void requestFindTaxReceipt() {
        // Called for rows in modify mode; the URL carries the taxpayer number, and
        // FindReceiptCallback receives the reply.
        String url = TaxServiceApi.queryZzsfpByNsrsbh(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH());
        GsonGetRequest request = new GsonGetRequest<FindTaxReceiptBean>(url, FindTaxReceiptBean.class, new FindReceiptCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            MessageToast.showToast(this, resources.getString(R.string.check_your_net));
        }
    }

    //查询第二组发票
    private void requestFindTax2Receipt() {
        // Unlike the first-group query, this URL carries no taxpayer number; called for rows in
        // add mode, with FindReceiptForAddCallback receiving the reply.
        String url = TaxServiceApi.queryZzsfpWssq(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"));
        GsonGetRequest request = new GsonGetRequest<FindTax2ReceiptBean>(url, FindTax2ReceiptBean.class, new FindReceiptForAddCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            MessageToast.showToast(this, resources.getString(R.string.check_your_net));
        }

    }

    //请求查询某发票的可以购票的最大值。

    private void submitSaveData(String fpzlDm, SaveDataBean.SaveData saveData) {
        // Queries one invoice kind by its code; the save row is handed to FindTaxValueCallback so
        // the reply can be applied to it.
        String url = TaxServiceApi.queryZzsfpByNsrsbhFpdm(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH(), fpzlDm);
        GsonGetRequest request = new GsonGetRequest<ByFindTaxValueBean>(url, ByFindTaxValueBean.class, new FindTaxValueCallback(this, saveData));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            MessageToast.showToast(this, resources.getString(R.string.check_your_net));
        }
    }

    /**
     * Three purchase-mode choices from resource strings; onItemClick maps the picked name back to
     * codes 1, 2 and 3 by comparing with the same strings, so texts and mapping must stay in sync.
     */
    private ArrayList<ChangeProgectBean> buildGpfsOptions() {
        if (changeProjects.size() == 0) {
            ChangeProgectBean change1 = new ChangeProgectBean();
            change1.setXM_MC(resources.getString(R.string.yst_checking_the_old_for_the_new));
            changeProjects.add(change1);
            ChangeProgectBean change2 = new ChangeProgectBean();
            change2.setXM_MC(resources.getString(R.string.yst_turn_the_old_for_the_new));
            changeProjects.add(change2);
            ChangeProgectBean change3 = new ChangeProgectBean();
            change3.setXM_MC(resources.getString(R.string.yst_bulk_supply));
            changeProjects.add(change3);
        }
        return changeProjects;
    }

    /**
     * Two operation-type choices; onItemClick recognises them with contains() on yst_add and
     * yst_modify, so their texts must contain those strings.
     */
    private ArrayList<ChangeProgectBean> buildModifyOptions() {
        if (changeProjects.size() == 0) {
            ChangeProgectBean change1 = new ChangeProgectBean();
            change1.setXM_MC(resources.getString(R.string.yst_text_modify));
            changeProjects.add(change1);
            ChangeProgectBean change2 = new ChangeProgectBean();
            change2.setXM_MC(resources.getString(R.string.yst_text_add));
            changeProjects.add(change2);
        }
        return changeProjects;
    }

    /**
     * One choice per receiptInfo result entry, in the same order, so a choice's position maps back
     * to its entry; receiptInfo must already hold a reply. A null name shows as the text null.
     */
    private ArrayList<ChangeProgectBean> buildReceiptOptions() {
        if (changeProjects.size() == 0) {
            ArrayList<FindTaxReceiptBean.ResultFax> fp = receiptInfo.getData().getResult();
            for (int i = 0; i < fp.size(); i++) {
                ChangeProgectBean full = new ChangeProgectBean();
                full.setXM_MC(new StringBuilder(String.valueOf(fp.get(i).getFPZL_MC())).toString());
                changeProjects.add(full);
            }
        }
        return changeProjects;
    }

    /**
     * Same as the first-group build, reading receipt2Info, which must already hold a reply.
     */
    private ArrayList<ChangeProgectBean> buildReceipt2Options() {
        if (changeProjects.size() == 0) {
            ArrayList<FindTax2ReceiptBean.ResultFax2> fp = receipt2Info.getData().getResult();
            for (int i = 0; i < fp.size(); i++) {
                ChangeProgectBean full = new ChangeProgectBean();
                full.setXM_MC(new StringBuilder(String.valueOf(fp.get(i).getFPZL_MC())).toString());
                changeProjects.add(full);
            }
        }
        return changeProjects;
    }

    /**
     * 用来记录是第几个栏目被选中。
     */
    @Override
    public void onValueChanged(int position, int action) {
        // Stored first, because onItemClick and cancel read them after the popup closes.
        this.selectedPosition = position;
        this.selectedAction = action;
        switch (selectedAction) {
            case 1: {
                showPopupBelowTitle(resources.getString(R.string.yst_please_choose_the_way_tickets), 1);
                break;
            }
            case 2: {
                showPopupBelowTitle(resources.getString(R.string.yst_please_select_the_type_of_operation), 2);
                break;
            }
            // For an invoice kind the row's mode picks which list to fetch: 0 fetches the first
            // group, 1 the second, any other mode nothing. No popup is opened here.
            case 3: {
                FPMsgBean fcopy = fpMsgAdapter.getBeans().get(selectedPosition);
                if (fcopy != null) {
                    if (fcopy.getCzlx_mode() == 0) { //如果是修改发票
                        this.requestFindTaxReceipt();

                    } else if (fcopy.getCzlx_mode() == 1) { //如果是新增发票
                        requestFindTax2Receipt();
                    }
                }
                break;
            }
        }
    }

    /**
     * 显示popupwindow 的地方。
     *
     * @param title
     * @param type
     */
    void showPopupBelowTitle(String title, int type) {
        //加载变更项目
        showChangeProjectPopup(title, type);
        //显示变更项目
        changePopup.showAsDropDown(titleBar);
    }

    /**
     * 加载数据并显示变更项目
     *
     * @param title 显示变更项目的标题
     * @param type  显示的项目类型
     */
    private void showChangeProjectPopup(String title, int type) {
        //加载变更项目layout
        View root = getLayoutInflater().inflate(R.layout.nptr_listview, null);
        //加载layout的listView部分
        PTRListView refreshListView = (PTRListView) root.findViewById(R.id.ptr_listview);
        // Each call inflates a new list and window; nothing is reused from an earlier popup.
        refreshListView.setBackgroundResource(R.color.white);
        refreshListView.setMode(RefreshMode.DISABLED);
        ListView listView = refreshListView.getRefreshableView();
        //设置标题以及添加事件
        View header = getLayoutInflater().inflate(R.layout.change_project, null);
        // The cancel link, which removes the selected row, stays visible only for types other than
        // 1 and 2.
        TextView cancel = (TextView) header.findViewById(R.id.cancel);
        cancel.setVisibility(View.VISIBLE);
        TextView zhengceTitle = (TextView) header.findViewById(R.id.zhengce_title);
        zhengceTitle.setText(title);
        header.setFocusable(true);
        header.setClickable(true);
        cancel.setOnClickListener(this);
        // The title header shifts item positions, and tapping it yields no item, which onItemClick
        // treats as nothing picked.
        listView.addHeaderView(header);
        changeProjectAdapter = new ProjectAdapter(this);
        listView.setAdapter(changeProjectAdapter);
        // Cleared before the build so the build methods, which fill only an empty list, always
        // produce choices for this type; an unknown type leaves an empty list.
        if (changeProjects == null) changeProjects = new ArrayList<ChangeProgectBean>();
        changeProjects.clear();
        if (type == 1) {  //如果是购票方式
            changeProjects = buildGpfsOptions();
            cancel.setVisibility(View.INVISIBLE);
        } else if (type == 2) { //如果是操作方式
            changeProjects = buildModifyOptions();
            cancel.setVisibility(View.INVISIBLE);
        } else if (type == 3) {//如果是第一组发票种类
            changeProjects = buildReceiptOptions();
        } else if (type == 4) {//如果是第二组发票种类
            changeProjects = buildReceipt2Options();
        }
        changeProjectAdapter.setProjects(changeProjects);
        changeProjectAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);
        // Focusable so the window takes key events; a non-null background drawable is needed for
        // the back key and outside touches to dismiss it on older platform versions.
        changePopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);    //全屏显示,以便显示遮罩
        changePopup.setFocusable(true);
        changePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        changePopup.setBackgroundDrawable(new BitmapDrawable());    //添加popupwindow的遮罩效果
    }

    /**
     * 点击变更项目弹出框中的项目
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // getItemAtPosition goes through the header-aware adapter, so a tap on the title header
        // returns null and the method ends after closing the popup.
        ChangeProgectBean changeProject = (ChangeProgectBean) arg0.getItemAtPosition(position);
        if (changePopup != null && changePopup.isShowing()) {
            changePopup.dismiss();  //移除popuwindow
        }
        if (changeProject == null) return;
        // The display row keeps the picked text while the save row gets the text and code 1, 2 or
        // 3; a name matching none of the three leaves the code unchanged.
        if (selectedAction == 1) {
            String itemName = changeProject.getXM_MC();
            SaveDataBean.SaveData saveData2 = saveData.getSaveList().get(selectedPosition);
            fpMsgAdapter.getBeans().get(selectedPosition).setGpfs(itemName);
            saveData2.setGPFS_MC(itemName);
            if (resources.getString(R.string.yst_checking_the_old_for_the_new).equals(itemName)) {
                saveData2.setGPFS("1");
            } else if (resources.getString(R.string.yst_turn_the_old_for_the_new).equals(itemName)) {
                saveData2.setGPFS("2");
            } else if (resources.getString(R.string.yst_bulk_supply).equals(itemName)) {
                saveData2.setGPFS("3");
            }
        } else if (selectedAction == 2) {
            FPMsgBean fcopy = fpMsgAdapter.getBeans().get(selectedPosition);
            if (fcopy != null) {
                fcopy.setCzlx(changeProject.getXM_MC());
                // The operation type is recognised by a contains() test on the resource text. The
                // row's name and three quantities, and the save row's kind code, are cleared only
                // when the mode actually flips between 0 and 1, so re-picking the same type keeps
                // them.
                if (changeProject.getXM_MC().contains(resources.getString(R.string.yst_add))) {
                    if (fcopy.getCzlx_mode() == 0) {
                        fcopy.setFpname("");
                        fcopy.setFpmygp_num("");
                        fcopy.setFpmcgp_num("");
                        fcopy.setFpcp_num("");
                        saveData.getSaveList().get(selectedPosition).setFPZL_DM("");
                    }
                    fcopy.setCzlx_mode(1);
                } else if (changeProject.getXM_MC().contains(resources.getString(R.string.yst_modify))) {
                    if (fcopy.getCzlx_mode() == 1) {
                        fcopy.setFpname("");
                        fcopy.setFpmygp_num("");
                        fcopy.setFpmcgp_num("");
                        fcopy.setFpcp_num("");
                        saveData.getSaveList().get(selectedPosition).setFPZL_DM("");
                    }
                    fcopy.setCzlx_mode(0);
                }
                // CZLX becomes the mode as text, "0" or "1"; when the picked text matched neither
                // option the previous mode is written again.
                SaveDataBean.SaveData saveData2 = saveData.getSaveList().get(selectedPosition);
                saveData2.setCZLX(new StringBuilder(String.valueOf(fcopy.getCzlx_mode())).toString());
            } else {
                return;
            }
        } else if (selectedAction == 3) {
            // The check returns true when the name is still unused; it includes the current row,
            // so re-picking the row's own name also stops here after the dialog, as does an empty
            // row list.
            if (!isInvoiceNameDuplicate(fpMsgAdapter.getBeans(), changeProject.getXM_MC())) {
                return;
            }
            // The tap position less two, clamped at 0, indexes the receipt result list, e.g. a tap
            // at position 3 reads entry 1.
            int realPosion = position - 2; //这里要减去头部项
            if (realPosion < 0) realPosion = 0;
            // The display name is set before the mode test, so it changes even when CZLX matches
            // neither branch.
            fpMsgAdapter.getBeans().get(selectedPosition).setFpname(changeProject.getXM_MC());
            SaveDataBean.SaveData saveData2 = saveData.getSaveList().get(selectedPosition);
            // CZLX is "0" or "1" right after an operation type is picked in action 2. Once a name
            // is chosen, it becomes "01" or "02"; a second pick on the same row matches on "01" or
            // "02" as well.
            if (saveData.getSaveList().get(selectedPosition).getCZLX().equals("0") || saveData2.getCZLX().equals("01")) {  //如果是修改。
                String fpzlDm = "";
                // An index past the end leaves the code empty, which validateSaveList later
                // rejects.
                if (receiptInfo.getData().getResult().size() > realPosion) {
                    fpzlDm = (new StringBuilder(String.valueOf(receiptInfo.getData().getResult().get(realPosion).getFPZL_DM()))).toString();
                }
                saveData2.setFPZL_DM(fpzlDm);
                saveData2.setCZLX("01");
                saveData2.setFPDM_MC(changeProject.getXM_MC());
                // Queries the server for this kind's code, passing saveData2 to the reply handler.
                submitSaveData(fpzlDm, saveData2);
            } else if (saveData.getSaveList().get(selectedPosition).getCZLX().equals("1") || saveData2.getCZLX().equals("02")) { //如果是新增
                String fpzlDm = "";
                if (receipt2Info.getData().getResult().size() > realPosion)
                    fpzlDm = (new StringBuilder(String.valueOf(receipt2Info.getData().getResult().get(realPosion).getFPZL_DM()))).toString();
                saveData2.setFPZL_DM(fpzlDm);
                saveData2.setCZLX("02");
                saveData2.setFPDM_MC(changeProject.getXM_MC());
                submitSaveData(fpzlDm, saveData2);
            }
        }
        // Refreshes the rows for every action; the operation-type branch skips this only when its
        // display row is null.
        fpMsgAdapter.notifyDataSetChanged();
    }

    //根据购票方式名称设置购票方式代码及名称
    void setGpfsFromName(String gpfsName, SaveDataBean.SaveData saveData2) {
        // Maps a purchase-mode name to code 1, 2 or 3 and stores the resource text as the name;
        // the first mode also accepts the literal 验旧购新. An unmatched name leaves the row
        // unchanged.
        if (resources.getString(R.string.yst_checking_the_old_for_the_new).equals(gpfsName) || "验旧购新".equals(gpfsName)) {
            saveData2.setGPFS("1");
            saveData2.setGPFS_MC(resources.getString(R.string.yst_checking_the_old_for_the_new));
        } else if (resources.getString(R.string.yst_turn_the_old_for_the_new).equals(gpfsName)) {
            saveData2.setGPFS("2");
            saveData2.setGPFS_MC(resources.getString(R.string.yst_turn_the_old_for_the_new));
        } else if (resources.getString(R.string.yst_bulk_supply).equals(gpfsName)) {
            saveData2.setGPFS("3");
            saveData2.setGPFS_MC(resources.getString(R.string.yst_bulk_supply));
        }
    }

    //将购票方式名称转换为标准名称
    final String normalizeGpfs(String gpfsName) {
        // Returns the resource text for a known mode name, and an empty string for null or any
        // other name.
        String standardGpfs = "";
        if (gpfsName == null) {
            return standardGpfs;
        } else if (resources.getString(R.string.yst_checking_the_old_for_the_new).equals(gpfsName) || "验旧购新".equals(gpfsName)) {
            standardGpfs = resources.getString(R.string.yst_checking_the_old_for_the_new);
        } else if (resources.getString(R.string.yst_turn_the_old_for_the_new).equals(gpfsName)) {
            standardGpfs = resources.getString(R.string.yst_turn_the_old_for_the_new);
        } else if (resources.getString(R.string.yst_bulk_supply).equals(gpfsName)) {
            standardGpfs = resources.getString(R.string.yst_bulk_supply);
        }
        return standardGpfs;
    }

    private boolean isBlank(String s) {
        // E.g. "  " is blank but " a" is not.
        return s == null || s.trim().equals("");
    }

    //发票名称未重复时返回true，重复时提示并返回false
    private boolean isInvoiceNameDuplicate(ArrayList<FPMsgBean> fpList, String fpName) {
        // Null or empty input returns false, the same answer as a repeated name, so a caller using
        // it as a pass test stops.
        if (fpList == null || fpName == null || fpList.size() == 0)
            return false;
        for (int i = 0; i < fpList.size(); i++) {
            // Compares against every row, including the one being edited; the first match shows
            // the dialog and ends the scan.
            if (fpName.toString().equals(fpList.get(i).getFpname().toString())) {
                showDialog(resources.getString(R.string.question_num2),
                        "您选择的发票名称重复了！", "");
                return false;
            }
        }
        return true;
    }

    Handler handler = new AdapterUpdateHandler(this);

    //验证之后提交
    public boolean validateSaveList() {
        // A missing or empty list fails without any toast.
        if (saveData == null || saveData.getSaveList() == null || saveData.getSaveList().size() <= 0) {
            return false;
        }
        // Rows are checked in order, each field by field; the first gap shows a toast numbering
        // rows from 1, e.g. a second row lacking its per-purchase limit reports row 2, and later
        // rows go unchecked.
        for (int i = 0; i < saveData.getSaveList().size(); i++) {
            SaveDataBean.SaveData fpList = saveData.getSaveList().get(i);

            if (isBlank(fpList.getFPZL_DM())) {
                showToast("第" + (i + 1) + "张" + resources.getString(R.string.yst_he_name_of_the_invoice_not_null));
                return false;

            } else if (isBlank(fpList.getGPFS_MC()) || isBlank(fpList.getGPFS())) {
                showToast("第" + (i + 1) + "张" + resources.getString(R.string.yst_way_ticket_not_null));
                return false;

            } else if (isBlank(fpList.getMYGPSL())) {
                showToast("第" + (i + 1) + "张发票每月最高购票数量不能为空！");
                return false;

            } else if (isBlank(fpList.getMCGPSL())) {
                showToast("第" + (i + 1) + "张发票每次最高购票数量不能为空！");
                return false;

            } else if (isBlank(fpList.getCPZGSL())) {
                showToast("第" + (i + 1) + "张纳税人持票最高数量不能为空！");
                return false;
            }

        }
        return true;
    }


    //提交基本资料

    public void submitBasicInfo() throws UnsupportedEncodingException { // 提交基本显示信息
        // Identity comes from the app's login and tree beans, a missing bean giving an empty
        // value; name fields are URL-encoded as UTF-8 since they go into the query string.
        String swjgDm = (App.getInstance().getLoginListBean() == null ? "" : App
                .getInstance().getLoginListBean().getSWJG_DM()); //swjg_dm
        String nsrsbh = (App.getInstance().getTreeListBean() == null ? "" : App //nsrsbh
                .getInstance().getTreeListBean().getNSRSBH());
        String nsrmc = (App.getInstance().getLoginListBean() == null ? "" : App
                .getInstance().getLoginListBean().getNSRMC());
        String nsrmcUtf8 = URLEncoder.encode(nsrmc, "UTF-8");  //nsrmc
        String djzclxDm = (App.getInstance().getLoginListBean() == null ? "" : App //djzclx_dm
                .getInstance().getLoginListBean().getDJZCLX_DM());
        String djzclxmc = (App.getInstance().getLoginListBean() == null ? "" : App //djzclxmc
                .getInstance().getLoginListBean().getDJZCLXMC());
        String djzclxmcUtf8 = URLEncoder.encode(djzclxmc, "UTF-8");
        String fddbrmc = "";
        String BSRMC = "";
        // Representative and handler names come only from the first taxpayer entry; with no
        // entries both stay empty.
        if (taxpayerInfo != null && taxpayerInfo.getData() != null && taxpayerInfo.getData().getNsrxx() != null && taxpayerInfo.getData().getNsrxx().size() > 0) {
            fddbrmc = taxpayerInfo.getData().getNsrxx().get(0).getFDDBRMC();
            fddbrmc = URLEncoder.encode(fddbrmc, "UTF-8");    //fddbrmc
            BSRMC = taxpayerInfo.getData().getNsrxx().get(0).getBSRMC();
            BSRMC = URLEncoder.encode(BSRMC, "UTF-8");    //办税人
        }
        String ZXYY = reasonEdit.getText().toString();
        // Both removals run if either text occurs; replaceAll treats them as patterns, which
        // matches literally here since neither has a regex metacharacter.
        if (ZXYY.contains("&amp;") || ZXYY.contains("&divide;")) {
            ZXYY = ZXYY.replaceAll("&amp;", "");  //去除特殊字符
            ZXYY = ZXYY.replaceAll("&divide;", "");  //去除特殊字符
        }
        String ZXYYUtf8 = URLEncoder.encode(ZXYY, "UTF-8"); //ZXYY
        String fpzlDm = "";
        String czlx = "";
        String fpdmMc = "";
        String gpfsMc = "";
        String gpfs = "";
        String mygpsl = "";
        String mcgpsl = "";
        String cpzgsl = "";
        String order = "";
        // Each save-row field becomes its own comma-joined string in list order, so position k in
        // every string belongs to the same row; a null field becomes the text null.
        for (int i = 0; i < saveData.getSaveList().size(); i++) {
            SaveDataBean.SaveData fpList = saveData.getSaveList().get(i);
            fpzlDm += fpList.getFPZL_DM() + ",";
            mygpsl += fpList.getMYGPSL() + ",";
            mcgpsl += fpList.getMCGPSL() + ",";
            cpzgsl += fpList.getCPZGSL() + ",";
            gpfs += fpList.getGPFS() + ",";
            czlx += fpList.getCZLX() + ",";
            fpdmMc += fpList.getFPDM_MC() + ",";
            gpfsMc += fpList.getGPFS_MC() + ",";
            order += fpList.getORDER_() + ",";
        }
        //去除最后一个逗号
        fpzlDm = URLEncoder.encode(fpzlDm.substring(0, fpzlDm.length() - 1 == -1 ? 0 : fpzlDm.length() - 1), "UTF-8");    //fpzlDm
        mygpsl = URLEncoder.encode(mygpsl.substring(0, mygpsl.length() - 1 == -1 ? 0 : mygpsl.length() - 1), "UTF-8");
        mcgpsl = URLEncoder.encode(mcgpsl.substring(0, mcgpsl.length() - 1 == -1 ? 0 : mcgpsl.length() - 1), "UTF-8");    //mcgpsl
        cpzgsl = URLEncoder.encode(cpzgsl.substring(0, cpzgsl.length() - 1 == -1 ? 0 : cpzgsl.length() - 1), "UTF-8");    //cpzgsl
        gpfs = URLEncoder.encode(gpfs.substring(0, gpfs.length() - 1 == -1 ? 0 : gpfs.length() - 1), "UTF-8");    //gpfs
        czlx = URLEncoder.encode(czlx.substring(0, czlx.length() - 1 == -1 ? 0 : czlx.length() - 1), "UTF-8");    //czlx
        fpdmMc = URLEncoder.encode(fpdmMc.substring(0, fpdmMc.length() - 1 == -1 ? 0 : fpdmMc.length() - 1), "UTF-8");    //fpdmMc
        gpfsMc = URLEncoder.encode(gpfsMc.substring(0, gpfsMc.length() - 1 == -1 ? 0 : gpfsMc.length() - 1), "UTF-8");    //gpfsmc
        order = URLEncoder.encode(order.substring(0, order.length() - 1 == -1 ? 0 : order.length() - 1), "UTF-8");    //order

        String FPJBR = "";              //发票经办人，以逗号分隔
        String JBRZJLX_MC = "";       //经办人证件类型名称，逗号分隔
        String ZJHM = "";            //经办人证件号码，逗号分隔
        String JBRZJLX_DM = "";      //经办人证件类型代码
        String BZ = "";              //经办人序号

        // Agents are joined the same way; BZ numbers them from 1, e.g. three agents give "1,2,3".
        // JBRZJLX_DM and BZ are trimmed but not URL-encoded.
        if (taxpayerInfo != null) {
            ArrayList<TaxpayersHandlingBean.JBRXX> jbrList = taxpayerInfo.getData().getJbrxx();
            for (int i = 0; i < jbrList.size(); i++) {
                FPJBR += jbrList.get(i).getFPJBR() + ",";
                JBRZJLX_MC += jbrList.get(i).getJBRZJLX_MC() + ",";
                ZJHM += jbrList.get(i).getZJHM() + ",";
                JBRZJLX_DM += jbrList.get(i).getJBRZJLX_DM() + ",";
                BZ += ((jbrList.size()) == 0 ? "" : (i + 1) + ",");//经办人序号
            }
            FPJBR = URLEncoder.encode(FPJBR.substring(0, FPJBR.length() - 1 == -1 ? 0 : FPJBR.length() - 1), "UTF-8");
            JBRZJLX_MC = URLEncoder.encode(JBRZJLX_MC.substring(0, JBRZJLX_MC.length() - 1 == -1 ? 0 : JBRZJLX_MC.length() - 1), "UTF-8");
            ZJHM = URLEncoder.encode(ZJHM.substring(0, ZJHM.length() - 1 == -1 ? 0 : ZJHM.length() - 1), "UTF-8");
            JBRZJLX_DM = JBRZJLX_DM.substring(0, JBRZJLX_DM.length() - 1 == -1 ? 0 : JBRZJLX_DM.length() - 1);
            BZ = BZ.substring(0, BZ.length() - 1 == -1 ? 0 : BZ.length() - 1);
        }
        //拼地址
        String url = TaxServiceApi.saveZzszpWssqData(
                App.getInstance().getChannelId() == null ? "" : App.getInstance()
                        .getChannelId(),
                AppUtil.getMetaData(this, "api_key"),
                ywDm,
                swjgDm,
                nsrsbh,
                nsrmcUtf8,
                djzclxDm,
                djzclxmcUtf8,
                fddbrmc,
                BSRMC,
                ZXYYUtf8,
                fpzlDm,
                mygpsl,
                mcgpsl,
                cpzgsl,
                gpfs,
                czlx,
                fpdmMc,
                gpfsMc,
                order,
                FPJBR,
                JBRZJLX_MC,
                ZJHM,
                JBRZJLX_DM,
                BZ);
        // SaveInfoCallback receives the reply; as with the other requests, nothing is sent while
        // the network is unavailable.
        GsonGetRequest request = new GsonGetRequest<BasicInfoBean>(url, BasicInfoBean.class, new SaveInfoCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));

            loadingDialog.show();
            RequestManager.add(request, this);

        } else {
            MessageToast.showToast(this, resources.getString(R.string.check_your_net));
        }
    }
}
