/*
 * Drives a screen for filling in, checking, saving and paying a tax return made of a main table
 * and attached tables. onCreate binds the views, copies taxpayer and period values from the App
 * singleton, and builds a four-page ViewPager of table fragments that share one Handler with the
 * activity, plus a two-page inquiry pager. The send button acts on the current page: depending on
 * that page's modified flag it either asks for confirmation or sends a request keyed by the
 * table's SBBXH. The save methods turn the in-memory tables into JSON and post them.
 * validateMainTable, autoFillDeduction and validateReliefAmount read and rewrite mainMessage rows
 * by index and clear submitValid when a rule fails. Every network call is a Volley request that is
 * sent only when a connection is available and shows a shared loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.MyFragmentPagerAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.DzsphmBean;
import net.velnetix.mobile.yst.bean.MessageBody;
import net.velnetix.mobile.yst.bean.MessageList;
import net.velnetix.mobile.yst.bean.MessageXGMFourList;
import net.velnetix.mobile.yst.bean.MessageXGMFourSaveList;
import net.velnetix.mobile.yst.bean.MessageXGMOneList;
import net.velnetix.mobile.yst.bean.MessageXGMOneSaveList;
import net.velnetix.mobile.yst.bean.SNBean;
import net.velnetix.mobile.yst.bean.SaveDebitBeanList;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.bean.XgmSaveData;
import net.velnetix.mobile.yst.fragment.DebitinquiryFragment;
import net.velnetix.mobile.yst.fragment.DeclareinquiryFragment;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DateHelper;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;
import net.velnetix.mobile.yst.widget.NoScrollViewPager;
import net.velnetix.mobile.yst.widget.ServiceChooseDialog;

public class AuditCollectionActivity extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private final String zeroCode;
    /**
     * Stage values that declareStatus is compared against when the deduction tab is tapped. Stages
     * 0 and 1 block deduction, stage 3 reports that it was already done, and only stage 2 opens
     * the deduction panel.
     */
    int statusInit;
    int statusDraft;
    private int statusDeclared;
    private int statusDeducted;
    /**
     * These start at -1, which matches none of the stage values. Until something assigns
     * declareStatus a real stage, a tap on the deduction tab has no effect at all.
     */
    int declareStatus;
    int payStatus;
    int deductionStatus;
    /**
     * In-memory copy of the main table. The validation and auto-fill methods read and write its
     * BODY rows by index, up to index 18, and buildMainJson serialises it. It starts null and is
     * taken from currentYearFragment on demand before several uses.
     */
    MessageList mainMessage;
    /**
     * Copies of the attached tables, taken from accompanyOneFragment and accompanyFourFragment
     * when the send button is pressed and read by the matching JSON builders. While a copy is
     * null, its builder emits an empty BODY list.
     */
    MessageXGMOneList attachedOneMessage;
    MessageXGMFourList attachedFourMessage;
    Button sendButton;
    private Button leftButton, payTaxButton;
    private TextView titleText;
    private Button rightButton;
    TextView declarationTab, attachedOneTab, attachedFourTab, reliefListTab;
    private LinearLayout tabGroup;
    private LinearLayout tableLayout;
    private LinearLayout inquiryLayout;
    /**
     * Cursor geometry for the tab strips. tabWidth is a quarter of the screen width, one slot for
     * each of the four table pages. The half-width values serve the two-page inquiry strip. Each
     * value is computed once, in initMainCursor or initPageCursor.
     */
    int tabWidth;
    int cursorOffset;
    int cursorStepWidth;
    int halfTabWidth;
    int halfCursorOffset;
    int lastTabIndex;
    ImageView cursorImage, mCursorImage;
    private RadioGroup selectRadioGroup;
    private TextView tvTableTab;
    ScaleTaxFragment scaleTaxFragment;
    AccompanyOne_Fragment accompanyOneFragment;
    CurrentYear_Fragment currentYearFragment;
    AccompanyFour_Fragment accompanyFourFragment;
    ProgressDialog progressDialog = null;
    LoadingDialog loadingDialog;
    SNBean snBean;
    private LinearLayout deductionLayout;
    /**
     * Starts true. The check methods in this class only ever set it to false, on a failed rule,
     * and none of them sets it back to true. One failure therefore stays recorded until some other
     * code resets it.
     */
    boolean submitValid;
    private TextView tvDeductionTab, tvInquiryTab;
    private TextView invoiceCodeText4;
    private TextView invoiceCodeText3;
    private TextView invoiceCodeText2;
    private TextView invoiceCodeText1;
    private String registrationId;
    private TextView guideTab1, guideTab2;
    private NoScrollViewPager inquiryPager;
    /**
     * Chosen payment route: 0 for the sf_radioBtn option and 1 for ylBtn. onCheckedChanged sets
     * it, and the pay button's click reads it.
     */
    private int payMode;
    private String taxpayerNumber;
    private String sdhFlag;
    private String taxBureauCode;
    private String taxableServiceFlag;
    private String returnTypeCode;
    private String taxpayerType;
    private String taxPeriodEnd;
    private String smallTaxpayerType;
    private String taxPeriodStart;
    /**
     * One flag for each pager page: 0 main, 1 attached one, 2 attached four, 3 ScaleTaxFragment.
     * While a page's flag is true, the send button opens a confirmation dialog for that page
     * instead of sending the page's request at once.
     */
    boolean mainModified;
    boolean attachedOneModified;
    boolean attachedFourModified;
    boolean reliefModified;
    /**
     * Created in the constructor and passed to all four table fragments in initMainPager. The
     * fragments and startTnRequest therefore post their work through this single handler.
     */
    Handler handler;
    ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<Fragment> inquiryFragmentList;

    /**
     * The constructor runs before onCreate, so the handler already exists when initMainPager hands
     * it to the fragments. The -1 statuses and the true submitValid are also in place before any
     * click can arrive.
     */
    public AuditCollectionActivity() {
        super();
        this.zeroCode = "00";
        this.statusInit = 0;
        this.statusDraft = 1;
        this.statusDeclared = 2;
        this.statusDeducted = 3;
        this.mainMessage = null;
        this.attachedOneMessage = null;
        this.attachedFourMessage = null;
        this.progressDialog = null;
        this.declareStatus = -1;
        this.payStatus = -1;
        this.deductionStatus = -1;
        this.submitValid = true;
        this.payMode = 0;
        this.mainModified = false;
        this.attachedOneModified = false;
        this.attachedFourModified = false;
        this.reliefModified = false;
        this.handler = new AuditMessageHandler(this);
    }

    /**
     * Turns one cell string into a number for the row at index. A list with fewer than index+1
     * rows, a null value or an empty string each give 0.0. Any other text goes to
     * Double.parseDouble, so text such as "1,200" throws NumberFormatException. Example: value
     * "1500.50" at index 3 of a 19-row list gives 1500.5, and value "" gives 0.0.
     */
    private double parseAmount(final ArrayList<MessageBody> list, final String value, final int index) {
        if (list.size() <= index || value == null) {
            return 0.0;
        }
        if (value.equals("")) {
            return 0.0;
        }
        return Double.parseDouble(value);
    }

    /**
     * Shared sending path for the save, delete and declaration requests. When a network is
     * available, it shows the loading dialog and passes the request to RequestManager together
     * with this activity. Without a network it only shows a toast, and the request is dropped. The
     * dialog is created only once, so its text is whatever the first creator passed: yst_loading
     * here, atonce_loading in queryTaxInfo and queryElectronicTaxNo.
     */
    private void sendRequest(final com.android.volley.Request request) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, this.getResources().getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(request, this);
            return;
        }
        Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up filing results for the period bounds of the given table, and TaxQueryCallback
     * receives the reply. A null table, or a null SSSQ_Q or SSSQ_Z, makes it return with no
     * request and no message. This method repeats the connectivity and dialog steps of
     * sendRequest, but with the atonce_loading text.
     */
    private void queryTaxInfo(final MessageList list) {
        String channelId = "";
        if (list == null || list.getSSSQ_Q() == null || list.getSSSQ_Z() == null) {
            return;
        }
        // A missing channel id becomes an empty string rather than null when the URL is built.
        if (App.getInstance().getChannelId() != null) {
            channelId = App.getInstance().getChannelId();
        }
        final String apiKey = AppUtil.getMetaData(this, "api_key");
        final String querySbjgcxTyped = TaxServiceApi.querySbjgcxTyped(channelId, apiKey, this.taxpayerNumber, list.getSSSQ_Q(), list.getSSSQ_Z());
        final GsonGetRequest<Tax_queryBeanList> getRequest = new GsonGetRequest<Tax_queryBeanList>(querySbjgcxTyped, Tax_queryBeanList.class, new TaxQueryCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, this.getResources().getString(R.string.atonce_loading));
            }
            loadingDialog.show();
            RequestManager.add(getRequest, this);
            return;
        }
        Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the attached-one table, under the given SBBXH, to the pingJkMirror endpoint with bean
     * id boXgmFb1SaveWssb and a fixed SBBZL_DM. The table itself travels as the JSON string in
     * DATA, and SaveBasicInfoCallback receives the reply.
     */
    final void saveAttachedOne(final String sbbxh) {
        final GsonPostRequest<BasicInfoBean> gsonPostRequest = new GsonPostRequest<BasicInfoBean>(TaxServiceApi.pingJkMirror(), BasicInfoBean.class, new SaveBasicInfoCallback(this));
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("BEANID", "boXgmFb1SaveWssb");
        params.put("APPTYPE", "2");
        params.put("DEV_TOKEN", App.getInstance().getChannelId());
        params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
        params.put("CUR_USERID", App.getInstance().getUserBean().getUSERID());
        params.put("SBBXH", sbbxh);
        params.put("SBBZL_DM", "101012002");
        // ACCOUNTID, LOG_CZRY_DM, LOG_ZZJG_DM, LOG_USERID and SJQXFA carry the four-letter text
        // "null". This is a literal string, not a missing value, so the server receives those
        // characters.
        params.put("ACCOUNTID", "null");
        params.put("LOG_CZRY_DM", "null");
        params.put("NSRSBH", this.taxpayerNumber);
        params.put("LOG_ZZJG_DM", "null");
        params.put("SSSQ_Z", this.taxPeriodEnd);
        params.put("NSRLX_DM", this.taxpayerType);
        params.put("LOG_USERID", "null");
        params.put("SSSQ_Q", this.taxPeriodStart);
        // If building the JSON throws, the exception is only printed and neither DATA nor SJQXFA
        // is added to the map. The request is still sent afterwards.
        try {
            params.put("DATA", this.buildAttachedOneJson(sbbxh, this.smallTaxpayerType, this.returnTypeCode, this.taxpayerNumber, this.taxPeriodEnd, this.taxPeriodStart, this.taxpayerType, this.registrationId));
            params.put("SJQXFA", "null");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        gsonPostRequest.setParams(params);
        // Volley allows 20 seconds for the first attempt and one retry. With a backoff multiplier
        // of 1.0, the retry's timeout grows by its own size, to 40 seconds.
        gsonPostRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        this.sendRequest(gsonPostRequest);
    }

    /**
     * Sets the screen title and shows the send button, which serves as the per-page submit action.
     * hideSendButton, updateSendButton and the deduction and inquiry tabs can hide it again later.
     */
    private void initTitle() {
        this.titleText = (TextView) this.findViewById(R.id.txt_title);
        this.titleText.setText(this.getResources().getString(R.string.yst_value_audit_returns));
        (this.sendButton = (Button) this.findViewById(R.id.btn_send)).setVisibility(View.VISIBLE);
        this.sendButton.setOnClickListener(this);
    }

    /**
     * Binds every view and click listener the activity uses and sets the first defaults: the table
     * tab is selected and the first payment radio button is checked. It must run before
     * initMainPager, which colours declarationTab and the other tab views found here.
     */
    private void initViews() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The attached-one page starts in its modified state only when the login bean reports
        // YGZNSRLX_DM "10". With the flag true, the send button on page 1 goes straight to the
        // branch that refuses to save attached one for that value.
        if (App.getInstance().getLoginListBean() != null && App.getInstance().getLoginListBean().getYGZNSRLX_DM() != null && App.getInstance().getLoginListBean().getYGZNSRLX_DM().equals("10")) {
            this.attachedOneModified = true;
        } else {
            this.attachedOneModified = false;
        }
        this.deductionLayout = (LinearLayout) this.findViewById(R.id.real_time_debit);
        (this.payTaxButton = (Button) this.findViewById(R.id.pay_tax_btn)).setOnClickListener(this);
        this.tableLayout = (LinearLayout) this.findViewById(R.id.table_layout);
        this.inquiryLayout = (LinearLayout) this.findViewById(R.id.inquery_layout);
        this.guideTab1 = (TextView) this.findViewById(R.id.tv_guid1);
        this.guideTab2 = (TextView) this.findViewById(R.id.tv_guid2);
        this.guideTab1.setOnClickListener(this);
        this.guideTab2.setOnClickListener(this);
        (this.selectRadioGroup = (RadioGroup) this.findViewById(R.id.redio_select)).setOnCheckedChangeListener(this);
        this.selectRadioGroup.check(R.id.sf_radioBtn);
        this.declarationTab = (TextView) this.findViewById(R.id.tv_declaration);
        this.attachedOneTab = (TextView) this.findViewById(R.id.one_attached_information);
        this.attachedFourTab = (TextView) this.findViewById(R.id.four_attached_information);
        this.declarationTab.setOnClickListener(this);
        this.attachedOneTab.setOnClickListener(this);
        this.attachedFourTab.setOnClickListener(this);
        (this.reliefListTab = (TextView) this.findViewById(R.id.relief_list)).setOnClickListener(this);
        this.leftButton = (Button) this.findViewById(R.id.btn_left);
        (this.rightButton = (Button) this.findViewById(R.id.btn_right)).setVisibility(View.GONE);
        this.tabGroup = (LinearLayout) this.findViewById(R.id.rGroup);
        this.tvTableTab = (TextView) this.findViewById(R.id.rTableBtn);
        this.tvDeductionTab = (TextView) this.findViewById(R.id.rDeductionBtn);
        this.tvInquiryTab = (TextView) this.findViewById(R.id.rInquiryBtn);
        this.tvTableTab.setOnClickListener(this);
        this.tvDeductionTab.setOnClickListener(this);
        this.tvInquiryTab.setOnClickListener(this);
        this.tvTableTab.setSelected(true);
        this.invoiceCodeText1 = (TextView) this.findViewById(R.id.fpdm_txt);
        this.invoiceCodeText2 = (TextView) this.findViewById(R.id.fpdm_txt2);
        this.invoiceCodeText3 = (TextView) this.findViewById(R.id.fpdm_txt3);
        this.invoiceCodeText4 = (TextView) this.findViewById(R.id.fpdm_txt4);
        // taxpayerNumber is set here and again in loadAppSettings with the same expression.
        // onCreate calls loadAppSettings later, so the later assignment is the one that holds.
        this.taxpayerNumber = (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH();
        this.leftButton.setOnClickListener(this);
    }

    /**
     * Same request shape as saveAttachedOne, but for the main table. The differences: bean id
     * boXgmSaveWssb, SBBZL_DM taken from returnTypeCode instead of a fixed code, DATA built by
     * buildMainJson, and SubmitCheckCallback as receiver. buildMainJson reads mainMessage, so
     * mainMessage must be current before this is called.
     */
    final void saveMainTable(final String sbbxh) {
        final GsonPostRequest<BasicInfoBean> gsonPostRequest = new GsonPostRequest<BasicInfoBean>(TaxServiceApi.pingJkMirror(), BasicInfoBean.class, new SubmitCheckCallback(this));
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("BEANID", "boXgmSaveWssb");
        params.put("APPTYPE", "2");
        params.put("DEV_TOKEN", App.getInstance().getChannelId());
        params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
        params.put("CUR_USERID", App.getInstance().getUserBean().getUSERID());
        params.put("SBBXH", sbbxh);
        params.put("SBBZL_DM", this.returnTypeCode);
        params.put("ACCOUNTID", "null");
        params.put("LOG_CZRY_DM", "null");
        params.put("NSRSBH", this.taxpayerNumber);
        params.put("LOG_ZZJG_DM", "null");
        params.put("SSSQ_Z", this.taxPeriodEnd);
        params.put("NSRLX_DM", this.taxpayerType);
        params.put("LOG_USERID", "null");
        params.put("SSSQ_Q", this.taxPeriodStart);
        try {
            params.put("DATA", this.buildMainJson(sbbxh, this.smallTaxpayerType, this.returnTypeCode, this.taxpayerNumber, this.taxPeriodEnd, this.taxPeriodStart, this.taxpayerType, this.registrationId));
            params.put("SJQXFA", "null");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        gsonPostRequest.setParams(params);
        // Shorter timeout than the attached tables use: 10 seconds for the first attempt and, with
        // one retry and a multiplier of 1.0, 20 seconds for the second.
        gsonPostRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0f));
        this.sendRequest(gsonPostRequest);
    }

    /**
     * Posts the attached-four table with bean id boXgmFb2SaveWssb and its own fixed SBBZL_DM. DATA
     * comes from buildAttachedFourJson over attachedFourMessage, SaveTableCallback receives the
     * reply, and the timeouts match saveAttachedOne.
     */
    final void saveAttachedFour(final String sbbxh) {
        final GsonPostRequest<BasicInfoBean> gsonPostRequest = new GsonPostRequest<BasicInfoBean>(TaxServiceApi.pingJkMirror(), BasicInfoBean.class, new SaveTableCallback(this));
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("BEANID", "boXgmFb2SaveWssb");
        params.put("APPTYPE", "2");
        params.put("DEV_TOKEN", App.getInstance().getChannelId());
        params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
        params.put("CUR_USERID", App.getInstance().getUserBean().getUSERID());
        params.put("SBBXH", sbbxh);
        params.put("SBBZL_DM", "101012003");
        params.put("ACCOUNTID", "null");
        params.put("LOG_CZRY_DM", "null");
        params.put("NSRSBH", this.taxpayerNumber);
        params.put("LOG_ZZJG_DM", "null");
        params.put("SSSQ_Z", this.taxPeriodEnd);
        params.put("NSRLX_DM", this.taxpayerType);
        params.put("LOG_USERID", "null");
        params.put("SSSQ_Q", this.taxPeriodStart);
        try {
            params.put("DATA", this.buildAttachedFourJson(sbbxh, this.smallTaxpayerType, this.returnTypeCode, this.taxpayerNumber, this.taxPeriodEnd, this.taxPeriodStart, this.taxpayerType, this.registrationId));
            params.put("SJQXFA", "null");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        gsonPostRequest.setParams(params);
        gsonPostRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        this.sendRequest(gsonPostRequest);
    }

    /**
     * Runs cross-row checks on mainMessage in a fixed order and stops at the first failure,
     * clearing submitValid and showing a toast. When every check passes, submitValid is left as it
     * was. Amounts come from the BQS_YSHWJLW and BQS_YSFW columns through parseAmount, and rows
     * are read by index from 0 to 11, so mainMessage must hold at least 12 BODY rows.
     */
    final void validateMainTable() {
        final double goods0 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSHWJLW(), 0);
        final double goods1 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBQS_YSHWJLW(), 1);
        final double goods2 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(2).getBQS_YSHWJLW(), 2);
        final double services0 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSFW(), 0);
        final double services1 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBQS_YSFW(), 1);
        final double services2 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(2).getBQS_YSFW(), 2);
        final double goods3 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3);
        final double goods4 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(4).getBQS_YSHWJLW(), 4);
        final double services3 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(3).getBQS_YSFW(), 3);
        final double services4 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(4).getBQS_YSFW(), 4);
        final double goods9 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(9).getBQS_YSHWJLW(), 9);
        final double goods10 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(10).getBQS_YSHWJLW(), 10);
        final double services9 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(9).getBQS_YSFW(), 9);
        final double services10 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(10).getBQS_YSFW(), 10);
        //第3栏“税控器具开具的普通发票不含税销”额与第2栏“税务机关代开的增值税专用发票不含税销”售额之和应该小于等于第1栏“应征增值税货物及劳务不含税销售额
        if (goods1 + goods2 - goods0 > 0) {
            // Example for the goods column: row 0 at 10000, row 1 at 3000 and row 2 at 8000 give
            // 3000 + 8000 - 10000 = 1000, which is above zero, so the check fails. When the sum
            // equals row 0 exactly, it passes.
            this.submitValid = false;
            Toast.makeText(this.getApplication(), "（一）第3栏“税控器具开具的普通发票不含税销售额”与第2栏“税务机关代开的增值税专用发票不含税销售额”之和不应该大于第1栏“应征增值税货物及劳务不含税销售额！", Toast.LENGTH_SHORT).show();
        } else if (services2 + services1 - services0 > 0) {
            this.submitValid = false;
            Toast.makeText(this.getApplication(), "（一）税控器具开具的普通发票不含税销售额与税务机关代开的增值税专用发票不含税销售额之和大于应征增值税服务不含税销售额！\r\n 是否保存? [确定]保存，[取消]不保存", Toast.LENGTH_SHORT).show();
        } else if (goods3 < goods4) {
            this.submitValid = false;
            Toast.makeText(this.getApplication(), "（二）销售使用过的应税固定资产不含税销售额必须大于等于其中：税控器具开具的普通发票不含税销售额！", Toast.LENGTH_SHORT).show();
        } else if (goods9 < goods10) {
            this.submitValid = false;
            Toast.makeText(this.getApplication(), "（四）出口免税货物销售额必须大于等于其中：税控器具开具的普通发票销售额！", Toast.LENGTH_SHORT).show();
        } else if (services3 < services4) {
            this.submitValid = false;
            Toast.makeText(this.getApplication(), "（二）销售使用过的应税固定资产不含税销售额必须大于等于其中：税控器具开具的普通发票不含税销售额！", Toast.LENGTH_SHORT).show();
        } else if (services9 < services10) {
            this.submitValid = false;
            Toast.makeText(this.getApplication(), "（四）出口免税销售额必须大于等于其中：税控器具开具的普通发票销售额！", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when every subset rule holds. issuedAmount stays 0.0 unless mainMessage
            // carries a YMKZ block with YDKZYFPJE. In that case the string is parsed and must be
            // numeric.
            double issuedAmount = 0.0;
            final double agentGoods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBQS_YSHWJLW(), 1);
            if (this.mainMessage != null && this.mainMessage.getYMKZ() != null && this.mainMessage.getYMKZ().getYDKZYFPJE() != null) {
                issuedAmount = Double.parseDouble(this.mainMessage.getYMKZ().getYDKZYFPJE());
            }

            final double agentTotal = agentGoods + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBQS_YSFW(), 1);

            // Row 1 goods plus row 1 services must match issuedAmount to within 1 in either
            // direction. Example: 1000.40 + 0 against 1000 differs by 0.40 and passes, while 1002
            // against 1000 differs by 2 and fails.
            if (Math.abs(agentTotal - issuedAmount) > 1) {
                this.submitValid = false;
                Toast.makeText(this.getApplication(), "您好：栏次2的本期数[应税货物及劳务]列与[应税服务]列相加之和" + agentTotal + ",\n与核心征管系统中的已代开专用发票金额" + issuedAmount + "不相符,请检查!", Toast.LENGTH_SHORT).show();
            } else {
                // The expected row 11 goods tax is row 0 times CurrentYear_Fragment.taxRate plus
                // row 3 times 0.03, with a gap of up to 1 allowed. Example: taxRate "0.03", row 0
                // at 10000 and row 3 at 2000 give 300 + 60 = 360, so a row 11 of 360.8 passes and
                // 362 fails. taxRate is a static string and must parse as a number.
                final double goodsTax = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(11).getBQS_YSHWJLW(), 11);
                final double rateGoodsTax = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSHWJLW(), 0) * Double.parseDouble(CurrentYear_Fragment.taxRate);
                double expectedGoodsTax = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3);
                expectedGoodsTax = rateGoodsTax + expectedGoodsTax * 0.03;

                if (Math.abs(goodsTax - expectedGoodsTax) > 1.0) {
                    this.submitValid = false;
                    Toast.makeText(this.getApplication(), "【应税货物及劳务】第十二栏本期数应等于第一栏本期数*", Toast.LENGTH_SHORT).show();
                } else {
                    // For services only one direction is checked: the absolute row 11 value minus
                    // row 0 times taxRate must not exceed 1. Example: taxRate 0.03 and row 0 at
                    // 5000 give 150, so a row 11 of 151 passes, 152 fails, and any smaller value
                    // passes.
                    double servicesDifference = Math.abs(parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(11).getBQS_YSFW(), 11));
                    final double rateServicesTax = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSFW(), 0) * Double.parseDouble(CurrentYear_Fragment.taxRate);
                    servicesDifference -= rateServicesTax;
                    if (servicesDifference > 1.0) {
                        this.submitValid = false;
                        Toast.makeText(this.getApplication(), "【应税服务】第十二栏本期数:应大于等于第一栏本期数*"
                                + Double.parseDouble(CurrentYear_Fragment.taxRate) * 100 + "%！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Builds a GET for an SNBean from the given string, the taxpayer number, SKSSSWJG_DM and
     * NSRMC, with null bean fields turned into empty strings. NSRMC is URL-encoded as UTF-8 before
     * it reaches the URL builder, and that encoding call is why UnsupportedEncodingException is
     * declared. SnCallback receives the reply, with the same 20-second, one-retry policy the
     * attached-table saves use.
     */
    final void requestSn(final String s) throws UnsupportedEncodingException {
        final GsonGetRequest<SNBean> gsonGetRequest = new GsonGetRequest<SNBean>(TaxServiceApi.buildYljyKktnhhqUrl(s, (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH(), (App.getInstance().getLoginListBean().getSKSSSWJG_DM() == null) ? "" : App.getInstance().getLoginListBean().getSKSSSWJG_DM(), URLEncoder.encode((App.getInstance().getLoginListBean().getNSRMC() == null) ? "" : App.getInstance().getLoginListBean().getNSRMC(), "UTF-8")), SNBean.class, new SnCallback(this));
        gsonGetRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, this.getResources().getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonGetRequest, this);
            return;
        }
        Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the main table's sales totals and CurrentYear_Fragment's static limit values to decide
     * whether the return takes the exemption path, and if so rewrites many mainMessage cells in
     * place. Every BQS_ value is captured before anything is written. Each row's prior value is
     * its BNLJ_ value minus its BQS_ value, so whenever a BQS_ cell is overwritten, its BNLJ_
     * partner is rebuilt as prior plus the new value. Rows up to index 18 are read, so at least 19
     * BODY rows are needed.
     */
    final void autoFillDeduction() {
        final double goods0 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSHWJLW(), 0);
        // Example: a row with BNLJ_YSHWJLW "50000" and BQS_YSHWJLW "8000" has a prior of 42000. If
        // the BQS_ cell is later set to 5000, the BNLJ_ cell becomes 47000.
        final double priorGoods0 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBNLJ_YSHWJLW(), 0) - goods0;
        final double services0 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSFW(), 0);
        final double priorServices0 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBNLJ_YSFW(), 0) - services0;
        final double goods1 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBQS_YSHWJLW(), 1);
        final double priorGoods1 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBNLJ_YSHWJLW(), 1) - goods1;
        final double services1 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBQS_YSFW(), 1);
        final double priorServices1 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBNLJ_YSFW(), 1) - services1;
        final double goods2 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(2).getBQS_YSHWJLW(), 2);
        final double priorGoods2 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(2).getBNLJ_YSHWJLW(), 2) - goods2;
        final double services2 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(2).getBQS_YSFW(), 2);
        final double priorServices2 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(2).getBNLJ_YSFW(), 2) - services2;
        final double goods3 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3);
        final double priorGoods3 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(3).getBNLJ_YSHWJLW(), 3) - goods3;
        final double goods4 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(4).getBQS_YSHWJLW(), 4);
        final double priorGoods4 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(4).getBNLJ_YSHWJLW(), 4) - goods4;
        // exemptGoods and exemptServices are the current rows 6, 7 and 8 added together. Row 5's
        // prior is its BNLJ_ value minus that sum, not minus row 5's own BQS_ value, and row 5 is
        // later rewritten as the sum of rows 6 to 8.
        final double exemptGoods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6) + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7) + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSHWJLW(), 8);
        final double priorGoods5 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(5).getBNLJ_YSHWJLW(), 5) - exemptGoods;
        final double exemptServices = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6) + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7) + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSFW(), 8);
        final double priorServices5 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(5).getBNLJ_YSFW(), 5) - exemptServices;
        final double goods6 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6);
        final double priorGoods6 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBNLJ_YSHWJLW(), 6) - goods6;
        final double services6 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6);
        final double priorServices6 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBNLJ_YSFW(), 6) - services6;
        final double goods7 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7);
        final double priorGoods7 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBNLJ_YSHWJLW(), 7) - goods7;
        final double services7 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7);
        final double priorServices7 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBNLJ_YSFW(), 7) - services7;
        final double goods8 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSHWJLW(), 8);
        final double priorGoods8 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBNLJ_YSHWJLW(), 8) - goods8;
        final double services8 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSFW(), 8);
        final double priorServices8 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBNLJ_YSFW(), 8) - services8;
        final double goods9 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(9).getBQS_YSHWJLW(), 9);
        final double priorGoods9 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(9).getBNLJ_YSHWJLW(), 9) - goods9;
        final double services9 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(9).getBQS_YSFW(), 9);
        final double priorServices9 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(9).getBNLJ_YSFW(), 9) - services9;
        final double goods10 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(10).getBQS_YSHWJLW(), 10);
        final double priorGoods10 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(10).getBNLJ_YSHWJLW(), 10) - goods10;
        final double services10 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(10).getBQS_YSFW(), 10);
        final double priorServices10 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(10).getBNLJ_YSFW(), 10) - services10;
        final double goods11 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(11).getBQS_YSHWJLW(), 11);
        final double priorGoods11 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(11).getBNLJ_YSHWJLW(), 11) - goods11;
        final double services11 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(11).getBQS_YSFW(), 11);
        final double priorServices11 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(11).getBNLJ_YSFW(), 11) - services11;
        final double goods12 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBQS_YSHWJLW(), 12);
        final double priorGoods12 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBNLJ_YSHWJLW(), 12) - goods12;
        final double services12 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBQS_YSFW(), 12);
        final double priorServices12 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBNLJ_YSFW(), 12) - services12;
        final double goods13 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(13).getBQS_YSHWJLW(), 13);
        final double priorGoods13 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(13).getBNLJ_YSHWJLW(), 13) - goods13;
        final double services13 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(13).getBQS_YSFW(), 13);
        final double priorServices13 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(13).getBNLJ_YSFW(), 13) - services13;
        final double goods14 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(14).getBQS_YSHWJLW(), 14);
        final double priorGoods14 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(14).getBNLJ_YSHWJLW(), 14) - goods14;
        final double services14 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(14).getBQS_YSFW(), 14);
        final double priorServices14 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(14).getBNLJ_YSFW(), 14) - services14;
        final double goods15 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(15).getBQS_YSHWJLW(), 15);
        final double priorGoods15 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(15).getBNLJ_YSHWJLW(), 15) - goods15;
        final double services15 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(15).getBQS_YSFW(), 15);
        final double priorServices15 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(15).getBNLJ_YSFW(), 15) - services15;
        final double goods16 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(16).getBQS_YSHWJLW(), 16);
        final double priorGoods16 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(16).getBNLJ_YSHWJLW(), 16) - goods16;
        final double services16 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(16).getBQS_YSFW(), 16);
        final double priorServices16 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(16).getBNLJ_YSFW(), 16) - services16;
        final double goods18 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(18).getBQS_YSHWJLW(), 18);
        final double priorGoods18 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(18).getBNLJ_YSHWJLW(), 18) - goods18;
        final double services18 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(18).getBQS_YSFW(), 18);
        final double priorServices18 = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(18).getBNLJ_YSFW(), 18) - services18;

        // The two totals differ only in the exemption part: salesTotal adds row 8 alone, while
        // salesTotalWithExempt adds rows 6, 7 and 8. Example: row 0 goods at 20000, rows 3 and 9
        // and services at 0, and rows 6, 7 and 8 at 0, 0 and 1000 give 21000 for both. A row 6 of
        // 5000 raises only the second total, to 26000.
        final double salesTotal = goods0 + services0 + goods3 + goods8 + services8 + goods9 + services9;
        final double salesTotalWithExempt = goods0 + services0 + goods3 + exemptGoods + exemptServices + goods9 + services9;

        // limit, totalSales and deductible come from static strings on CurrentYear_Fragment. A
        // null or empty string becomes "0" before parsing, so an unset limit is 0, and any
        // positive sales then counts as over it.
        final double limit = Double.parseDouble((CurrentYear_Fragment.totalLimit == null || CurrentYear_Fragment.totalLimit.equals("")) ? "0" : CurrentYear_Fragment.totalLimit);
        final double totalSales = Double.parseDouble((CurrentYear_Fragment.totalSales == null || CurrentYear_Fragment.totalSales.equals("")) ? "0" : CurrentYear_Fragment.totalSales);
        final double deductible = Double.parseDouble((CurrentYear_Fragment.deductibleAmount == null || CurrentYear_Fragment.deductibleAmount.equals("")) ? "0" : CurrentYear_Fragment.deductibleAmount);

        final boolean overLimit = CurrentYear_Fragment.isGtgr ? salesTotal > limit : salesTotal > limit;
        final boolean overLimitWithExempt = CurrentYear_Fragment.isGtgr ? salesTotalWithExempt > limit : salesTotalWithExempt > limit;

        // 未超过起征点时自动录入免税销售额，否则提示检查调整
        if (!(totalSales / 1.03 > limit) && !overLimit) {
            // Inside this block, totalSales divided by 1.03 and salesTotal are both at most limit.
            // Example: with a limit of 30000, a totalSales of 30900 gives exactly 30000 and
            // enters, while 31000 gives about 30097 and goes to the last else-if instead. If the
            // exemption rows then push salesTotalWithExempt over the limit, a toast names row 7 or
            // row 8, depending on isGtgr, and submitValid is cleared.
            if (overLimitWithExempt) {
                final String row8Message = "合计销售额大于" + CurrentYear_Fragment.totalLimit + "! ，无法享受免税政策，请检查调整（第8行未达起征点销售额）！";
                final String row7Message = "合计销售额大于" + CurrentYear_Fragment.totalLimit + "! ，无法享受免税政策，请检查调整（第7行小微企业免税销售额）！";
                String message = (!CurrentYear_Fragment.isGtgr) ? row7Message : row8Message;
                Toast.makeText(this.getApplication(), message, Toast.LENGTH_SHORT).show();
                this.submitValid = false;
            } else if (!(deductible > 0.0
                    ? goods3 == 0.0 && goods0 <= goods1 && services0 <= services1
                    : goods3 == 0.0 && goods0 == 0.0 && services0 == 0.0)) {
                // The else-if is true when the table is not yet in its filled-in shape. With a
                // positive deductible, that shape is row 3 goods at 0 and row 0 no larger than row
                // 1 in both columns. With no deductible, rows 0 and 3 must all be zero. A table
                // already in that shape is left untouched.
                String message = "销售额小于等于" + CurrentYear_Fragment.totalLimit + "!，未达到起征点，暂免征收增值税!。\r\n（第8行）(未达起征点销售额)自动录入免税销售额";
                final String row8Message = "销售额小于等于" + CurrentYear_Fragment.totalLimit + "!，未达到起征点，暂免征收增值税!。\r\n（第8行）(未达起征点销售额)自动录入免税销售额";
                final String row7Message = "销售额小于等于" + CurrentYear_Fragment.totalLimit + "!，暂免征收增值税!。\r\n（第7行）(小微企业免税销售额)自动录入免税销售额";
                final String row7OtherMessage = "销售额小于等于" + CurrentYear_Fragment.totalLimit + "!，暂免征收增值税!。\r\n（第7行）(小微企业免税销售额)自动录入免税销售额";
                final double rowSixSevenSales = goods6 + services6 + goods7 + services7;
                // rowSixSevenSales is added and then subtracted again, so taxableSales comes to
                // rows 0, 3 and 9 minus row 1 across both columns. Example: goods0 at 20000,
                // goods1 at 5000 and everything else at 0 give 15000.
                final double taxableSales = rowSixSevenSales + goods3 + goods0 + services0 - goods1 - services1 + goods9 + services9 - rowSixSevenSales;
                // Whatever the branches below pick, the final text names row 8 when isGtgr is set
                // and row 7 otherwise.
                if (CurrentYear_Fragment.isGtgr) {
                    if (goods7 + services7 != 0.0) {
                        message = row8Message;
                    }
                } else {
                    message = goods6 + services6 == 0.0 ? row7Message : row7OtherMessage;
                }
                // With isYhy set, nothing is shown and nothing is written. Otherwise row 0 takes
                // row 1's values, and rows 2, 3, 4, 9 and 10 are zeroed in the BQS_ columns, with
                // each BNLJ_ cell falling back to its prior value. Example: row 2 goods with BQS_
                // 3000 and BNLJ_ 10000 become 0 and 7000.
                if (!CurrentYear_Fragment.isYhy) {
                    Toast.makeText(this.getApplication(), message, Toast.LENGTH_SHORT).show();
                    // new StringBuilder(String.valueOf(x)).toString() gives the same text as
                    // String.valueOf(x), so cells receive Java's double format, for example
                    // "5000.0" rather than "5000".
                    this.mainMessage.getBODY().get(0).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goods1)).toString());
                    this.mainMessage.getBODY().get(0).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(goods1 + priorGoods0)).toString());
                    this.mainMessage.getBODY().get(0).setBQS_YSFW(new StringBuilder(String.valueOf(services1)).toString());
                    this.mainMessage.getBODY().get(0).setBNLJ_YSFW(new StringBuilder(String.valueOf(services1 + priorServices0)).toString());
                    this.mainMessage.getBODY().get(2).setBQS_YSHWJLW("0");
                    this.mainMessage.getBODY().get(2).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods2)).toString());
                    this.mainMessage.getBODY().get(2).setBQS_YSFW("0");
                    this.mainMessage.getBODY().get(2).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices2)).toString());
                    this.mainMessage.getBODY().get(3).setBQS_YSHWJLW("0");
                    this.mainMessage.getBODY().get(3).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods3)).toString());
                    this.mainMessage.getBODY().get(4).setBQS_YSHWJLW("0");
                    this.mainMessage.getBODY().get(4).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods4)).toString());
                    this.mainMessage.getBODY().get(9).setBQS_YSHWJLW("0");
                    this.mainMessage.getBODY().get(9).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods9)).toString());
                    this.mainMessage.getBODY().get(9).setBQS_YSFW("0");
                    this.mainMessage.getBODY().get(9).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices9)).toString());
                    this.mainMessage.getBODY().get(10).setBQS_YSHWJLW("0");
                    this.mainMessage.getBODY().get(10).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods10)).toString());
                    this.mainMessage.getBODY().get(10).setBQS_YSFW("0");
                    this.mainMessage.getBODY().get(10).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices10)).toString());

                    // The tax rows depend on CurrentYear_Fragment.taxpayerType: "10" recomputes
                    // only the goods column, "20" only the services column, and any other value
                    // both. The row 0 and row 3 values read back here are the ones just written,
                    // so row 3 contributes 0.
                    if (CurrentYear_Fragment.taxpayerType.equals("10")) {
                        final double currentGoods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSHWJLW(), 0);
                        // Row 11 = rate × row 0 + row 3 × 0.03, row 16 = row 11 − row 12, and row
                        // 18 = row 16 − row 17. Example: rate 0.03, a new row 0 of 5000, and rows
                        // 12 and 17 at 20 and 0 give 150, 130 and 130.
                        final double goodsTax = CurrentYear_Fragment.getRate() * currentGoods
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3) * 0.03;
                        this.mainMessage.getBODY().get(11).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsTax)).toString());
                        this.mainMessage.getBODY().get(11).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods11 + goodsTax)).toString());
                        // Row 16 subtracts row 12 as it stands before row 12 is rewritten a few
                        // lines further down. Moving the row 12 update above this line would
                        // change both row 16 and row 18.
                        final double goodsTaxAfterReduction = goodsTax - parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBQS_YSHWJLW(), 12);
                        this.mainMessage.getBODY().get(16).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsTaxAfterReduction)).toString());
                        this.mainMessage.getBODY().get(16).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods16 + goodsTaxAfterReduction)).toString());
                        final double goodsTaxDue = goodsTaxAfterReduction - parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(17).getBQS_YSHWJLW(), 17);
                        this.mainMessage.getBODY().get(18).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsTaxDue)).toString());
                        this.mainMessage.getBODY().get(18).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(goodsTaxDue + priorGoods18)).toString());
                        // Row 12 becomes row 3 × 0.01, which is 0 here because row 3 was zeroed
                        // above. Its BNLJ_ cell is set to the prior value plus that 0.
                        this.mainMessage.getBODY().get(12).setBQS_YSHWJLW(new StringBuilder(String.valueOf(parseAmount(this.mainMessage.getBODY(),
                                this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3) * 0.01)).toString());
                        this.mainMessage.getBODY().get(12).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(parseAmount(this.mainMessage.getBODY(),
                                this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3) * 0.01 + priorGoods12)).toString());
                    } else if (CurrentYear_Fragment.taxpayerType.equals("20")) {
                        final double currentServices = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSFW(), 0);
                        // Services have no row 3 term, and row 12 is not rewritten in this branch.
                        // Rows 16 and 18 follow the same subtraction chain as the goods rows.
                        final double servicesTax = CurrentYear_Fragment.getRate() * currentServices;
                        this.mainMessage.getBODY().get(11).setBQS_YSFW(new StringBuilder(String.valueOf(servicesTax)).toString());
                        this.mainMessage.getBODY().get(11).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices11 + servicesTax)).toString());
                        final double servicesTaxAfterReduction = servicesTax - parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBQS_YSFW(), 12);
                        this.mainMessage.getBODY().get(16).setBQS_YSFW(new StringBuilder(String.valueOf(servicesTaxAfterReduction)).toString());
                        this.mainMessage.getBODY().get(16).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices16 + servicesTaxAfterReduction)).toString());
                        final double servicesTaxDue = servicesTaxAfterReduction - parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(17).getBQS_YSFW(), 17);
                        this.mainMessage.getBODY().get(18).setBQS_YSFW(new StringBuilder(String.valueOf(servicesTaxDue)).toString());
                        this.mainMessage.getBODY().get(18).setBNLJ_YSFW(new StringBuilder(String.valueOf(servicesTaxDue + priorServices18)).toString());
                    } else {
                        // This catch-all branch runs the goods block used for type "10" and then
                        // the services block used for type "20", in that order.
                        final double currentGoods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSHWJLW(), 0);
                        final double goodsTax = CurrentYear_Fragment.getRate() * currentGoods
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3) * 0.03;
                        this.mainMessage.getBODY().get(11).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsTax)).toString());
                        this.mainMessage.getBODY().get(11).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods11 + goodsTax)).toString());
                        final double goodsTaxAfterReduction = goodsTax - parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBQS_YSHWJLW(), 12);
                        this.mainMessage.getBODY().get(16).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsTaxAfterReduction)).toString());
                        this.mainMessage.getBODY().get(16).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods16 + goodsTaxAfterReduction)).toString());
                        final double goodsTaxDue = goodsTaxAfterReduction - parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(17).getBQS_YSHWJLW(), 17);
                        this.mainMessage.getBODY().get(18).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsTaxDue)).toString());
                        this.mainMessage.getBODY().get(18).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(goodsTaxDue + priorGoods18)).toString());
                        this.mainMessage.getBODY().get(12).setBQS_YSHWJLW(new StringBuilder(String.valueOf(parseAmount(this.mainMessage.getBODY(),
                                this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3) * 0.01)).toString());
                        this.mainMessage.getBODY().get(12).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(parseAmount(this.mainMessage.getBODY(),
                                this.mainMessage.getBODY().get(3).getBQS_YSHWJLW(), 3) * 0.01 + priorGoods12)).toString());
                        final double currentServices = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(0).getBQS_YSFW(), 0);
                        final double servicesTax = CurrentYear_Fragment.getRate() * currentServices;
                        this.mainMessage.getBODY().get(11).setBQS_YSFW(new StringBuilder(String.valueOf(servicesTax)).toString());
                        this.mainMessage.getBODY().get(11).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices11 + servicesTax)).toString());
                        final double servicesTaxAfterReduction = servicesTax - parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBQS_YSFW(), 12);
                        this.mainMessage.getBODY().get(16).setBQS_YSFW(new StringBuilder(String.valueOf(servicesTaxAfterReduction)).toString());
                        this.mainMessage.getBODY().get(16).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices16 + servicesTaxAfterReduction)).toString());
                        final double servicesTaxDue = servicesTaxAfterReduction - parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(17).getBQS_YSFW(), 17);
                        this.mainMessage.getBODY().get(18).setBQS_YSFW(new StringBuilder(String.valueOf(servicesTaxDue)).toString());
                        this.mainMessage.getBODY().get(18).setBNLJ_YSFW(new StringBuilder(String.valueOf(servicesTaxDue + priorServices18)).toString());
                    }
                    // Exemption rows. For types other than "22", isGtgr sends the amount to row 7
                    // and otherwise to row 6: the goods column for type "10" and the services
                    // column for type "20". Other types write nothing here. The amount is
                    // rowSixSevenSales plus taxableSales, using values captured before any
                    // rewrite. Row 5 then becomes the sum of rows 6 to 8, row 13 rate × row 5, row
                    // 15 rate × row 7, and row 14 rate × row 6.
                    if (!CurrentYear_Fragment.taxpayerType.equals("22")) {
                        if (CurrentYear_Fragment.isGtgr) {
                            if (CurrentYear_Fragment.taxpayerType.equals("10")) {
                                // Example: goods rows 6 and 7 at 0 and 1000 before the rewrite,
                                // taxableSales of 15000 and rate 0.03 put 16000 in row 7. With row
                                // 6 at 0 and row 8 at 500, row 5 becomes 16500, row 13 becomes
                                // 495, row 15 becomes 480 and row 14 becomes 0.
                                this.mainMessage.getBODY().get(7).setBQS_YSHWJLW(new StringBuilder(String.valueOf(rowSixSevenSales + taxableSales)).toString());
                                this.mainMessage.getBODY().get(7).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods7 + rowSixSevenSales + taxableSales)).toString());
                                final double goodsExemptTotal = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6)
                                        + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7)
                                        + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSHWJLW(), 8);
                                this.mainMessage.getBODY().get(5).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsExemptTotal)).toString());
                                this.mainMessage.getBODY().get(5).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods5 + goodsExemptTotal)).toString());
                                this.mainMessage.getBODY().get(13).setBQS_YSHWJLW(new StringBuilder(String.valueOf(CurrentYear_Fragment.getRate() * goodsExemptTotal)).toString());
                                this.mainMessage.getBODY().get(13).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(goodsExemptTotal * CurrentYear_Fragment.getRate() + priorGoods13)).toString());
                                // Rows 7 and 6 are read back after the write above, so row 15 uses
                                // the new row 7 amount and row 14 uses the untouched row 6.
                                final double filledRow7Goods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7);
                                final double row7GoodsTax = CurrentYear_Fragment.getRate() * filledRow7Goods;
                                this.mainMessage.getBODY().get(15).setBQS_YSHWJLW(new StringBuilder(String.valueOf(row7GoodsTax)).toString());
                                this.mainMessage.getBODY().get(15).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(row7GoodsTax + priorGoods15)).toString());
                                final double filledRow6Goods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6);
                                final double row6GoodsTax = CurrentYear_Fragment.getRate() * filledRow6Goods;
                                this.mainMessage.getBODY().get(14).setBQS_YSHWJLW(new StringBuilder(String.valueOf(row6GoodsTax)).toString());
                                this.mainMessage.getBODY().get(14).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(row6GoodsTax + priorGoods14)).toString());
                            } else if (CurrentYear_Fragment.taxpayerType.equals("20")) {
                                // The type "20" block mirrors the goods block above on the
                                // BQS_YSFW and BNLJ_YSFW columns.
                                this.mainMessage.getBODY().get(7).setBQS_YSFW(new StringBuilder(String.valueOf(rowSixSevenSales + taxableSales)).toString());
                                this.mainMessage.getBODY().get(7).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices7 + rowSixSevenSales + taxableSales)).toString());
                                final double servicesExemptTotal = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6)
                                        + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7)
                                        + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSFW(), 8);
                                this.mainMessage.getBODY().get(5).setBQS_YSFW(new StringBuilder(String.valueOf(servicesExemptTotal)).toString());
                                this.mainMessage.getBODY().get(5).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices5 + servicesExemptTotal)).toString());
                                this.mainMessage.getBODY().get(13).setBQS_YSFW(new StringBuilder(String.valueOf(CurrentYear_Fragment.getRate() * servicesExemptTotal)).toString());
                                this.mainMessage.getBODY().get(13).setBNLJ_YSFW(new StringBuilder(String.valueOf(servicesExemptTotal * CurrentYear_Fragment.getRate() + priorServices13)).toString());
                                final double filledRow7Services = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7);
                                final double row7ServicesTax = CurrentYear_Fragment.getRate() * filledRow7Services;
                                this.mainMessage.getBODY().get(15).setBQS_YSFW(new StringBuilder(String.valueOf(row7ServicesTax)).toString());
                                this.mainMessage.getBODY().get(15).setBNLJ_YSFW(new StringBuilder(String.valueOf(row7ServicesTax + priorServices15)).toString());
                                final double filledRow6Services = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6);
                                final double row6ServicesTax = CurrentYear_Fragment.getRate() * filledRow6Services;
                                this.mainMessage.getBODY().get(14).setBQS_YSFW(new StringBuilder(String.valueOf(row6ServicesTax)).toString());
                                this.mainMessage.getBODY().get(14).setBNLJ_YSFW(new StringBuilder(String.valueOf(row6ServicesTax + priorServices14)).toString());
                            }
                        } else if (CurrentYear_Fragment.taxpayerType.equals("10")) {
                            // Without isGtgr the same amount goes into row 6 instead. Row 14 then
                            // carries the new amount, and row 15 whatever row 7 already held.
                            this.mainMessage.getBODY().get(6).setBQS_YSHWJLW(new StringBuilder(String.valueOf(rowSixSevenSales + taxableSales)).toString());
                            this.mainMessage.getBODY().get(6).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods6 + rowSixSevenSales + taxableSales)).toString());
                            final double goodsExemptTotal = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6)
                                    + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7)
                                    + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSHWJLW(), 8);
                            this.mainMessage.getBODY().get(5).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsExemptTotal)).toString());
                            this.mainMessage.getBODY().get(5).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods5 + goodsExemptTotal)).toString());
                            this.mainMessage.getBODY().get(13).setBQS_YSHWJLW(new StringBuilder(String.valueOf(CurrentYear_Fragment.getRate() * goodsExemptTotal)).toString());
                            this.mainMessage.getBODY().get(13).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(goodsExemptTotal * CurrentYear_Fragment.getRate() + priorGoods13)).toString());
                            final double filledRow7Goods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7);
                            final double row7GoodsTax = CurrentYear_Fragment.getRate() * filledRow7Goods;
                            this.mainMessage.getBODY().get(15).setBQS_YSHWJLW(new StringBuilder(String.valueOf(row7GoodsTax)).toString());
                            this.mainMessage.getBODY().get(15).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(row7GoodsTax + priorGoods15)).toString());
                            final double filledRow6Goods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6);
                            final double row6GoodsTax = CurrentYear_Fragment.getRate() * filledRow6Goods;
                            this.mainMessage.getBODY().get(14).setBQS_YSHWJLW(new StringBuilder(String.valueOf(row6GoodsTax)).toString());
                            this.mainMessage.getBODY().get(14).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(row6GoodsTax + priorGoods14)).toString());
                        } else if (CurrentYear_Fragment.taxpayerType.equals("20")) {
                            this.mainMessage.getBODY().get(6).setBQS_YSFW(new StringBuilder(String.valueOf(rowSixSevenSales + taxableSales)).toString());
                            this.mainMessage.getBODY().get(6).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices6 + rowSixSevenSales + taxableSales)).toString());
                            final double servicesExemptTotal = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6)
                                    + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7)
                                    + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSFW(), 8);
                            this.mainMessage.getBODY().get(5).setBQS_YSFW(new StringBuilder(String.valueOf(servicesExemptTotal)).toString());
                            this.mainMessage.getBODY().get(5).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices5 + servicesExemptTotal)).toString());
                            this.mainMessage.getBODY().get(13).setBQS_YSFW(new StringBuilder(String.valueOf(CurrentYear_Fragment.getRate() * servicesExemptTotal)).toString());
                            this.mainMessage.getBODY().get(13).setBNLJ_YSFW(new StringBuilder(String.valueOf(servicesExemptTotal * CurrentYear_Fragment.getRate() + priorServices13)).toString());
                            final double filledRow7Services = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7);
                            final double row7ServicesTax = CurrentYear_Fragment.getRate() * filledRow7Services;
                            this.mainMessage.getBODY().get(15).setBQS_YSFW(new StringBuilder(String.valueOf(row7ServicesTax)).toString());
                            this.mainMessage.getBODY().get(15).setBNLJ_YSFW(new StringBuilder(String.valueOf(row7ServicesTax + priorServices15)).toString());
                            final double filledRow6Services = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6);
                            final double row6ServicesTax = CurrentYear_Fragment.getRate() * filledRow6Services;
                            this.mainMessage.getBODY().get(14).setBQS_YSFW(new StringBuilder(String.valueOf(row6ServicesTax)).toString());
                            this.mainMessage.getBODY().get(14).setBNLJ_YSFW(new StringBuilder(String.valueOf(row6ServicesTax + priorServices14)).toString());
                        }
                    } else if (!CurrentYear_Fragment.isGtgr) {
                        // Type "22" fills both columns with its own formulas, all built from the
                        // captured values. Goods get rows 0 + 3 + 6 to 8 + 9 − row 1, and services
                        // get rows 0 + 6 to 8 + 9 − row 1. The target is row 6 without isGtgr.
                        // Example: goods0 20000, goods1 5000, goods3 0, exemptGoods 1000 and
                        // goods9 0 give 16000.
                        this.mainMessage.getBODY().get(6).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goods0 + goods3 + exemptGoods + goods9 - goods1)).toString());
                        this.mainMessage.getBODY().get(6).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods6 + goods0 + goods3 + exemptGoods + goods9 - goods1)).toString());
                        final double goodsExemptTotal = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6)
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7)
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSHWJLW(), 8);
                        this.mainMessage.getBODY().get(5).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsExemptTotal)).toString());
                        this.mainMessage.getBODY().get(5).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods5 + goodsExemptTotal)).toString());
                        this.mainMessage.getBODY().get(13).setBQS_YSHWJLW(new StringBuilder(String.valueOf(CurrentYear_Fragment.getRate() * goodsExemptTotal)).toString());
                        this.mainMessage.getBODY().get(13).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(goodsExemptTotal * CurrentYear_Fragment.getRate() + priorGoods13)).toString());
                        final double filledRow7Goods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7);
                        final double row7GoodsTax = CurrentYear_Fragment.getRate() * filledRow7Goods;
                        this.mainMessage.getBODY().get(15).setBQS_YSHWJLW(new StringBuilder(String.valueOf(row7GoodsTax)).toString());
                        this.mainMessage.getBODY().get(15).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(row7GoodsTax + priorGoods15)).toString());
                        final double filledRow6Goods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6);
                        final double row6GoodsTax = CurrentYear_Fragment.getRate() * filledRow6Goods;
                        this.mainMessage.getBODY().get(14).setBQS_YSHWJLW(new StringBuilder(String.valueOf(row6GoodsTax)).toString());
                        this.mainMessage.getBODY().get(14).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(row6GoodsTax + priorGoods14)).toString());
                        // The services write comes after the goods rows are finished. The services
                        // sum for row 5 reads the row 6 services cell that was just set.
                        this.mainMessage.getBODY().get(6).setBQS_YSFW(new StringBuilder(String.valueOf(services0 + exemptServices + services9 - services1)).toString());
                        this.mainMessage.getBODY().get(6).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices6 + services0 + exemptServices + services9 - services1)).toString());
                        final double servicesExemptTotal = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6)
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7)
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSFW(), 8);
                        this.mainMessage.getBODY().get(5).setBQS_YSFW(new StringBuilder(String.valueOf(servicesExemptTotal)).toString());
                        this.mainMessage.getBODY().get(5).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices5 + servicesExemptTotal)).toString());
                        this.mainMessage.getBODY().get(13).setBQS_YSFW(new StringBuilder(String.valueOf(CurrentYear_Fragment.getRate() * servicesExemptTotal)).toString());
                        this.mainMessage.getBODY().get(13).setBNLJ_YSFW(new StringBuilder(String.valueOf(servicesExemptTotal * CurrentYear_Fragment.getRate() + priorServices13)).toString());
                        final double filledRow7Services = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7);
                        final double row7ServicesTax = CurrentYear_Fragment.getRate() * filledRow7Services;
                        this.mainMessage.getBODY().get(15).setBQS_YSFW(new StringBuilder(String.valueOf(row7ServicesTax)).toString());
                        this.mainMessage.getBODY().get(15).setBNLJ_YSFW(new StringBuilder(String.valueOf(row7ServicesTax + priorServices15)).toString());
                        final double filledRow6Services = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6);
                        final double row6ServicesTax = CurrentYear_Fragment.getRate() * filledRow6Services;
                        this.mainMessage.getBODY().get(14).setBQS_YSFW(new StringBuilder(String.valueOf(row6ServicesTax)).toString());
                        this.mainMessage.getBODY().get(14).setBNLJ_YSFW(new StringBuilder(String.valueOf(row6ServicesTax + priorServices14)).toString());
                    } else {
                        // With isGtgr the same sums go into row 7. Row 6 keeps its existing
                        // amounts, which still count toward row 5 and row 14.
                        this.mainMessage.getBODY().get(7).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goods0 + goods3 + exemptGoods + goods9 - goods1)).toString());
                        this.mainMessage.getBODY().get(7).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods7 + goods0 + goods3 + exemptGoods + goods9 - goods1)).toString());
                        final double goodsExemptTotal = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6)
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7)
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSHWJLW(), 8);
                        this.mainMessage.getBODY().get(5).setBQS_YSHWJLW(new StringBuilder(String.valueOf(goodsExemptTotal)).toString());
                        this.mainMessage.getBODY().get(5).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(priorGoods5 + goodsExemptTotal)).toString());
                        this.mainMessage.getBODY().get(13).setBQS_YSHWJLW(new StringBuilder(String.valueOf(CurrentYear_Fragment.getRate() * goodsExemptTotal)).toString());
                        this.mainMessage.getBODY().get(13).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(goodsExemptTotal * CurrentYear_Fragment.getRate() + priorGoods13)).toString());
                        final double filledRow7Goods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSHWJLW(), 7);
                        final double row7GoodsTax = CurrentYear_Fragment.getRate() * filledRow7Goods;
                        this.mainMessage.getBODY().get(15).setBQS_YSHWJLW(new StringBuilder(String.valueOf(row7GoodsTax)).toString());
                        this.mainMessage.getBODY().get(15).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(row7GoodsTax + priorGoods15)).toString());
                        final double filledRow6Goods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSHWJLW(), 6);
                        final double row6GoodsTax = CurrentYear_Fragment.getRate() * filledRow6Goods;
                        this.mainMessage.getBODY().get(14).setBQS_YSHWJLW(new StringBuilder(String.valueOf(row6GoodsTax)).toString());
                        this.mainMessage.getBODY().get(14).setBNLJ_YSHWJLW(new StringBuilder(String.valueOf(row6GoodsTax + priorGoods14)).toString());
                        this.mainMessage.getBODY().get(7).setBQS_YSFW(new StringBuilder(String.valueOf(services0 + exemptServices + services9 - services1)).toString());
                        this.mainMessage.getBODY().get(7).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices7 + services0 + exemptServices + services9 - services1)).toString());
                        final double servicesExemptTotal = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6)
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7)
                                + parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(8).getBQS_YSFW(), 8);
                        this.mainMessage.getBODY().get(5).setBQS_YSFW(new StringBuilder(String.valueOf(servicesExemptTotal)).toString());
                        this.mainMessage.getBODY().get(5).setBNLJ_YSFW(new StringBuilder(String.valueOf(priorServices5 + servicesExemptTotal)).toString());
                        this.mainMessage.getBODY().get(13).setBQS_YSFW(new StringBuilder(String.valueOf(CurrentYear_Fragment.getRate() * servicesExemptTotal)).toString());
                        this.mainMessage.getBODY().get(13).setBNLJ_YSFW(new StringBuilder(String.valueOf(servicesExemptTotal * CurrentYear_Fragment.getRate() + priorServices13)).toString());
                        final double filledRow7Services = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(7).getBQS_YSFW(), 7);
                        final double row7ServicesTax = CurrentYear_Fragment.getRate() * filledRow7Services;
                        this.mainMessage.getBODY().get(15).setBQS_YSFW(new StringBuilder(String.valueOf(row7ServicesTax)).toString());
                        this.mainMessage.getBODY().get(15).setBNLJ_YSFW(new StringBuilder(String.valueOf(row7ServicesTax + priorServices15)).toString());
                        final double filledRow6Services = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(6).getBQS_YSFW(), 6);
                        final double row6ServicesTax = CurrentYear_Fragment.getRate() * filledRow6Services;
                        this.mainMessage.getBODY().get(14).setBQS_YSFW(new StringBuilder(String.valueOf(row6ServicesTax)).toString());
                        this.mainMessage.getBODY().get(14).setBNLJ_YSFW(new StringBuilder(String.valueOf(row6ServicesTax + priorServices14)).toString());
                    }
                }
            }
        } else if (goods6 + services6 + goods7 + services7 > 0.0) {
            // Reached when either limit check fails. Any positive total in rows 6 and 7 is then an
            // error: the toast names row 7 or row 8 depending on isGtgr, and submitValid is
            // cleared. When rows 6 and 7 are empty, nothing happens.
            final String row8Message = "销售额大于" + CurrentYear_Fragment.totalLimit + "! ，（第8行未达起征点销售额）为0，请检查调整！";
            final String row7Message = "销售额大于" + CurrentYear_Fragment.totalLimit + "! ，（第7行小微企业免税销售额）为0，请检查调整！";
            String message = (!CurrentYear_Fragment.isGtgr) ? row7Message : row8Message;
            Toast.makeText(this.getApplication(), message, Toast.LENGTH_SHORT).show();
            this.submitValid = false;
        }
    }

    /**
     * Requests the DzsphmBean for the current period, the registration id and the given string,
     * and DzsphmCallback receives the reply. If mainMessage was never loaded, it is first taken
     * from currentYearFragment. Null period bounds make it return without a request. The URL
     * builder receives SSSQ_Z before SSSQ_Q, the reverse of queryTaxInfo's order.
     */
    final void queryElectronicTaxNo(final String s) {
        if (this.mainMessage == null && this.currentYearFragment != null && this.currentYearFragment.getMessageList() != null) {
            this.mainMessage = this.currentYearFragment.getMessageList();
        }
        if (this.mainMessage.getSSSQ_Z() == null || this.mainMessage.getSSSQ_Q() == null) {
            return;
        }
        final GsonGetRequest<DzsphmBean> gsonGetRequest = new GsonGetRequest<DzsphmBean>(TaxServiceApi.queryDzsphm((App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH(), (App.getInstance().getChannelId() == null) ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), this.mainMessage.getSSSQ_Z(), this.mainMessage.getSSSQ_Q(), this.registrationId, s), DzsphmBean.class, new DzsphmCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, this.getResources().getString(R.string.atonce_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonGetRequest, this);
            return;
        }
        Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Caps row 12 at row 11 minus row 1 × 0.03, floored at 0. Goods are checked first, and
     * services only when goods pass. Example: row 11 goods of 300 and row 1 goods of 4000 give 300
     * − 120 = 180, so a row 12 of 200 fails. With row 1 at 12000 the cap would be 0, and any
     * positive row 12 would fail.
     */
    final void validateReliefAmount() {
        final double goodsTax = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(11).getBQS_YSHWJLW(), 11);
        final double agentGoods = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBQS_YSHWJLW(), 1);
        double goodsLimit = goodsTax - agentGoods * 0.03;
        if (goodsLimit < 0.0) {
            goodsLimit = 0.0;
        }
        final double goodsReduction = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBQS_YSHWJLW(), 12);
        if (goodsReduction > goodsLimit) {
            this.submitValid = false;
            Toast.makeText(this.getApplication(), "13栏【应税货物及劳务】减征额不应该大于第12栏-第2栏*0.03", Toast.LENGTH_SHORT).show();
        } else {
            final double servicesTax = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(11).getBQS_YSFW(), 11);
            final double agentServices = parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(1).getBQS_YSFW(), 1);
            double servicesLimit = servicesTax - agentServices * 0.03;
            if (servicesLimit < 0.0) {
                servicesLimit = 0.0;
            }
            if (parseAmount(this.mainMessage.getBODY(), this.mainMessage.getBODY().get(12).getBQS_YSFW(), 12) > servicesLimit) {
                this.submitValid = false;
                Toast.makeText(this.getApplication(), "13栏【应税服务】减征额不应该大于第12栏-第2栏*0.03", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the period bounds, taxpayer type and return type from the tree-list bean, and the
     * login-derived codes from the login bean, into the fields the request builders read. Each
     * falls back to an empty string when its bean is null. onCreate runs this before any click can
     * build a request.
     */
    private void loadAppSettings() {
        this.taxPeriodEnd = ((App.getInstance().getTreeListBean() == null) ? "" : App.getInstance().getTreeListBean().getSSSQ_Z());
        this.taxPeriodStart = ((App.getInstance().getTreeListBean() == null) ? "" : App.getInstance().getTreeListBean().getSSSQ_Q());
        this.taxpayerType = ((App.getInstance().getTreeListBean() == null) ? "" : App.getInstance().getTreeListBean().getNSRLX_DM());
        this.sdhFlag = ((App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getSDHBZ());
        this.registrationId = ((App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getDJXH());
        this.taxBureauCode = ((App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getZGSWSKFJ_DM());
        this.taxableServiceFlag = ((App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getYSLWBZ());
        this.taxpayerNumber = ((App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH());
        this.returnTypeCode = ((App.getInstance().getTreeListBean() == null) ? "" : App.getInstance().getTreeListBean().getSBBZL_DM());
        this.smallTaxpayerType = ((App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getYGZNSRLX_DM());
    }

    /**
     * Sends the request for the payMode 0 route, combining the period, the taxpayer type, SFXYH
     * and DJXH with an empty fifth argument, and SaveDebitCallback handles the reply. It reads
     * NSRSBH and DJXH again from the App beans instead of using taxpayerNumber and registrationId.
     */
    private void submitDeclaration() {
        final String nsrsbh = (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH();
        final String sfxyh = (App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getSFXYH();
        final String djxh = (App.getInstance().getLoginListBean() == null) ? "" : App.getInstance().getLoginListBean().getDJXH();
        final GsonGetRequest<SaveDebitBeanList> gsonGetRequest = new GsonGetRequest<SaveDebitBeanList>(TaxServiceApi.submitKkWssb((App.getInstance().getChannelId() == null) ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), nsrsbh, this.taxPeriodEnd, "", this.taxpayerType, this.taxPeriodStart, sfxyh, djxh), SaveDebitBeanList.class, new SaveDebitCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, this.getResources().getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonGetRequest, this);
            return;
        }
        Toast.makeText(this.getApplication(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Serialises attachedOneMessage with Gson into a HEAD/BODY object. The head takes the given
     * identifiers plus today's date from DateHelper. Each source row's eight KCE_ and JSXSE_
     * values are copied with no defaults, and Gson leaves out null fields by default, so empty
     * cells and the null isPrint are missing from the JSON. With no data, BODY is still present as
     * an empty list.
     */
    public String buildAttachedOneJson(final String sbbxh, final String ygznsrlxDm, final String sbbzlDm, final String nsrsbh, final String sssqZ, final String sssqQ, final String nsrlxDm, final String djxh) {
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        final MessageXGMOneSaveList result = new MessageXGMOneSaveList();
        final MessageXGMOneSaveList.HEAD head = result.new HEAD();
        head.setIsPrint(null);
        head.setSBBXH(sbbxh);
        head.setSBBZL_DM(sbbzlDm);
        head.setTBRQ(DateHelper.currentDate());
        head.setNSRSBH(nsrsbh);
        head.setSSSQ_Z(sssqZ);
        head.setSSSQ_Q(sssqQ);
        head.setDJXH(djxh);
        final ArrayList<MessageXGMOneSaveList.Body> rows = new ArrayList<MessageXGMOneSaveList.Body>();
        if (this.attachedOneMessage != null && this.attachedOneMessage.getBODY() != null && this.attachedOneMessage.getBODY().size() > 0) {
            // The size is read once before the loop, and rows are copied in order, so the JSON
            // BODY keeps the same order as the fragment's rows.
            for (int i = 0, size = this.attachedOneMessage.getBODY().size(); i < size; ++i) {
                final MessageXGMOneList.Body row = this.attachedOneMessage.getBODY().get(i);
                final MessageXGMOneSaveList.Body saveRow = result.new Body();
                saveRow.setKCE_QCYH(row.getKCE_QCYH());
                saveRow.setKCE_BQFSE(row.getKCE_BQFSE());
                saveRow.setKCE_QMYE(row.getKCE_QMYE());
                saveRow.setKCE_BQKCE(row.getKCE_BQKCE());
                saveRow.setJSXSE_QBHSSR(row.getJSXSE_QBHSSR());
                saveRow.setJSXSE_BQKCE(row.getJSXSE_BQKCE());
                saveRow.setJSXSE_HSXSE(row.getJSXSE_HSXSE());
                saveRow.setJSXSE_BHSXSE(row.getJSXSE_BHSXSE());
                rows.add(saveRow);
            }
        }
        result.setHEAD(head);
        result.setBODY(rows);
        final String json = gson.toJson(result);
        return json;
    }

    /**
     * Uses INVISIBLE, so the button keeps its space in the layout. The null check means it does
     * nothing before initTitle has bound the button.
     */
    public void hideSendButton() {
        if (this.sendButton != null) {
            this.sendButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows an indeterminate ProgressDialog and keeps it in progressDialog. Then it posts a
     * message with what 6 and the given string as obj to the shared handler.
     */
    public void startTnRequest(final String s) {
        this.progressDialog = ProgressDialog.show(this, "", "正在努力的获取tn中,请稍候...", true);
        final Message obtainMessage = this.handler.obtainMessage();
        obtainMessage.what = 6;
        obtainMessage.obj = s;
        this.handler.sendMessage(obtainMessage);
    }

    /**
     * Opens a ServiceChooseDialog with the given prompt and confirm label. The action code goes to
     * PageDialogListener, and onClick passes 3 to 6 for the four table pages.
     */
    public void showConfirmDialog(final String message, final String confirmText, final int action) {
        new ServiceChooseDialog(this, message, "提示", confirmText, new PageDialogListener(this, action)).show();
    }

    /**
     * Builds the main-table payload the same way but fills gaps: a null HC becomes the row index
     * as text, and any null amount becomes "0". Example: the fifth row with no HC and a null
     * BQS_YSFW is written with HC "4" and BQS_YSFW "0". The head also sets YGZNSRLX_DM, ZDJSBZ and
     * XGBNLJBZ, while the null isPrint and NRSZG_DM are left out because Gson skips null fields by
     * default.
     */
    public String buildMainJson(final String sbbxh, final String ygznsrlxDm, final String sbbzlDm, final String nsrsbh, final String sssqZ, final String sssqQ, final String nsrlxDm, final String djxh) {
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        final XgmSaveData result = new XgmSaveData();
        final XgmSaveData.Head head = result.new Head();
        head.setIsPrint(null);
        head.setSBBXH(sbbxh);
        head.setYGZNSRLX_DM(ygznsrlxDm);
        head.setSBBZL_DM(sbbzlDm);
        head.setNRSZG_DM(null);
        head.setTBRQ(DateHelper.currentDate());
        head.setNSRSBH(nsrsbh);
        head.setSSSQ_Z(sssqZ);
        head.setSSSQ_Q(sssqQ);
        head.setDJXH(djxh);
        head.setZDJSBZ("0");
        head.setXGBNLJBZ("0");
        final ArrayList<XgmSaveData.Body> rows = new ArrayList<XgmSaveData.Body>();
        if (this.mainMessage != null && this.mainMessage.getBODY() != null && this.mainMessage.getBODY().size() > 0) {
            for (int i = 0, size = this.mainMessage.getBODY().size(); i < size; ++i) {
                final MessageBody row = this.mainMessage.getBODY().get(i);
                final XgmSaveData.Body saveRow = result.new Body();
                saveRow.setHC((row.getHC() == null) ? ("" + i) : row.getHC());
                saveRow.setBQS_YSHWJLW((row.getBQS_YSHWJLW() == null) ? "0" : row.getBQS_YSHWJLW());
                saveRow.setBQS_YSFW((row.getBQS_YSFW() == null) ? "0" : row.getBQS_YSFW());
                saveRow.setBNLJ_YSHWJLW((row.getBNLJ_YSHWJLW() == null) ? "0" : row.getBNLJ_YSHWJLW());
                saveRow.setBNLJ_YSFW((row.getBNLJ_YSFW() == null) ? "0" : row.getBNLJ_YSFW());
                rows.add(saveRow);
            }
        }
        result.setHEAD(head);
        result.setBODY(rows);
        final String json = gson.toJson(result);
        return json;
    }

    /**
     * Measures the screen width and sets tabWidth to a quarter of it, one slot per table page. It
     * then positions the cursor image by translating its matrix by cursorOffset.
     */
    public void initMainCursor() {
        this.mCursorImage = (ImageView) this.findViewById(R.id.mcursor);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int widthPixels = displayMetrics.widthPixels;
        this.tabWidth = widthPixels / 4;
        this.cursorOffset = (widthPixels / 4 - this.tabWidth) / 4;
        final Matrix imageMatrix = new Matrix();
        imageMatrix.postTranslate(this.cursorOffset, 0.0f);
        this.mCursorImage.setImageMatrix(imageMatrix);
    }

    /**
     * "0" and "1" show the send button, while "2" and "3" hide it but keep its space. Any other
     * value, including the empty string, leaves it as it is.
     */
    public void updateSendButton(final String s) {
        if (!s.equals("") && (s.equals("0") || s.equals("1"))) {
            this.sendButton.setVisibility(View.VISIBLE);
        } else if (!s.equals("") && "2".equals(s)) {
            this.sendButton.setVisibility(View.INVISIBLE);
        } else if (!s.equals("") && "3".equals(s)) {
            this.sendButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Serialises attachedFourMessage like the other builders. Six columns per row are copied
     * unchanged with no defaults, and the head adds ZDJSBZ and XGBNLJBZ as "0", as the main table
     * does.
     */
    public String buildAttachedFourJson(final String sbbxh, final String ygznsrlxDm, final String sbbzlDm, final String nsrsbh, final String sssqZ, final String sssqQ, final String nsrlxDm, final String djxh) {
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        final MessageXGMFourSaveList result = new MessageXGMFourSaveList();
        final MessageXGMFourSaveList.HEAD head = result.new HEAD();
        head.setIsPrint(null);
        head.setSBBXH(sbbxh);
        head.setSBBZL_DM(sbbzlDm);
        head.setTBRQ(DateHelper.currentDate());
        head.setNSRSBH(nsrsbh);
        head.setSSSQ_Z(sssqZ);
        head.setSSSQ_Q(sssqQ);
        head.setDJXH(djxh);
        head.setZDJSBZ("0");
        head.setXGBNLJBZ("0");
        final ArrayList<MessageXGMFourSaveList.Body> rows = new ArrayList<MessageXGMFourSaveList.Body>();
        if (this.attachedFourMessage != null && this.attachedFourMessage.getBODY() != null && this.attachedFourMessage.getBODY().size() > 0) {
            for (int i = 0, size = this.attachedFourMessage.getBODY().size(); i < size; ++i) {
                final MessageXGMFourList.Body row = this.attachedFourMessage.getBODY().get(i);
                final MessageXGMFourSaveList.Body saveRow = result.new Body();
                saveRow.setHC(row.getHC());
                saveRow.setQCYE(row.getQCYE());
                saveRow.setBQFSE(row.getBQFSE());
                saveRow.setBQYDJSE(row.getBQYDJSE());
                saveRow.setBQSJDJSE(row.getBQSJDJSE());
                saveRow.setQMYE(row.getQMYE());
                rows.add(saveRow);
            }
        }
        result.setHEAD(head);
        result.setBODY(rows);
        final String json = gson.toJson(result);
        return json;
    }

    /**
     * Same cursor setup for the two-tab inquiry strip, based on half the screen width.
     */
    public void initPageCursor() {
        this.cursorImage = (ImageView) this.findViewById(R.id.cursor);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.halfTabWidth = displayMetrics.widthPixels / 2;
        this.halfCursorOffset = (displayMetrics.widthPixels / 2 - this.halfTabWidth) / 2;
        final Matrix imageMatrix = new Matrix();
        imageMatrix.postTranslate(this.halfCursorOffset, 0.0f);
        this.cursorImage.setImageMatrix(imageMatrix);
    }

    /**
     * Sends a GET built by postBeanRequest with bean id boXgmDeleteWssb and the given SBBXH
     * through sendRequest, and DeleteRecordCallback receives the BasicInfoBean reply. The argument
     * order is shared by the two attached-table variants below: period end, taxpayer type, user
     * id, period start, SBBXH, return type.
     */
    public void deleteMainTable(final String sbbxh) {
        this.sendRequest(new GsonGetRequest(TaxServiceApi.postBeanRequest("boXgmDeleteWssb", (App.getInstance().getChannelId() == null) ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH(), this.taxPeriodEnd, this.taxpayerType, (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getUSERID(), this.taxPeriodStart, sbbxh, this.returnTypeCode), BasicInfoBean.class, new DeleteRecordCallback(this)));
    }

    /**
     * Same request with a different bean id and TableOneSubmitCallback as receiver. The main
     * table's returnTypeCode is passed here too.
     */
    public void deleteAttachedOne(final String sbbxh) {
        this.sendRequest(new GsonGetRequest(TaxServiceApi.postBeanRequest("boRwqZl4TgiwehIgos", (App.getInstance().getChannelId() == null) ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH(), this.taxPeriodEnd, this.taxpayerType, (App.getInstance().getUserBean().getUSERID() == null) ? "" : App.getInstance().getUserBean().getUSERID(), this.taxPeriodStart, sbbxh, this.returnTypeCode), BasicInfoBean.class, new TableOneSubmitCallback(this)));
    }

    /**
     * Builds the two-page inquiry pager, with DeclareinquiryFragment on page 0 and
     * DebitinquiryFragment on page 1. Taps on tv_guid1 and tv_guid2 select those pages.
     */
    public void initInquiryPager() {
        this.inquiryPager = (NoScrollViewPager) this.findViewById(R.id.noviewpagers);
        this.inquiryFragmentList = new ArrayList<Fragment>();
        final DeclareinquiryFragment declareinquiryFragment = new DeclareinquiryFragment();
        final DebitinquiryFragment debitinquiryFragment = new DebitinquiryFragment();
        this.inquiryFragmentList.add(declareinquiryFragment);
        this.inquiryFragmentList.add(debitinquiryFragment);
        this.inquiryPager.setAdapter(new MyFragmentPagerAdapter(this.getSupportFragmentManager(), this.inquiryFragmentList));
        this.inquiryPager.setCurrentItem(0);
        // Page changes on this strip go to AuditCollectionActivity$MyOnPageChangeListener, which
        // is a different listener from the main pager's.
        this.inquiryPager.setOnPageChangeListener(new AuditCollectionActivity$MyOnPageChangeListener(this));
    }

    /**
     * Same request again, with its own bean id and TableTwoSubmitCallback as receiver.
     */
    public void deleteAttachedFour(final String sbbxh) {
        this.sendRequest(new GsonGetRequest(TaxServiceApi.postBeanRequest("boEfwNe3CnczvhEgdi", (App.getInstance().getChannelId() == null) ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH(), this.taxPeriodEnd, this.taxpayerType, (App.getInstance().getUserBean().getUSERID() == null) ? "" : App.getInstance().getUserBean().getUSERID(), this.taxPeriodStart, sbbxh, this.returnTypeCode), BasicInfoBean.class, new TableTwoSubmitCallback(this)));
    }

    /**
     * Fetches the declaration record for the period and the taxpayer codes set by loadAppSettings,
     * and sends it through sendRequest with SubmitCallback as receiver.
     */
    public void queryDeclaration() {
        final GsonGetRequest<BasicInfoBean> gsonGetRequest = new GsonGetRequest<BasicInfoBean>(TaxServiceApi.buildYstUrl((App.getInstance().getChannelId() == null) ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), (App.getInstance().getUserBean() == null) ? "" : App.getInstance().getUserBean().getNSRSBH(), this.taxBureauCode, this.sdhFlag, this.taxableServiceFlag, this.taxPeriodEnd, this.taxpayerType, this.taxPeriodStart, this.registrationId), BasicInfoBean.class, new SubmitCallback(this));
        this.sendRequest(gsonGetRequest);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (intent != null) {
            String msg = "";
            final String string = intent.getExtras().getString("pay_result");
            if (string.equalsIgnoreCase("success")) {
                msg = "支付成功！";
            } else if (string.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (string.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            final AlertDialog.Builder setInverseBackgroundForced = new AlertDialog.Builder(this).setTitle("支付结果通知").setMessage(msg).setInverseBackgroundForced(true);
            setInverseBackgroundForced.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    dialogInterface.dismiss();
                }
            });
            setInverseBackgroundForced.create().show();
        }
    }

    /**
     * Maps the two radio ids to payMode 0 and 1. Any other id leaves payMode unchanged.
     */
    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        switch (checkedId) {
            case R.id.sf_radioBtn: {
                this.payMode = 0;
                break;
            }
            case R.id.ylBtn: {
                this.payMode = 1;
                break;
            }
        }
    }

    /**
     * Dispatches every click by view id. The guide and table-page tabs move their pagers, the
     * three top tabs choose which of the table, deduction and inquiry layouts is visible, the pay
     * and send buttons start requests, and check_out opens TaxTablesActivity.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_guid1: {
                // tv_guid1 and tv_guid2 select inquiry pages 0 and 1.
                this.inquiryPager.setCurrentItem(0);
                break;
            }
            case R.id.tv_guid2: {
                this.inquiryPager.setCurrentItem(1);
                break;
            }
            case R.id.pay_tax_btn: {
                // AppUtil.disableClickFor is called with 600 ms before anything else. payMode 0
                // sends the declaration request. payMode 1 refreshes mainMessage from
                // currentYearFragment and queries tax info, does nothing when the fragment has no
                // data, and swallows any exception on that path.
                AppUtil.disableClickFor(view, 600L);
                if (this.payMode == 0) {
                    this.submitDeclaration();
                    return;
                }
                if (this.payMode == 1) {
                    try {
                        if (this.currentYearFragment != null && this.currentYearFragment.getMessageList() != null) {
                            this.mainMessage = this.currentYearFragment.getMessageList();
                            this.queryTaxInfo(this.mainMessage);
                            return;
                        }
                    } catch (Exception ex) {
                        return;
                    }
                    break;
                }
                break;
            }
            case R.id.rTableBtn: {
                // Only one of the three layouts is visible at a time, and the matching top tab is
                // marked selected.
                this.tableLayout.setVisibility(View.VISIBLE);
                this.inquiryLayout.setVisibility(View.GONE);
                this.deductionLayout.setVisibility(View.GONE);
                this.tvDeductionTab.setSelected(false);
                this.tvTableTab.setSelected(true);
                this.tvInquiryTab.setSelected(false);
                break;
            }
            case R.id.rDeductionBtn: {
                // Deduction depends on declareStatus. Stage 0 or 1 shows a not-declared toast,
                // stage 3 an already-deducted toast, and only stage 2 opens the deduction layout.
                // The initial -1 matches none of these, so the tap has no effect.
                if (this.declareStatus == this.statusInit || this.declareStatus == this.statusDraft) {
                    Toast.makeText(this.getApplication(), "未申报，不能点击扣款！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.declareStatus == this.statusDeducted) {
                    Toast.makeText(this.getApplication(), "已扣过款了！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.declareStatus == this.statusDeclared) {
                    this.sendButton.setVisibility(View.INVISIBLE);
                    this.tableLayout.setVisibility(View.GONE);
                    this.inquiryLayout.setVisibility(View.GONE);
                    this.deductionLayout.setVisibility(View.VISIBLE);
                    this.tvDeductionTab.setSelected(true);
                    this.tvTableTab.setSelected(false);
                    this.tvInquiryTab.setSelected(false);
                    // mainMessage is taken from the fragment if it is still null. Then the period
                    // range, formatted as start, 至, end, the taxpayer name and NSRSBH fill three
                    // labels.
                    if (this.mainMessage == null && this.currentYearFragment != null && this.currentYearFragment.getMessageList() != null) {
                        this.mainMessage = this.currentYearFragment.getMessageList();
                    }
                    this.invoiceCodeText3.setText("" + this.mainMessage.getSSSQ_Q() + "至" + this.mainMessage.getSSSQ_Z());
                    this.invoiceCodeText2.setText((App.getInstance().getUserBean() == null) ? "" : ("" + App.getInstance().getUserBean().getNSRMC()));
                    this.invoiceCodeText1.setText("" + this.mainMessage.getNSRSBH());
                    break;
                }
                break;
            }
            case R.id.rInquiryBtn: {
                // Like the deduction tab, the inquiry tab hides the send button, because the send
                // action only applies to table pages.
                this.sendButton.setVisibility(View.INVISIBLE);
                this.tableLayout.setVisibility(View.GONE);
                this.inquiryLayout.setVisibility(View.VISIBLE);
                this.deductionLayout.setVisibility(View.GONE);
                this.tvDeductionTab.setSelected(false);
                this.tvTableTab.setSelected(false);
                this.tvInquiryTab.setSelected(true);
                break;
            }
            case R.id.tv_declaration: {
                // The four table tabs select pager pages 0 to 3, in the order initMainPager built
                // them.
                this.viewPager.setCurrentItem(0);
                break;
            }
            case R.id.one_attached_information: {
                this.viewPager.setCurrentItem(1);
                break;
            }
            case R.id.four_attached_information: {
                this.viewPager.setCurrentItem(2);
                break;
            }
            case R.id.relief_list: {
                this.viewPager.setCurrentItem(3);
                break;
            }
            case R.id.btn_left: {
                this.finish();
                break;
            }
            // Acts on the page the main pager shows. With the page's modified flag false, it
            // refreshes the in-memory copy from the fragment and sends that table's request keyed
            // by its SBBXH; on page 3 it calls ScaleTaxFragment.submitItems instead. With the flag
            // true, it opens showConfirmDialog with action 3, 4, 5 or 6 for pages 0 to 3. A
            // missing fragment or missing data means nothing is sent.
            case R.id.btn_send: {
                AppUtil.disableClickFor(view, 600L);
                if (this.viewPager != null) {
                    switch (this.viewPager.getCurrentItem()) {
                        case 0: {
                            if (!this.mainModified) {
                                if (this.currentYearFragment != null && this.currentYearFragment.getMessageList() != null) {
                                    this.currentYearFragment.clearFocus();
                                    this.mainMessage = this.currentYearFragment.getMessageList();
                                    this.deleteMainTable(this.mainMessage.getSBBXH());
                                    return;
                                }
                                break;
                            } else {
                                this.showConfirmDialog("是否对主表修改？", "修改", 3);
                                return;
                            }
                        }
                        case 1: {
                            if (!this.attachedOneModified) {
                                // Page 1 is refused when the login bean or its YGZNSRLX_DM is
                                // missing, or equals "10". The first such tap also sets
                                // attachedOneModified, so later taps take the other branch and
                                // show that branch's refusal toast.
                                if (App.getInstance().getLoginListBean() == null || App.getInstance().getLoginListBean().getYGZNSRLX_DM() == null || App.getInstance().getLoginListBean().getYGZNSRLX_DM().equals("10")) {
                                    this.attachedOneModified = true;
                                    MessageToast.showToast(this, "非营改增不需保存附表一！");
                                    return;
                                }
                                if (this.accompanyOneFragment != null && this.accompanyOneFragment.getData() != null) {
                                    this.attachedOneMessage = this.accompanyOneFragment.getData();
                                    this.deleteAttachedOne(this.attachedOneMessage.getSBBXH());
                                    return;
                                }
                                break;
                            } else {
                                if (App.getInstance().getLoginListBean() == null || App.getInstance().getLoginListBean().getYGZNSRLX_DM() == null || App.getInstance().getLoginListBean().getYGZNSRLX_DM().equals("10")) {
                                    MessageToast.showToast(this, "非营改增不能保存附表一！");
                                    return;
                                }
                                this.showConfirmDialog("是否对附表一修改？", "修改", 4);
                                return;
                            }
                        }
                        case 2: {
                            if (!this.attachedFourModified) {
                                if (this.accompanyFourFragment != null && this.accompanyFourFragment.getData() != null) {
                                    this.attachedFourMessage = this.accompanyFourFragment.getData();
                                    this.deleteAttachedFour(this.attachedFourMessage.getSBBXH());
                                    return;
                                }
                                break;
                            } else {
                                this.showConfirmDialog("是否对附表四修改？", "修改", 5);
                                return;
                            }
                        }
                        case 3: {
                            if (!this.reliefModified) {
                                if (this.scaleTaxFragment != null) {
                                    // Page 3 keeps no table copy in this activity, so
                                    // ScaleTaxFragment.submitItems does the submitting.
                                    this.scaleTaxFragment.submitItems();
                                    return;
                                }
                                break;
                            } else {
                                this.showConfirmDialog("是否对减免明细表修改？", "修改", 6);
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case R.id.check_out: {
                final Intent intent = new Intent();
                intent.setClass(this, TaxTablesActivity.class);
                // The bean passed to TaxTablesActivity under the key "Tax_queryBean" is built from
                // mainMessage as it currently stands.
                intent.putExtra("Tax_queryBean", net.velnetix.mobile.yst.bean.Tax_queryBean.of(mainMessage));
                this.startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        // Adds the activity to App.activities, then runs setup in the order the methods need.
        // initTitle and initViews bind the views, and loadAppSettings fills the request fields.
        // initMainPager comes after them, because it colours tabs found by initViews and hands out
        // the handler made in the constructor.
        super.onCreate(bundle);
        App.getInstance();
        App.activities.add(this);
        this.setContentView(R.layout.activity_audit_collect);
        this.initTitle();
        this.initViews();
        this.initMainCursor();
        this.loadAppSettings();
        this.initPageCursor();
        this.initMainPager();
        this.initInquiryPager();
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog, if one was ever created, before the activity is torn down, so
        // the dialog does not stay attached to a destroyed window.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Creates the four table fragments in page order: 0 CurrentYear_Fragment, 1
     * AccompanyOne_Fragment, 2 AccompanyFour_Fragment, 3 ScaleTaxFragment. The tab clicks and the
     * send button's switch depend on these indexes, so reordering the list changes both. Each
     * fragment receives the shared handler, and page changes go to
     * AuditCollectionActivity$MOnPageChangeListener.
     */
    public void initMainPager() {
        //初始化viewPager
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        //将要分页显示的View装入数组中
        fragmentList = new ArrayList<Fragment>();
        currentYearFragment = new CurrentYear_Fragment();
        accompanyOneFragment = new AccompanyOne_Fragment();
        accompanyFourFragment = new AccompanyFour_Fragment();
        scaleTaxFragment = new ScaleTaxFragment();
        // Two fragments receive the handler through setHandler, and the other two through
        // setCallbackHandler.
        currentYearFragment.setHandler(handler);
        accompanyOneFragment.setHandler(handler);
        accompanyFourFragment.setCallbackHandler(handler);
        scaleTaxFragment.setCallbackHandler(handler);
        fragmentList.add(currentYearFragment);
        fragmentList.add(accompanyOneFragment);
        fragmentList.add(accompanyFourFragment);
        fragmentList.add(scaleTaxFragment);

        //PagerAdapter,适配器
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        //绑定适配器
        viewPager.setAdapter(pagerAdapter);

        //设置默认显示0
        viewPager.setCurrentItem(0);
        // The declaration tab starts blue to match page 0 being current, and the two
        // attached-table tabs start black.
        this.declarationTab.setTextColor(super.getResources().getColor(R.color.txt_audit_blue));
        this.attachedOneTab.setTextColor(super.getResources().getColor(R.color.txt_audit_black));
        this.attachedFourTab.setTextColor(super.getResources().getColor(R.color.txt_audit_black));
        viewPager.setOnPageChangeListener(new AuditCollectionActivity$MOnPageChangeListener(this));
    }
}
