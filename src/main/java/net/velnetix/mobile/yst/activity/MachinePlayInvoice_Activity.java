/*
 * Shows a form of up to eight invoice rows plus applicant and reason fields, fills its choices
 * from a tax web service, and sends everything as one GET request. Two lists run side by side by
 * index: fpMessages holds what each row shows through FPMsgAdapter, and saveData's save list holds
 * the codes to be sent, so every add, remove or pick touches both at the same position. A row edit
 * arrives through onValueChanged, which records selectedIndex and pickerType and opens a popup
 * picker or first fetches invoice kinds; onItemClick then writes the chosen label and code into
 * that row. onCreate must build saveData before initViews, and initViews before setupFpAdapter.
 * Saving runs through onClick, validateInvoiceList and submitBasicInfo in that order.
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
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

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
import net.velnetix.mobile.yst.bean.FindTax2ReceiptBean.ResultFax2;
import net.velnetix.mobile.yst.bean.FindTaxReceiptBean;
import net.velnetix.mobile.yst.bean.FindTaxReceiptBean.ResultFax;
import net.velnetix.mobile.yst.bean.SaveDataBean;
import net.velnetix.mobile.yst.bean.SaveDataBean.SaveData;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean.JBRXX;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class MachinePlayInvoice_Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ValueChangeListener {
    private View titleBar;
    private TextView instructionsText;
    /**
     * Agent list inside the header view; the jbr_linear row toggles its visibility, and
     * fitListHeight sizes it from jbrAdapter.
     */
    ListView jbrList;
    private ProjectAdapter optionAdapter;
    /**
     * One list reused by every popup; showPickerPopup clears it each time the popup opens and
     * refills it for the requested mode.
     */
    private ArrayList<ChangeProgectBean> optionItems;
    private PopupWindow optionPopup;
    private Button leftButton;
    private Button rightButton;
    private TextView titleText;
    TextView infoText1;
    TextView infoText2;
    TextView infoText3;
    TextView infoText4;
    TextView infoText5;
    private TextView addItemText;
    EditText applicantEdit;
    private EditText reasonEdit;
    LoadingDialog loadingDialog;
    private PTRListView refreshListView;
    private ListView listView;
    /**
     * Business code taken from the "yw_dm" extra; it is sent with the save request and passed on
     * to the instructions screen.
     */
    private String businessCode;
    TaxpayersHandlingBean taxpayerInfo;
    /**
     * Invoice kinds for rows in modify mode; buildReceiptOptions and onItemClick read it, so it
     * must be loaded before a mode 3 picker opens.
     */
    FindTaxReceiptBean receiptInfo;
    /**
     * Invoice kinds for rows in add mode; buildReceipt2Options and onItemClick read it in the same
     * way.
     */
    FindTax2ReceiptBean receiptInfo2;
    private View basicInfoView;
    private View footerView;
    /**
     * Display rows; index i here matches index i in saveData's save list.
     */
    ArrayList<FPMsgBean> fpMessages = null;
    FPMsgAdapter fpAdapter = null;
    /**
     * Row index of the last adapter callback; onItemClick and the cancel button act on this row.
     */
    int selectedIndex = 0;
    /**
     * Mode of the last popup opened; onItemClick uses it to decide which fields the picked option
     * sets.
     */
    private int pickerType = 1;
    /**
     * Holds the save list that submitBasicInfo turns into request parameters.
     */
    SaveDataBean saveData = null;
    MachineInvoiceJbrAdapter jbrAdapter = null;
    private LinearLayout jbrLayout = null;
    /**
     * Tracks whether jbrList is currently shown, so each click on jbr_linear flips it.
     */
    private boolean jbrExpanded = false;

    Handler handler = new MachineInvoiceHandler(this);

    // Sizes the list to the summed height of its items so it can sit inside another list
    void fitListHeight(ListView list)
    {
        // Each item is built by the adapter and measured with an unspecified spec, so it reports
        // its natural height.
        int count = jbrAdapter.getCount();
        int height = 0;
        for (int i = 0; i < count; i++) {
            View item = jbrAdapter.getView(i, null, list);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams map = list.getLayoutParams();
        // Dividers sit only between items, hence count minus one; for example three items of 40 px
        // with a 1 px divider give 2 × 1 + 120 = 122 px.
        map.height = list.getDividerHeight() * (list.getCount() - 1) + height;
        list.setLayoutParams(map);
    }

    private void showPickerPopup(String title, int mode) {
        View content = getLayoutInflater().inflate(R.layout.nptr_listview, null);
        PTRListView listview = content.findViewById(R.id.ptr_listview);
        listview.setBackgroundResource(R.color.white);
        // Pull to refresh is disabled, so the popup behaves as a plain list.
        listview.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
        ListView listview2 = (ListView)listview.getRefreshableView();
        View pop_ver = getLayoutInflater().inflate(R.layout.change_project, null);
        TextView cancel_view = pop_ver.findViewById(R.id.cancel);
        TextView title_view = pop_ver.findViewById(R.id.zhengce_title);
        cancel_view.setVisibility(View.VISIBLE);
        title_view.setText(title);
        pop_ver.setFocusable(true);
        pop_ver.setClickable(true);
        cancel_view.setOnClickListener(this);
        // The title and cancel header becomes the list's first row, which shifts item positions
        // seen in onItemClick.
        listview2.addHeaderView(pop_ver);
        optionAdapter = new ProjectAdapter(this);
        listview2.setAdapter(optionAdapter);
        if (optionItems == null) {
            optionItems = new ArrayList<ChangeProgectBean>();
        }
        // The list is cleared first because each builder only fills an empty list; without this a
        // new popup would keep the previous mode's options.
        optionItems.clear();
        if (mode == 1) {
            optionItems = buildNewOldOptions();
            // Modes 1, 2 and 5 hide the cancel link, so only the invoice-kind pickers (modes 3 and
            // 4) let the user remove the current row.
            cancel_view.setVisibility(View.INVISIBLE);
        }
        else if (mode == 2) {
            optionItems = buildModifyAddOptions();
            cancel_view.setVisibility(View.INVISIBLE);
        }
        else if (mode == 3) {
            optionItems = buildReceiptOptions();
        }
        else if (mode == 4) {
            optionItems = buildReceipt2Options();
        }
        else if (mode == 5) {
            optionItems = buildAmountOptions();
            cancel_view.setVisibility(View.INVISIBLE);
        }
        optionAdapter.setProjects(optionItems);
        optionAdapter.notifyDataSetChanged();
        listview2.setOnItemClickListener(this);
        // A new popup replaces the previous one on each call and fills the whole screen; it is
        // only built here and shown by showPickerAt.
        optionPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        optionPopup.setFocusable(true);
        optionPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set so the focusable popup can be closed by touches outside it
        // or the back key.
        optionPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    void showPickerAt(String title, int mode) {
        showPickerPopup(title, mode);
        // The popup is rebuilt before each showing, so its options always match the mode just
        // requested.
        optionPopup.showAsDropDown(titleBar);
    }

    private void requestInvoiceDetail(String invoiceCode, SaveData invoiceEntry)
    {
        // Channel id and taxpayer id fall back to empty strings when the app has none, so the URL
        // is always built.
        String url = TaxServiceApi.queryZzsfpByNsrsbhFpdm(
            App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), 
            AppUtil.getMetaData(this, "api_key"),
            App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH(), 
            invoiceCode
        );
        // The callback receives the row's save entry, which ties the response to the row that was
        // picked.
        InvoiceValueCallback callback = new InvoiceValueCallback(this, invoiceEntry);
        GsonGetRequest req = new GsonGetRequest<>(url, ByFindTaxValueBean.class, callback);
        // With no network only a toast appears; neither the dialog nor the request starts.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // One loading dialog is created lazily and shared by every request in this activity.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在加载");
            }
            loadingDialog.show();
            RequestManager.add(req, this);
        }
        else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Despite its name, returns true only when the list is non-empty, the name is non-null and no
     * row already has that invoice name; a match shows a dialog and returns false, and so do null
     * or empty inputs.
     */
    private boolean isNameDuplicate(ArrayList<FPMsgBean> existingItems, String name) {
        if (existingItems == null || name == null || existingItems.size() == 0) {
            return false;
        }
        for (int i = 0; i < existingItems.size(); i++) {
            // Every row is compared, including the one being edited, so picking the same name
            // again on the same row also counts as a match.
            if (name.toString().equals(existingItems.get(i).getFpname().toString())) {
                showDialog("友情提示", "您选择的发票名称重复了！", "");
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a purchase type label to its code: the checking-old resource text or the literal gives
     * "1", the turn-old resource "2", bulk supply "3"; any other text, null included, leaves the
     * entry unchanged.
     */
    void applyPurchaseType(String typeName, SaveData entry) {
        if (!resources.getString(R.string.yst_checking_the_old_for_the_new).equals(typeName) && !"验旧购新".equals(typeName)) {
            if (resources.getString(R.string.yst_turn_the_old_for_the_new).equals(typeName)) {
                entry.setGPFS("2");
                entry.setGPFS_MC(resources.getString(R.string.yst_turn_the_old_for_the_new));
            }
            else if (resources.getString(R.string.yst_bulk_supply).equals(typeName)) {
                entry.setGPFS("3");
                entry.setGPFS_MC(resources.getString(R.string.yst_bulk_supply));
            }
        } else {
            entry.setGPFS("1");
            entry.setGPFS_MC(resources.getString(R.string.yst_checking_the_old_for_the_new));
        }
    }

    private boolean isBlank(String value) {
        return value == null || value.trim().equals("");
    }

    /**
     * Uses the same matching as applyPurchaseType but returns the resource text for the matched
     * type, or an empty string for null or unknown input.
     */
    final String normalizePurchaseType(String typeName) {
        String result = "";
        if (typeName != null) {
            if (!resources.getString(R.string.yst_checking_the_old_for_the_new).equals(typeName) && !"验旧购新".equals(typeName)) {
                if (resources.getString(R.string.yst_turn_the_old_for_the_new).equals(typeName)) {
                    result = resources.getString(R.string.yst_turn_the_old_for_the_new);
                }
                else if (resources.getString(R.string.yst_bulk_supply).equals(typeName)) {
                    result = resources.getString(R.string.yst_bulk_supply);
                }
            } else {
                result = resources.getString(R.string.yst_checking_the_old_for_the_new);
            }
        }
        return result;
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.inc_title);
        titleBar.setVisibility(View.VISIBLE);
        titleText = findViewById(R.id.txt_title);
        titleText.setText("基本资料");
    }

    private void setupFpAdapter()
    {
        // The adapter is created only once with mode 1; later calls only reattach the listener,
        // set the adapter and refresh.
        if (fpAdapter == null) {
            fpAdapter = new FPMsgAdapter(this);
            fpAdapter.setBeansAndMode(fpMessages, 1);
            // The adapter also gets the save list, so it can write row edits into the same entries
            // this activity submits.
            fpAdapter.setSaveDataList(saveData.getSaveList());
        }
        fpAdapter.setListener(this);
        listView.setAdapter(fpAdapter);
        fpAdapter.notifyDataSetChanged();
    }

    private void requestTaxpayerInfo() {
        String url = TaxServiceApi.queryNsrAndJbrxxWssq(
            App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), 
            AppUtil.getMetaData(this, "api_key"),
            App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH()
        );
        TaxpayerInfoCallback callback = new TaxpayerInfoCallback(this);
        GsonGetRequest req = new GsonGetRequest<>(url, TaxpayersHandlingBean.class, callback);
        // Volley retry policy: first attempt waits 20 s, then one retry whose timeout grows by 20
        // × 1.0 to 40 s.
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0F));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在加载");
            }
            loadingDialog.show();
            RequestManager.add(req, this);
        }
        else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void requestReceiptList() {
        // This query is keyed by the taxpayer id and is used for rows in modify mode (czlx_mode
        // 0).
        String url = TaxServiceApi.queryZzsfpByNsrsbh(
            App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), 
            AppUtil.getMetaData(this, "api_key"),
            App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH()
        );
        MachineInvoiceFindReceiptCallback callback = new MachineInvoiceFindReceiptCallback(this);
        GsonGetRequest req = new GsonGetRequest<>(url, FindTaxReceiptBean.class, callback);
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在加载");
            }
            loadingDialog.show();
            RequestManager.add(req, this);
        }
        else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void requestReceipt2List() {
        // This query carries no taxpayer id and is used for rows in add mode (czlx_mode 1).
        String url = TaxServiceApi.queryZzsfpWssq(
            App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), 
            AppUtil.getMetaData(this, "api_key")
        );
        MachineInvoiceFindReceiptForAddCallback callback = new MachineInvoiceFindReceiptForAddCallback(this);
        GsonGetRequest req = new GsonGetRequest<>(url, FindTax2ReceiptBean.class, callback);
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在加载");
            }
            loadingDialog.show();
            RequestManager.add(req, this);
        }
        else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like every builder here, it adds to optionItems only when that list is empty and returns the
     * same list; onItemClick matches these labels by text to set codes "1", "2" and "3".
     */
    private ArrayList<ChangeProgectBean> buildNewOldOptions() {
        if (optionItems.size() == 0) {
            ChangeProgectBean item1 = new ChangeProgectBean();
            item1.setXM_MC("验旧供新");
            optionItems.add(item1);
            ChangeProgectBean item2 = new ChangeProgectBean();
            item2.setXM_MC("交旧供新");
            optionItems.add(item2);
            ChangeProgectBean item3 = new ChangeProgectBean();
            item3.setXM_MC("批量供应");
            optionItems.add(item3);
        }
        return optionItems;
    }

    /**
     * onItemClick checks whether the label contains the add or modify word, so the dashes around
     * them do not affect matching.
     */
    private ArrayList<ChangeProgectBean> buildModifyAddOptions() {
        if (optionItems.size() == 0) {
            ChangeProgectBean modifyItem = new ChangeProgectBean();
            modifyItem.setXM_MC("--修改--");
            optionItems.add(modifyItem);
            ChangeProgectBean addItem = new ChangeProgectBean();
            addItem.setXM_MC("--增加--");
            optionItems.add(addItem);
        }
        return optionItems;
    }

    /**
     * onItemClick maps these three labels, in this order, to ZGXE codes "1", "2" and "3".
     */
    private ArrayList<ChangeProgectBean> buildAmountOptions() {
        if (optionItems.size() == 0) {
            ChangeProgectBean item1 = new ChangeProgectBean();
            item1.setXM_MC("千元");
            optionItems.add(item1);
            ChangeProgectBean item2 = new ChangeProgectBean();
            item2.setXM_MC("万元");
            optionItems.add(item2);
            ChangeProgectBean item3 = new ChangeProgectBean();
            item3.setXM_MC("十万元");
            optionItems.add(item3);
        }
        return optionItems;
    }

    /**
     * One option per result, in result order, so a picked position can be mapped back to the same
     * result; a null kind name shows as the text "null" through String.valueOf.
     */
    private ArrayList<ChangeProgectBean> buildReceiptOptions() {
        if (optionItems.size() == 0) {
            ArrayList<ResultFax> results = receiptInfo.getData().getResult();
            for (int i = 0; i < results.size(); i++) {
                ChangeProgectBean item = new ChangeProgectBean();
                item.setXM_MC(new StringBuilder(String.valueOf(results.get(i).getFPZL_MC())).toString());
                optionItems.add(item);
            }
        }
        return optionItems;
    }

    /**
     * Same as buildReceiptOptions but reads receiptInfo2, which therefore must be loaded first.
     */
    private ArrayList<ChangeProgectBean> buildReceipt2Options() {
        if (optionItems.size() == 0) {
            ArrayList<ResultFax2> results = receiptInfo2.getData().getResult();
            for (int i = 0; i < results.size(); i++) {
                ChangeProgectBean item = new ChangeProgectBean();
                item.setXM_MC(new StringBuilder(String.valueOf(results.get(i).getFPZL_MC())).toString());
                optionItems.add(item);
            }
        }
        return optionItems;
    }

    @Override
    public void onValueChanged(int position, int mode) {
        selectedIndex = position;
        pickerType = mode;
        switch (mode) {
            case 1:
                showPickerAt("请选择购票方式", 1);
                break;
            case 2:
                showPickerAt("请选择操作类型", 2);
                break;
            case 3:
                // Mode 3 first fetches the list of invoice kinds that matches the row's operation
                // type; other mode values not listed here do nothing.
                FPMsgBean activeEntry = (FPMsgBean)fpAdapter.getBeans().get(selectedIndex);
                if (activeEntry != null) {
                    if (activeEntry.getCzlx_mode() == 0) {
                        requestReceiptList();
                    }
                    else if (activeEntry.getCzlx_mode() == 1) {
                        requestReceipt2List();
                    }
                }
                break;
            case 5:
                showPickerAt("请选择最高限额", 5);
                break;
        }
    }

    protected void initViews() {
        // The "yw_dm" extra must be present, since getExtras is used without a null check.
        businessCode = getIntent().getExtras().getString("yw_dm");
        leftButton = findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.btn_preservation_selector);
        refreshListView = findViewById(R.id.ptr_listview);
        listView = (ListView)refreshListView.getRefreshableView();
        refreshListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
        basicInfoView = getLayoutInflater().inflate(R.layout.activity_basecanmessage, null);
        instructionsText = basicInfoView.findViewById(R.id.instructions);
        instructionsText.setOnClickListener(this);
        infoText1 = basicInfoView.findViewById(R.id.base_can_txt1);
        infoText2 = basicInfoView.findViewById(R.id.base_can_txt2);
        infoText3 = basicInfoView.findViewById(R.id.base_can_txt3);
        infoText4 = basicInfoView.findViewById(R.id.base_can_txt4);
        infoText5 = basicInfoView.findViewById(R.id.base_can_txt5);
        applicantEdit = basicInfoView.findViewById(R.id.base_can_etx6);
        reasonEdit = basicInfoView.findViewById(R.id.base_can_etx7);
        jbrList = basicInfoView.findViewById(R.id.jbr_list);
        jbrLayout = basicInfoView.findViewById(R.id.jbr_linear);
        jbrLayout.setOnClickListener(this);
        // Header and footer are added here, before setupFpAdapter sets the adapter on this list.
        listView.addHeaderView(basicInfoView);
        footerView = getLayoutInflater().inflate(R.layout.activity_basecanmessage_foolder, null);
        addItemText = footerView.findViewById(R.id.base_can_txt17);
        addItemText.setOnClickListener(this);
        listView.addFooterView(footerView);
        // The form starts with one blank row, and its save entry is added at the same index to
        // keep the lists in step.
        if (fpMessages == null) {
            fpMessages = new ArrayList<FPMsgBean>();
            FPMsgBean defaultEntry = new FPMsgBean();
            // SaveData is an inner class, so each entry is created through the saveData instance
            // that owns it.
            SaveData defaultSaveData = saveData.new SaveData();
            defaultEntry.setCzlx("");
            defaultEntry.setFpcp_num("");
            defaultEntry.setFpmcgp_num("");
            defaultEntry.setFpmygp_num("");
            defaultEntry.setFpname("");
            defaultEntry.setGpfs("");
            fpMessages.add(defaultEntry);
            // Order numbers count from 1; the add button continues from the save list size.
            defaultSaveData.setORDER_("1");
            saveData.getSaveList().add(defaultSaveData);
        }
    }

    /**
     * Walks the rows in order and stops at the first blank required field, naming the row by its
     * 1-based number; an empty or missing save list returns false, so nothing is submitted.
     */
    public boolean validateInvoiceList() {
        if (saveData != null && saveData.getSaveList() != null && saveData.getSaveList().size() > 0) {
            for (int i = 0; i < saveData.getSaveList().size(); i++) {
                SaveData entry = (SaveData)saveData.getSaveList().get(i);
                if (isBlank(entry.getFPZL_DM())) {
                    // For example, a blank invoice kind code on the second row gives "第2张"
                    // followed by that resource message.
                    showToast("第" + (i + 1) + "张" + resources.getString(R.string.yst_he_name_of_the_invoice_not_null));
                    return false;
                }
                if (isBlank(entry.getGPFS_MC())) {
                    showToast("第" + (i + 1) + "张" + resources.getString(R.string.yst_way_ticket_not_null));
                    return false;
                }
                if (isBlank(entry.getZGXE())) {
                    showToast("第" + (i + 1) + "张" + resources.getString(R.string.yst_highest_not_null));
                    return false;
                }
                if (isBlank(entry.getMYGPSL())) {
                    showToast("第" + (i + 1) + "张发票每月最高购票数量不能为空！");
                    return false;
                }
                if (isBlank(entry.getMCGPSL())) {
                    showToast("第" + (i + 1) + "张发票每次最高购票数量不能为空！");
                    return false;
                }
                if (isBlank(entry.getCPZGSL())) {
                    showToast("第" + (i + 1) + "张纳税人持票最高数量不能为空！");
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the save URL from login data, the header fields and every row, then sends it with
     * SaveResultCallback; text fields are URL-encoded as UTF-8.
     */
    public void submitBasicInfo() throws UnsupportedEncodingException {
        String dskm = App.getInstance().getLoginListBean() == null ? "" : App.getInstance().getLoginListBean().getSWJG_DM();
        String nsrsbh = App.getInstance().getTreeListBean() == null ? "" : App.getInstance().getTreeListBean().getNSRSBH();
        String nsrmc = URLEncoder.encode(App.getInstance().getLoginListBean() == null ? "" : App.getInstance().getLoginListBean().getNSRMC(), "UTF-8");
        String djxh = App.getInstance().getLoginListBean() == null ? "" : App.getInstance().getLoginListBean().getDJZCLX_DM();
        String djxhmc = URLEncoder.encode(App.getInstance().getLoginListBean() == null ? "" : App.getInstance().getLoginListBean().getDJZCLXMC(), "UTF-8");
        String fddbr = "";
        // Only the first taxpayer record's legal representative is sent; without one the parameter
        // stays empty.
        if (taxpayerInfo != null && taxpayerInfo.getData() != null && taxpayerInfo.getData().getNsrxx() != null && taxpayerInfo.getData().getNsrxx().size() > 0) {
            fddbr = URLEncoder.encode(taxpayerInfo.getData().getNsrxx().get(0).getFDDBRMC(), "UTF-8");
        }
        String lxr = URLEncoder.encode(applicantEdit.getText().toString(), "UTF-8");
        String ls = URLEncoder.encode(reasonEdit.getText().toString(), "UTF-8");
        String fpzldms = "";
        String cpgpfss = "";
        String mcgpsls = "";
        String myzgsls = "";
        String cpzgsls = "";
        String zgxes = "";
        String czlxs = "";
        String gpfss = "";
        String fpmcs = "";
        String sortNos = "";
        // Each field becomes a comma-joined list in row order, so the server pairs values by
        // position; a null field is appended as the text "null".
        for (int i = 0; i < saveData.getSaveList().size(); i++) {
            SaveData entry = (SaveData)saveData.getSaveList().get(i);
            fpzldms = new StringBuilder(String.valueOf(fpzldms)).append(entry.getFPZL_DM()).append(",").toString();
            myzgsls = new StringBuilder(String.valueOf(myzgsls)).append(entry.getMYGPSL()).append(",").toString();
            mcgpsls = new StringBuilder(String.valueOf(mcgpsls)).append(entry.getMCGPSL()).append(",").toString();
            cpzgsls = new StringBuilder(String.valueOf(cpzgsls)).append(entry.getCPZGSL()).append(",").toString();
            gpfss = new StringBuilder(String.valueOf(gpfss)).append(entry.getGPFS()).append(",").toString();
            czlxs = new StringBuilder(String.valueOf(czlxs)).append(entry.getCZLX()).append(",").toString();
            fpmcs = new StringBuilder(String.valueOf(fpmcs)).append(entry.getFPDM_MC()).append(",").toString();
            cpgpfss = new StringBuilder(String.valueOf(cpgpfss)).append(entry.getGPFS_MC()).append(",").toString();
            sortNos = new StringBuilder(String.valueOf(sortNos)).append(entry.getORDER_()).append(",").toString();
            zgxes = new StringBuilder(String.valueOf(zgxes)).append(entry.getZGXE()).append(",").toString();
        }
        // The trailing comma is dropped before encoding: "A,B," becomes "A,B", which encodes to
        // "A%2CB"; an empty string gives 0 - 1 = -1, which the guard turns into substring(0, 0).
        fpzldms = URLEncoder.encode(fpzldms.substring(0, fpzldms.length() - 1 == -1 ? 0 : fpzldms.length() - 1), "UTF-8");
        myzgsls = URLEncoder.encode(myzgsls.substring(0, myzgsls.length() - 1 == -1 ? 0 : myzgsls.length() - 1), "UTF-8");
        mcgpsls = URLEncoder.encode(mcgpsls.substring(0, mcgpsls.length() - 1 == -1 ? 0 : mcgpsls.length() - 1), "UTF-8");
        cpzgsls = URLEncoder.encode(cpzgsls.substring(0, cpzgsls.length() - 1 == -1 ? 0 : cpzgsls.length() - 1), "UTF-8");
        gpfss = URLEncoder.encode(gpfss.substring(0, gpfss.length() - 1 == -1 ? 0 : gpfss.length() - 1), "UTF-8");
        czlxs = URLEncoder.encode(czlxs.substring(0, czlxs.length() - 1 == -1 ? 0 : czlxs.length() - 1), "UTF-8");
        fpmcs = URLEncoder.encode(fpmcs.substring(0, fpmcs.length() - 1 == -1 ? 0 : fpmcs.length() - 1), "UTF-8");
        cpgpfss = URLEncoder.encode(cpgpfss.substring(0, cpgpfss.length() - 1 == -1 ? 0 : cpgpfss.length() - 1), "UTF-8");
        sortNos = URLEncoder.encode(sortNos.substring(0, sortNos.length() - 1 == -1 ? 0 : sortNos.length() - 1), "UTF-8");
        zgxes = URLEncoder.encode(zgxes.substring(0, zgxes.length() - 1 == -1 ? 0 : zgxes.length() - 1), "UTF-8");
        String fpjbrs = "";
        String jbrzjlxs = "";
        String zjhms = "";
        String jbrzjlxdms = "";
        String jbrxnh = "";
        // Agent data is joined the same way, one entry per agent from the taxpayer info response.
        if (taxpayerInfo != null) {
            ArrayList<JBRXX> jbrxxs = taxpayerInfo.getData().getJbrxx();
            String fpjbr = "";
            String jbrzjlx = "";
            String zjhm = "";
            String jbrzjlxdm = "";
            String jbrxh = "";
            for (int i = 0; i < jbrxxs.size(); i++) {
                fpjbr = new StringBuilder(String.valueOf(fpjbr)).append(jbrxxs.get(i).getFPJBR()).append(",").toString();
                jbrzjlx = new StringBuilder(String.valueOf(jbrzjlx)).append(jbrxxs.get(i).getJBRZJLX_MC()).append(",").toString();
                zjhm = new StringBuilder(String.valueOf(zjhm)).append(jbrxxs.get(i).getZJHM()).append(",").toString();
                jbrzjlxdm = new StringBuilder(String.valueOf(jbrzjlxdm)).append(jbrxxs.get(i).getJBRZJLX_DM()).append(",").toString();
                // Sequence numbers count from 1, so three agents give "1,2,3," before trimming.
                jbrxh = new StringBuilder(String.valueOf(jbrxh)).append(jbrxxs.size() == 0 ? "" : new StringBuilder(String.valueOf(i + 1)).append(",").toString()).toString();
            }
            fpjbrs = URLEncoder.encode(fpjbr.substring(0, fpjbr.length() - 1 == -1 ? 0 : fpjbr.length() - 1), "UTF-8");
            jbrzjlxs = URLEncoder.encode(jbrzjlx.substring(0, jbrzjlx.length() - 1 == -1 ? 0 : jbrzjlx.length() - 1), "UTF-8");
            zjhms = URLEncoder.encode(zjhm.substring(0, zjhm.length() - 1 == -1 ? 0 : zjhm.length() - 1), "UTF-8");
            jbrzjlxdms = jbrzjlxdm.substring(0, jbrzjlxdm.length() - 1 == -1 ? 0 : jbrzjlxdm.length() - 1);
            jbrxnh = jbrxh.substring(0, jbrxh.length() - 1 == -1 ? 0 : jbrxh.length() - 1);
        }
        // Every collected value goes into one GET URL, together with the channel id, the api_key
        // metadata and the business code.
        String url = TaxServiceApi.saveJddefpWssqData(
            App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), 
            AppUtil.getMetaData(this, "api_key"),
            businessCode,
            dskm, nsrsbh, nsrmc, djxh, djxhmc, fddbr, 
            lxr, ls, fpzldms, myzgsls, mcgpsls, cpzgsls, gpfss, czlxs, 
            fpmcs, cpgpfss, sortNos, zgxes, fpjbrs, jbrzjlxs, zjhms, 
            jbrzjlxdms, jbrxnh
        );
        SaveResultCallback callback = new SaveResultCallback(this);
        GsonGetRequest req = new GsonGetRequest<>(url, BasicInfoBean.class, callback);
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在加载");
            }
            loadingDialog.show();
            RequestManager.add(req, this);
        }
        else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        FPMsgBean removedItem = null;
        switch (v.getId()) {
            case R.id.jbr_linear:
                // Each click flips the agent list between shown and hidden.
                if (jbrExpanded) {
                    jbrList.setVisibility(View.GONE);
                    jbrExpanded = false;
                }
                else {
                    jbrList.setVisibility(View.VISIBLE);
                    jbrExpanded = true;
                }
                break;
            case R.id.base_can_txt17:
                // New rows are refused once eight exist.
                if (fpMessages.size() >= 8) {
                    Toast.makeText(getApplication(), "征收项已添加到最大值", Toast.LENGTH_SHORT).show();
                }
                else {
                    FPMsgBean newFpEntry = new FPMsgBean();
                    SaveData newSaveEntry = saveData.new SaveData();
                    newFpEntry.setCzlx("");
                    newFpEntry.setFpcp_num("");
                    newFpEntry.setFpmcgp_num("");
                    newFpEntry.setFpmygp_num("");
                    newFpEntry.setFpname("");
                    newFpEntry.setGpfs("");
                    newFpEntry.setGpfs_mc("");
                    fpMessages.add(newFpEntry);
                    fpAdapter.setBeansAndMode(fpMessages, 1);
                    fpAdapter.notifyDataSetChanged();
                    // The order number is taken before the add, so with three rows the new entry
                    // gets "4".
                    newSaveEntry.setORDER_(new StringBuilder(String.valueOf(saveData.getSaveList().size() + 1)).toString());
                    saveData.getSaveList().add(newSaveEntry);
                }
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Applicant and reason must be filled before the rows are validated; each failure
                // shows a toast and stops there.
                if (isBlank(applicantEdit.getText().toString())) {
                    Toast.makeText(this, "申请人不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (isBlank(reasonEdit.getText().toString())) {
                    Toast.makeText(this, "申请理由不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    // Submission happens only when every row passes; any exception while building
                    // or sending shows a failure toast instead.
                    if (validateInvoiceList()) {
                        submitBasicInfo();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.instructions:
                // Opens the instructions screen with a fixed title and this screen's business
                // code.
                Intent intent = new Intent();
                intent.setClass(this, ChangeRegistration_Activity.class);
                intent.putExtra("titleName", "机打、定额发票种类及用量调整");
                intent.putExtra("YWDM", businessCode);
                startActivity(intent);
                break;
            case R.id.cancel:
                // Removes the row the picker was opened for, using the index stored by
                // onValueChanged.
                if (selectedIndex < fpAdapter.getBeans().size()) {
                    removedItem = (FPMsgBean)fpAdapter.getBeans().remove(selectedIndex);
                }
                fpAdapter.setBeansAndMode(fpAdapter.getBeans(), 1);
                fpAdapter.notifyDataSetChanged();
                ArrayList<SaveData> saveList = saveData.getSaveList();
                // The save-list entry at the same index is removed, keeping both lists in step.
                if (removedItem != null && selectedIndex < saveList.size()) {
                    saveList.remove(selectedIndex);
                }
                // The popup closes only after both lists are updated, so the list behind it shows
                // the new rows.
                if (optionPopup != null && optionPopup.isShowing()) {
                    optionPopup.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // saveData must exist before initViews, which creates the first save entry through it;
        // initViews must run before setupFpAdapter, which needs listView and fpMessages.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_registrationbasic);
        saveData = new SaveDataBean();
        ArrayList<SaveData> saveList = new ArrayList<SaveData>();
        saveData.setSaveList(saveList);
        initTitleBar();
        initViews();
        setupFpAdapter();
        try {
            // Any exception thrown while starting the taxpayer request is ignored, so the form
            // still opens.
            requestTaxpayerInfo();
        }
        catch (Exception e) {}
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first because a dialog still showing when its activity is destroyed
        // leaks its window.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The title header returns a null item, so tapping it only closes the popup.
        ChangeProgectBean selectedItem = (ChangeProgectBean)parent.getItemAtPosition(position);
        if (optionPopup != null && optionPopup.isShowing()) {
            optionPopup.dismiss();
        }
        if (selectedItem != null) {
            // Purchase type: the row shows the label, and the save entry gets that label plus code
            // "1", "2" or "3" by exact text match.
            if (pickerType == 1) {
                String gpfs = selectedItem.getXM_MC();
                SaveData currentSaveData = (SaveData)saveData.getSaveList().get(selectedIndex);
                ((FPMsgBean)fpAdapter.getBeans().get(selectedIndex)).setGpfs(gpfs);
                currentSaveData.setGPFS_MC(gpfs);
                if ("验旧供新".equals(gpfs)) {
                    currentSaveData.setGPFS("1");
                }
                else if ("交旧供新".equals(gpfs)) {
                    currentSaveData.setGPFS("2");
                }
                else if ("批量供应".equals(gpfs)) {
                    currentSaveData.setGPFS("3");
                }
            }
            else if (pickerType == 2) {
                // Switching between add and modify clears the row's name and counts, because they
                // came from the other list, and the save row's kind code. Choosing the same type
                // again keeps them. The save
                // list's CZLX becomes "0" for modify or "1" for add.
                int tempIndex = selectedIndex;
                FPMsgBean targetEntry = (FPMsgBean)fpAdapter.getBeans().get(tempIndex);
                if (targetEntry == null) {
                    return;
                }
                targetEntry.setCzlx(selectedItem.getXM_MC());
                if (selectedItem.getXM_MC().contains("增加")) {
                    if (targetEntry.getCzlx_mode() == 0) {
                        targetEntry.setFpname("");
                        targetEntry.setFpmygp_num("");
                        targetEntry.setFpmcgp_num("");
                        targetEntry.setFpcp_num("");
                        ((SaveData)saveData.getSaveList().get(tempIndex)).setFPZL_DM("");
                    }
                    targetEntry.setCzlx_mode(1);
                }
                else if (selectedItem.getXM_MC().contains("修改")) {
                    if (targetEntry.getCzlx_mode() == 1) {
                        targetEntry.setFpname("");
                        targetEntry.setFpmygp_num("");
                        targetEntry.setFpmcgp_num("");
                        targetEntry.setFpcp_num("");
                        ((SaveData)saveData.getSaveList().get(tempIndex)).setFPZL_DM("");
                    }
                    targetEntry.setCzlx_mode(0);
                }
                ((SaveData)saveData.getSaveList().get(tempIndex)).setCZLX(new StringBuilder(String.valueOf(targetEntry.getCzlx_mode())).toString());
            }
            else if (pickerType == 3) {
                // When the name check returns false the pick is dropped, and the popup is already
                // closed.
                if (!isNameDuplicate(fpAdapter.getBeans(), selectedItem.getXM_MC())) {
                    return;
                }
                // Clicked position is offset by the list's header views
                int itemIndex = position - 2;
                if (itemIndex < 0) {
                    itemIndex = 0;
                }
                int receiptIndex = itemIndex;
                ((FPMsgBean)fpAdapter.getBeans().get(selectedIndex)).setFpname(selectedItem.getXM_MC());
                SaveData currentInvoice = (SaveData)saveData.getSaveList().get(selectedIndex);
                // CZLX "0" looks up in receiptInfo and becomes "01"; "1" uses receiptInfo2 and
                // becomes "02". A second pick on the same row matches on "01" or "02" as well.
                if (((SaveData)saveData.getSaveList().get(selectedIndex)).getCZLX().equals("0") || currentInvoice.getCZLX().equals("01")) {
                    String invoiceCode = "";
                    // A result index beyond the list leaves the invoice code empty, which
                    // validateInvoiceList later reports as a missing invoice name.
                    if (receiptInfo.getData().getResult().size() > receiptIndex) {
                        invoiceCode = new StringBuilder(String.valueOf(receiptInfo.getData().getResult().get(receiptIndex).getFPZL_DM())).toString();
                    }
                    currentInvoice.setFPZL_DM(invoiceCode);
                    currentInvoice.setCZLX("01");
                    currentInvoice.setFPDM_MC(selectedItem.getXM_MC());
                    // Fetches details for the chosen kind into this row's save entry.
                    requestInvoiceDetail(invoiceCode, currentInvoice);
                }
                else if (((SaveData)saveData.getSaveList().get(selectedIndex)).getCZLX().equals("1") || currentInvoice.getCZLX().equals("02")) {
                    String invoiceCode2 = "";
                    if (receiptInfo2.getData().getResult().size() > receiptIndex) {
                        invoiceCode2 = new StringBuilder(String.valueOf(receiptInfo2.getData().getResult().get(receiptIndex).getFPZL_DM())).toString();
                    }
                    currentInvoice.setFPZL_DM(invoiceCode2);
                    currentInvoice.setCZLX("02");
                    currentInvoice.setFPDM_MC(selectedItem.getXM_MC());
                    requestInvoiceDetail(invoiceCode2, currentInvoice);
                }
            }
            else if (pickerType == 5) {
                // Maximum amount: the row shows the label, and the save entry gets "1", "2" or "3"
                // by exact text match; other text leaves ZGXE unchanged.
                String xe = selectedItem.getXM_MC();
                SaveData currentInvoice2 = (SaveData)saveData.getSaveList().get(selectedIndex);
                ((FPMsgBean)fpAdapter.getBeans().get(selectedIndex)).setZgxe(selectedItem.getXM_MC());
                if ("千元".equals(xe)) {
                    currentInvoice2.setZGXE("1");
                }
                else if ("万元".equals(xe)) {
                    currentInvoice2.setZGXE("2");
                }
                else if ("十万元".equals(xe)) {
                    currentInvoice2.setZGXE("3");
                }
            }
            // The list is refreshed once for every branch that set something.
            fpAdapter.notifyDataSetChanged();
        }
    }
}
