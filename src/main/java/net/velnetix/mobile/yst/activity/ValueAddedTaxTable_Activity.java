/*
 * Drives the value-added tax return screen. onCreate wires three top tabs (return table, real-time
 * deduction, query), a one-page return pager and a two-page inquiry pager with a sliding cursor,
 * then requests the current return. Each network method reads taxpayer, period and login codes
 * from the App singleton's user, tree and login beans, builds a URL through TaxServiceApi, and
 * queues a Gson request with its own callback object through RequestManager behind the shared
 * loadingDialog, or toasts when offline. The loaded return in messageList feeds saving, deleting,
 * ticket lookup and the header; deductionState gates the deduction tab and payMode picks the pay
 * request.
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
import android.util.Log;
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
import net.velnetix.mobile.yst.bean.SNBean;
import net.velnetix.mobile.yst.bean.SaveData;
import net.velnetix.mobile.yst.bean.SaveDebitBeanList;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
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

/**
 * Acts as the click listener for the tabs, guide labels, back button and pay button, and as the
 * pay-mode radio group's listener; all of these are registered in initViews.
 */
public class ValueAddedTaxTable_Activity extends FragmentActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Reassigned by initViewPager and again by initNoScrollPager, so after onCreate it holds the
     * two inquiry fragments.
     */
    private ArrayList<Fragment> fragments;
    private TextView guideTab1, guideTab2;
    private NoScrollViewPager noScrollViewPager;
    private ViewPager viewPager;

    private RadioGroup tabRadioGroup;
    private TextView timeText, reportText, periodText, taxpayerIdText, taxpayerNameText, extraInfoText;

    /**
     * The loaded return. It stays null until assigned, so most readers check it first; loadDzsphm
     * does not check and requires it to be set.
     */
    MessageList messageList = null;

    /**
     * Deduction status codes set in the constructor: idle 0, declared 1, unused 2, paid 3, period
     * ended 4. onClick compares deductionState against them, and only a value other than 0, 1, 3
     * or 4 (such as 2) opens the deduction tab.
     */
    int stateUnused;
    int statePeriodEnded;
    private int stateIdle, stateDeclared, statePaid;
    int deductionState;
    private LinearLayout tabGroupLayout, tableLayout, inquiryLayout, realTimeDebitLayout;

    private Button backButton;
    private TextView titleText;
    private TextView tableTabButton, deductionTabButton, inquiryTabButton;
    private Button payTaxButton;
    /**
     * Indeterminate dialog opened by fetchTn and left showing there; it is kept in this field
     * rather than closed locally.
     */
    ProgressDialog progressDialog = null;
    ThisTerm_Fragement thisTermFragment;
    SNBean snInfo;
    /**
     * Holds 0 or 1, set by the radio group in onCheckedChanged; the pay button sends the debit
     * request for 0 and the tax query for 1.
     */
    private int payMode;
    private final String zeroCode;
    /**
     * Cursor image and its geometry are filled by initCursor and read by the page-change listener,
     * which also writes currentPage back.
     */
    ImageView cursorImage;
    int currentPage;
    int cursorOffset;
    int halfScreenWidth;
    /**
     * Created lazily by whichever request runs first and reused afterwards, so its text
     * (yst_loading or atonce_loading) is fixed by that first caller.
     */
    LoadingDialog loadingDialog;

    public ValueAddedTaxTable_Activity() {
        this.zeroCode = "00";
        // The chained assignment sets stateIdle to 0 and then copies it into deductionState, so
        // the deduction tab starts locked.
        this.deductionState = this.stateIdle = 0;
        this.stateDeclared = 1;
        this.stateUnused = 2;
        this.statePaid = 3;
        this.statePeriodEnded = 4;
        this.payMode = 0;
        // The handler is built here with a reference to this activity, before any view exists;
        // fetchTn, the right title button and the this-term fragment post to it.
        this.uiHandler = new ValueAddedTaxHandler(this);
    }

    Handler uiHandler;

    /**
     * Requests the return for the current period through initWssb and passes declareAction on to
     * MessageListCallback. It returns silently, showing no dialog, when the tree bean is absent or
     * either period date is null or empty.
     */
    private void loadReturnData(int declareAction) {
        String sfzjhm;
        // Every value below follows the same pattern: it is read from the App bean, or set to ""
        // when that bean is null; a present bean with a null field passes null on.
        if (App.getInstance().getUserBean() == null) {
            sfzjhm = "";
        } else {
            sfzjhm = App.getInstance().getUserBean().getNSRSBH();
        }
        String period;
        if (App.getInstance().getTreeListBean() == null) {
            period = "";
        } else {
            period = App.getInstance().getTreeListBean().getSSSQ_Z();
        }
        if (period == null || period.equals("")) {
            return;
        }
        String sssqQ;
        if (App.getInstance().getTreeListBean() == null) {
            sssqQ = "";
        } else {
            sssqQ = App.getInstance().getTreeListBean().getSSSQ_Q();
        }
        if (sssqQ == null || sssqQ.equals("")) {
            return;
        }

        String sbbzlDm;
        if (App.getInstance().getTreeListBean() == null) {
            sbbzlDm = "";
        } else {
            sbbzlDm = App.getInstance().getTreeListBean().getSBBZL_DM();
        }
        // The return serial is the taxpayer id, the start date without dashes, the end date
        // without dashes, then the form code. For example, "X9", "1-2-3", "4-5-6" and "K" give
        // "X9123456K". A null form code appends the text "null".
        String sbbxh = sfzjhm + sssqQ.replaceAll("-", "") + period.replaceAll("-", "") + sbbzlDm;
        String taxpayertype;
        if (App.getInstance().getTreeListBean() == null) {
            taxpayertype = "";
        } else {
            taxpayertype = App.getInstance().getTreeListBean().getNSRLX_DM();
        }
        String nsrlxDm;
        if (App.getInstance().getLoginListBean() == null) {
            nsrlxDm = "";
        } else {
            nsrlxDm = App.getInstance().getLoginListBean().getYGZNSRLX_DM();
        }
        String sdhbz;
        if (App.getInstance().getLoginListBean() == null) {
            sdhbz = "";
        } else {
            sdhbz = App.getInstance().getLoginListBean().getSDHBZ();
        }

        String djxh;
        if (App.getInstance().getLoginListBean() == null) {
            djxh = "";
        } else {
            djxh = App.getInstance().getLoginListBean().getDJXH();
        }

        String channelId;
        if (App.getInstance().getChannelId() == null) {
            channelId = "";
        } else {
            channelId = App.getInstance().getChannelId();
        }
        // Eleven values go into the initWssb URL, including the composed serial and both period
        // dates in their original dashed form.
        String url = TaxServiceApi.initWssb(channelId, AppUtil.getMetaData(this, "api_key"), sfzjhm,
                period, sbbxh, taxpayertype, nsrlxDm, sbbzlDm,
                sdhbz, sssqQ, djxh);
        GsonGetRequest<MessageList> gsonRequest = new GsonGetRequest<>(url,
                MessageList.class, new MessageListCallback(this, declareAction));
        // When offline, the prepared request is dropped after a toast and nothing resends it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, getResources()
                        .getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonRequest, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared send step: shows the lazily created loading dialog and queues the request, or toasts
     * when offline. deleteDeclaration uses it; the other loaders repeat these steps inline.
     */
    private void sendRequest(com.android.volley.Request requestObject) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, getResources()
                        .getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(requestObject, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries declaration results for the period carried by the given return rather than by the
     * tree bean. A null return, or a missing start or end date, ends the call without any message.
     */
    private void loadTaxQueryData(MessageList declareReturnBean) {
        if (declareReturnBean == null || declareReturnBean.getSSSQ_Q() == null || declareReturnBean.getSSSQ_Z() == null) {
            return;
        }
        String channelId;
        if (App.getInstance().getChannelId() == null) {
            channelId = "";
        } else {
            channelId = App.getInstance().getChannelId();
        }

        String sfzjhm;
        if (App.getInstance().getUserBean() == null) {
            sfzjhm = "";
        } else {
            sfzjhm = App.getInstance().getUserBean().getNSRSBH();
        }
        // The api_key meta-data value is passed as the encrypt argument here and as ACCESSID in
        // saveDeclaration.
        String encrypt = AppUtil.getMetaData(this, "api_key");
        String url = TaxServiceApi.querySbjgcxTyped(channelId, encrypt, sfzjhm,
                declareReturnBean.getSSSQ_Q(), declareReturnBean.getSSSQ_Z());
        GsonGetRequest<Tax_queryBeanList> gsonRequest = new GsonGetRequest<>(url,
                Tax_queryBeanList.class, new ValueAddedTaxQueryCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, getResources()
                        .getString(R.string.atonce_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonRequest, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the payment ticket number for messageList's period and sends paperType unchanged.
     * It requires messageList to be non-null and returns quietly if either date is missing.
     */
    final void loadDzsphm(String paperType) {
        if (messageList.getSSSQ_Z() == null || messageList.getSSSQ_Q() == null) {
            return;
        }
        String sfzjhm;
        if (App.getInstance().getUserBean() == null) {
            sfzjhm = "";
        } else {
            sfzjhm = App.getInstance().getUserBean().getNSRSBH();
        }
        String channelId;
        if (App.getInstance().getChannelId() == null) {
            channelId = "";
        } else {
            channelId = App.getInstance().getChannelId();
        }
        String encrypt = AppUtil.getMetaData(this, "api_key");
        String sssqZ = messageList.getSSSQ_Z();
        String sssqQ = messageList.getSSSQ_Q();
        String djxh;
        if (App.getInstance().getLoginListBean() == null) {
            djxh = "";
        } else {
            djxh = App.getInstance().getLoginListBean().getDJXH();
        }
        // In this call the taxpayer id comes before the channel id, unlike the other TaxServiceApi
        // calls here; the full URL is then logged at error level.
        String url = TaxServiceApi.queryDzsphm(sfzjhm, channelId, encrypt, sssqZ,
                sssqQ, djxh, paperType);
        Log.e("------dzsphm-----", url);
        GsonGetRequest<DzsphmBean> gsonRequest = new GsonGetRequest<>(url,
                DzsphmBean.class, new ValueAddedTaxDzsphmCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, getResources()
                        .getString(R.string.atonce_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonRequest, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests SN data for snType. The login bean is read without a null check, so it must exist;
     * the taxpayer name is URL-encoded before going into the URL.
     */
    final void loadSnInfo(String snType) throws UnsupportedEncodingException {
        String sfzjhm;
        if (App.getInstance().getUserBean() == null) {
            sfzjhm = "";
        } else {
            sfzjhm = App.getInstance().getUserBean().getNSRSBH();
        }
        String taxorgOfCollection;
        if (App.getInstance().getLoginListBean().getSKSSSWJG_DM() == null) {
            taxorgOfCollection = "";
        } else {
            taxorgOfCollection = App.getInstance().getLoginListBean().getSKSSSWJG_DM();
        }

        String taxpayerName;
        if (App.getInstance().getLoginListBean().getNSRMC() == null) {
            taxpayerName = "";
        } else {
            taxpayerName = App.getInstance().getLoginListBean().getNSRMC();
        }
        // Every Java platform supports UTF-8, so the declared UnsupportedEncodingException does
        // not arise in practice. Encoding turns spaces into "+" and non-ASCII characters into %XX
        // byte escapes.
        taxpayerName = URLEncoder.encode(taxpayerName, "UTF-8");
        String url = TaxServiceApi.buildYljyKktnhhqUrl(snType, sfzjhm, taxorgOfCollection, taxpayerName);
        GsonGetRequest<SNBean> gsonRequest = new GsonGetRequest<>(url,
                SNBean.class, new SnQueryCallback(this));
        // Volley retry policy: 10 s first timeout and one retry with multiplier 1.0, so the
        // retry's timeout grows to 20 s.
        gsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                10000, 1, 1.0f));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, getResources()
                        .getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonRequest, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the return by POSTing form parameters to the pingJkMirror URL, with DATA holding the
     * JSON from buildSaveData; DeclareSaveCallback receives the reply.
     */
    final void saveDeclaration() {
        String url = TaxServiceApi.pingJkMirror();
        GsonPostRequest<BasicInfoBean> gsonPostRequest = new GsonPostRequest<>(
                url, BasicInfoBean.class,
                new DeclareSaveCallback(this));

        // When no return head is loaded, buildSaveData fills the head from the locally gathered
        // values instead.
        MessageList.HEAD returnHead = messageList == null ? null : messageList.getHEAD();
        String sfzjhm;
        String period;
        String periodStart;
        String sbbxh;
        String nsrlxDm;
        String sbbzlDm;
        String taxpayertype;
        String sdhbz;
        String djxh;
        if (App.getInstance().getUserBean() == null) {
            sfzjhm = "";
        } else {
            sfzjhm = App.getInstance().getUserBean().getNSRSBH();
        }
        if (App.getInstance().getTreeListBean() == null) {
            period = "";
        } else {
            period = App.getInstance().getTreeListBean().getSSSQ_Z();
        }
        if (App.getInstance().getTreeListBean() == null) {
            periodStart = "";
        } else {
            periodStart = App.getInstance().getTreeListBean().getSSSQ_Q();
        }
        if (App.getInstance().getTreeListBean() == null) {
            sbbzlDm = "";
        } else {
            sbbzlDm = App.getInstance().getTreeListBean().getSBBZL_DM();
        }

        // Uses the same serial formula as loadReturnData. When a tree bean is present, both of its
        // period dates must be non-null, because replaceAll is called on them with no check here.
        sbbxh = sfzjhm + periodStart.replaceAll("-", "")
                + period.replaceAll("-", "") + sbbzlDm;
        if (App.getInstance().getLoginListBean() == null) {
            nsrlxDm = "";
        } else {
            nsrlxDm = App.getInstance().getLoginListBean().getYGZNSRLX_DM();
        }
        HashMap<String, String> map = new HashMap();
        if (App.getInstance().getTreeListBean() == null) {
            taxpayertype = "";
        } else {
            taxpayertype = App.getInstance().getTreeListBean().getNSRLX_DM();
        }
        if (App.getInstance().getLoginListBean() == null) {
            sdhbz = "";
        } else {
            sdhbz = App.getInstance().getLoginListBean().getSDHBZ();
        }
        if (App.getInstance().getLoginListBean() == null) {
            djxh = "";
        } else {
            djxh = App.getInstance().getLoginListBean().getDJXH();
        }
        // Fixed parameters. Several keys carry the four-letter text "null" rather than a missing
        // value.
        map.put("BEANID", "boSaveWssb");
        map.put("APPTYPE", "2");
        map.put("DEV_TOKEN", App.getInstance().getChannelId());
        String api_key = AppUtil.getMetaData(this, "api_key");
        map.put("ACCESSID", api_key);
        map.put("CUR_USERID", "0000000000000000");
        map.put("SBBXH", sbbxh);
        map.put("SBBZL_DM", sbbzlDm);
        map.put("ACCOUNTID", "null");

        map.put("LOG_CZRY_DM", "null");
        // Period dates go in with their dashes, while the serial above has them stripped.
        map.put("NSRSBH", sfzjhm);
        map.put("LOG_ZZJG_DM", "null");
        map.put("SSSQ_Z", period);
        map.put("NSRLX_DM", taxpayertype);
        map.put("LOG_USERID", "null");
        map.put("SSSQ_Q", periodStart);
        // A non-numeric amount makes buildSaveData's Double.parseDouble throw
        // NumberFormatException; the user then sees an invalid-amount toast and nothing is sent.
        // Any other exception is only printed, and the request still goes out without DATA and
        // SJQXFA.
        try {
            String message = buildSaveData(returnHead, sbbxh, nsrlxDm, sbbzlDm, sdhbz, sfzjhm, period, periodStart, taxpayertype, djxh);
            map.put("DATA", message);
            map.put("SJQXFA", "null");
        } catch (NumberFormatException e) {
            e.printStackTrace();
            MessageToast.showToast(this, "您输入的金额有误！");
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        gsonPostRequest.setParams(map);
        // Same 10 s, one-retry policy as loadSnInfo.
        gsonPostRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                10000, 1, 1.0f));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, getResources()
                        .getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonPostRequest, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Submits the real-time debit through submitKkWssb, answered by
     * ValueAddedTaxSaveDebitCallback; the form code is always sent empty.
     */
    private void loadDebitList() {
        String sfzjhm;
        if (App.getInstance().getUserBean() == null) {
            sfzjhm = "";
        } else {
            sfzjhm = App.getInstance().getUserBean().getNSRSBH();
        }
        String sssqZ;
        if (App.getInstance().getTreeListBean() == null) {
            sssqZ = "";
        } else {
            sssqZ = App.getInstance().getTreeListBean().getSSSQ_Z();
        }
        String sbbzlDm = "";
        String taxpayertype;
        if (App.getInstance().getTreeListBean() == null) {
            taxpayertype = "";
        } else {
            taxpayertype = App.getInstance().getTreeListBean().getNSRLX_DM();
        }
        String sssqQ;
        if (App.getInstance().getTreeListBean() == null) {
            sssqQ = "";
        } else {
            sssqQ = App.getInstance().getTreeListBean().getSSSQ_Q();
        }
        String sdhbz;
        if (App.getInstance().getLoginListBean() == null) {
            sdhbz = "";
        } else {
            // Here the value in the sdhbz slot comes from getSFXYH, not from getSDHBZ as in the
            // other methods.
            sdhbz = App.getInstance().getLoginListBean().getSFXYH();
        }
        String djxh;
        if (App.getInstance().getLoginListBean() == null) {
            djxh = "";
        } else {
            djxh = App.getInstance().getLoginListBean().getDJXH();
        }
        String channelId;
        if (App.getInstance().getChannelId() == null) {
            channelId = "";
        } else {
            channelId = App.getInstance().getChannelId();
        }
        String encrypt = AppUtil.getMetaData(this, "api_key");

        String url = TaxServiceApi.submitKkWssb(channelId, encrypt, sfzjhm, sssqZ, sbbzlDm, taxpayertype, sssqQ, sdhbz, djxh);
        GsonGetRequest<SaveDebitBeanList> gsonRequest = new GsonGetRequest<>(url,
                SaveDebitBeanList.class, new ValueAddedTaxSaveDebitCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, getResources().getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonRequest, this);
            return;
        }
        // The offline path toasts on the application context and sends nothing.
        Toast.makeText(getApplication(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the JSON sent as DATA: one head plus one body row per BODY entry of messageList,
     * serialized with Gson. Head values come from the server head when one is given. Otherwise
     * they come from the arguments, with the fill date set to the current date, status null and
     * ZDJSBZ "0".
     */
    public String buildSaveData(MessageList.HEAD returnHead, String sbxh,
                                String ygNsrlxDm, String sbbzlDm, String sdHbz, String sfzjhm,
                                String sssqZ, String sssqQ, String nsrLxDm, String djxh) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        SaveData saveData = new SaveData();
        SaveData.Head saveHead = saveData.new Head();
        // With a server head, only ygNsrlxDm, sdHbz and nsrLxDm are taken from the arguments;
        // every other head value is copied from that head. XGBNLJBZ is "0" on both paths.
        if (returnHead != null) {
            saveHead.setIsPrint(null);
            saveHead.setSBBXH(returnHead.getSBBXH());
            saveHead.setYGZNSRLX_DM(ygNsrlxDm);
            saveHead.setSBBZL_DM(returnHead.getSBBZL_DM());
            saveHead.setSDHBZ(sdHbz);
            saveHead.setNRSZG_DM(null);
            saveHead.setSBBZT(returnHead.getSBBZT());
            saveHead.setTBRQ(returnHead.getTBRQ());
            saveHead.setNSRSBH(returnHead.getNSRSBH());
            saveHead.setSSSQ_Z(returnHead.getSSSQ_Z());
            saveHead.setNSRLX_DM(nsrLxDm);
            saveHead.setSSSQ_Q(returnHead.getSSSQ_Q());
            saveHead.setDJXH(returnHead.getDJXH());
            saveHead.setZDJSBZ(returnHead.getZDJSBZ());
            saveHead.setXGBNLJBZ("0");
        } else {
            saveHead.setIsPrint(null);//设置打印否
            saveHead.setSBBXH(sbxh);
            saveHead.setYGZNSRLX_DM(ygNsrlxDm);
            saveHead.setSBBZL_DM(sbbzlDm);
            saveHead.setSDHBZ(sdHbz);
            saveHead.setNRSZG_DM(null);
            saveHead.setSBBZT(null);
            saveHead.setTBRQ(DateHelper.currentDate());
            saveHead.setNSRSBH(sfzjhm);
            saveHead.setSSSQ_Z(sssqZ);
            saveHead.setNSRLX_DM(nsrLxDm);
            saveHead.setSSSQ_Q(sssqQ);
            saveHead.setDJXH(djxh);
            saveHead.setZDJSBZ("0");
            saveHead.setXGBNLJBZ("0");
        }
        ArrayList<SaveData.Body> bodyList = new ArrayList<>();

        // A null or empty BODY leaves the body list empty, so the JSON still carries a head with
        // no rows.
        if ((this.messageList != null)
                && (this.messageList.getBODY() != null)
                && (this.messageList.getBODY().size() > 0)) {
            int bodySize = this.messageList.getBODY().size();
            for (int i = 0; i < bodySize; i++) {
                MessageList.LJS cumulativeRow;
                // LJS rows are matched to BODY rows by position; a missing LJS row counts as a
                // zero previous total below.
                if ((this.messageList.getLJS() != null) && (this.messageList.getLJS().size() > i)) {
                    cumulativeRow = this.messageList.getLJS().get(i);
                } else {
                    cumulativeRow = null;
                }
                MessageBody body = this.messageList.getBODY().get(i);
                SaveData.Body saveDataBody = saveData.new Body();
                String hc;
                if (body.getHC() == null) {
                    // A row without HC is numbered by its index, so the third row gets "2".
                    hc = "" + i;
                } else {
                    hc = body.getHC();
                }
                saveDataBody.setHC(hc);
                String bqsyshwjlw;
                // Null period amounts become "0"; an empty string is copied as it is.
                if (body.getBQS_YSHWJLW() == null) {
                    bqsyshwjlw = "0";
                } else {
                    bqsyshwjlw = body.getBQS_YSHWJLW();
                }
                saveDataBody.setBQS_YSHWJLW(bqsyshwjlw);
                String bqsysfw;
                if (body.getBQS_YSFW() == null) {
                    bqsysfw = "0";
                } else {
                    bqsysfw = body.getBQS_YSFW();
                }
                saveDataBody.setBQS_YSFW(bqsysfw);
                String hcType;
                // Unlike the row number above, a missing HC makes hcType "0", which matches none
                // of the special rows 1, 13 and 19.
                if (body.getHC() == null) {
                    hcType = "0";
                } else {
                    hcType = body.getHC();
                }
                String previousTotal;
                // For type "10" on rows 1, 13 and 19, the year-to-date goods amount is recomputed
                // as the previous LJS total plus this period. For example, "1200.5" plus "300"
                // gives 1500.5, written as "1500.5"; whole sums end in ".0". The year-to-date
                // services amount is copied from the body.
                if ((messageList.getYGZNSRLX_DM() != null)
                        && (messageList.getYGZNSRLX_DM().equals("10"))
                        && ((hcType.equals("1")) || (hcType.equals("13")) || (hcType.equals("19")))) {
                    if ((cumulativeRow == null) || (cumulativeRow.getBNLJ_YSHWJLW() == null) || (cumulativeRow.getBNLJ_YSHWJLW().equals(""))) {
                        previousTotal = "0";
                    } else {
                        previousTotal = cumulativeRow.getBNLJ_YSHWJLW();
                    }

                    String periodYshwjlw;
                    if ((body.getBQS_YSHWJLW() == null) || (body.getBQS_YSHWJLW().equals(""))) {
                        periodYshwjlw = "0";
                    } else {
                        periodYshwjlw = body.getBQS_YSHWJLW();
                    }
                    // If either value is not numeric, this throws NumberFormatException, which
                    // saveDeclaration turns into a toast.
                    double yshwjlwSum = Double.parseDouble(previousTotal) + Double.parseDouble(periodYshwjlw);
                    saveDataBody.setBNLJ_YSHWJLW(yshwjlwSum + "");
                    String bnljysfw;
                    if (body.getBNLJ_YSFW() == null) {
                        bnljysfw = "0";
                    } else {
                        bnljysfw = body.getBNLJ_YSFW();
                    }
                    saveDataBody.setBNLJ_YSFW(bnljysfw);
                } else if ((messageList.getYGZNSRLX_DM() != null)
                        && (messageList.getYGZNSRLX_DM().equals("20")) && ((hcType.equals("1")) || (hcType.equals("13")) || (hcType.equals("19")))) {
                    if ((cumulativeRow == null) || (cumulativeRow.getBNLJ_YSFW() == null) || (cumulativeRow.getBNLJ_YSFW().equals(""))) {
                        previousTotal = "0";
                    } else {
                        previousTotal = cumulativeRow.getBNLJ_YSFW();
                    }

                    String periodYsfw;
                    if ((body.getBQS_YSFW() == null) || (body.getBQS_YSFW().equals(""))) {
                        periodYsfw = "0";
                    } else {
                        periodYsfw = body.getBQS_YSFW();
                    }
                    double ysfwSum = Double.parseDouble(previousTotal) + Double.parseDouble(periodYsfw);
                    String bnljyshwjlw;
                    if (body.getBNLJ_YSHWJLW() == null) {
                        bnljyshwjlw = "0";
                    } else {
                        bnljyshwjlw = body.getBNLJ_YSHWJLW();
                    }
                    saveDataBody.setBNLJ_YSHWJLW(bnljyshwjlw);
                    saveDataBody.setBNLJ_YSFW(ysfwSum + "");
                } else {
                    String bnljyshwjlw;
                    if (body.getBNLJ_YSHWJLW() == null) {
                        bnljyshwjlw = "0";
                    } else {
                        bnljyshwjlw = body.getBNLJ_YSHWJLW();
                    }
                    saveDataBody.setBNLJ_YSHWJLW(bnljyshwjlw);
                    String bnljysfw;
                    if (body.getBNLJ_YSFW() == null) {
                        bnljysfw = "0";
                    } else {
                        bnljysfw = body.getBNLJ_YSFW();
                    }
                    saveDataBody.setBNLJ_YSFW(bnljysfw);
                }
                bodyList.add(saveDataBody);
            }
        }
        saveData.setHEAD(saveHead);
        saveData.setBODY(bodyList);
        return gson.toJson(saveData);
    }

    /**
     * Requests deletion of the current return.
     */
    public void deleteDeclaration() {
        // Builds a boDeleteWssb URL through postBeanRequest, sends it as a GET via sendRequest,
        // and lets DeleteCallback handle the reply.
        String sssqZ;
        if (App.getInstance().getTreeListBean() == null) {
            sssqZ = "";
        } else {
            sssqZ = App.getInstance().getTreeListBean().getSSSQ_Z();
        }
        String nsrlxDm;
        if (App.getInstance().getTreeListBean() == null) {
            nsrlxDm = "";
        } else {
            nsrlxDm = App.getInstance().getTreeListBean().getNSRLX_DM();
        }
        String sssqQ;
        if (App.getInstance().getTreeListBean() == null) {
            sssqQ = "";
        } else {
            sssqQ = App.getInstance().getTreeListBean().getSSSQ_Q();
        }
        String sbbzlDm;
        if (App.getInstance().getTreeListBean() == null) {
            sbbzlDm = "";
        } else {
            sbbzlDm = App.getInstance().getTreeListBean().getSBBZL_DM();
        }
        String sfzjhm;
        if (App.getInstance().getUserBean() == null) {
            sfzjhm = "";
        } else {
            sfzjhm = App.getInstance().getUserBean().getNSRSBH();
        }
        String userId;
        // The user bean is read here without a null check, so a logged-in user bean is required.
        if (App.getInstance().getUserBean().getUSERID() == null) {
            userId = "";
        } else {
            userId = App.getInstance().getUserBean().getUSERID();
        }
        String sbbxh;
        // The serial is taken from the loaded return, not composed as in saveDeclaration; with no
        // return loaded it is empty.
        if (this.messageList == null) {
            sbbxh = "";
        } else {
            sbbxh = this.messageList.getSBBXH();
        }
        String channelId;
        if (App.getInstance().getChannelId() == null) {
            channelId = "";
        } else {
            channelId = App.getInstance().getChannelId();
        }
        String url = TaxServiceApi.postBeanRequest("boDeleteWssb",
                channelId, AppUtil.getMetaData(this, "api_key"), sfzjhm,
                sssqZ, nsrlxDm, userId, sssqQ, sbbxh, sbbzlDm);
        sendRequest(new GsonGetRequest<>(url, BasicInfoBean.class, new DeleteCallback(this)));
    }

    /**
     * Valid only after initViews has bound timeText.
     */
    public void setTimeText(String data) {
        this.timeText.setText(data);
    }

    /**
     * Shows a ServiceChooseDialog whose listener is a ModeClickListener built with this activity
     * and action.
     */
    public void showConfirmDialog(String title, String str, int action) {
        new ServiceChooseDialog(ValueAddedTaxTable_Activity.this, title, "提示",
                str, new ModeClickListener(this, action)).show();
    }

    /**
     * Sets the cursor geometry. halfScreenWidth is half the display width, and cursorOffset
     * subtracts that same value, so it is always 0. On a 1080 px display this gives 540 and 0,
     * leaving the cursor matrix untranslated.
     */
    public void initCursor() {
        this.cursorImage = findViewById(R.id.cursor);
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        this.halfScreenWidth = (dpMetrics.widthPixels / 2);
        this.cursorOffset = (dpMetrics.widthPixels / 2 - this.halfScreenWidth)
                / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(this.cursorOffset, 0.0F);
        this.cursorImage.setImageMatrix(matrix);
    }

    public void setReportText(String declareText) {
        this.reportText.setText(declareText);
    }

    /**
     * One-page pager holding the this-term fragment. The handler is set before the adapter is
     * attached, so the fragment can post to uiHandler once it is added.
     */
    public void initViewPager() {
        this.viewPager = findViewById(R.id.viewpager);
        this.fragments = new ArrayList();
        this.thisTermFragment = new ThisTerm_Fragement();
        this.thisTermFragment.setHandler(this.uiHandler);
        this.fragments.add(this.thisTermFragment);
        this.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), this.fragments));
        this.viewPager.setCurrentItem(0);
    }

    /**
     * Shows an indeterminate progress dialog, then posts message 6 carrying coreUrl to uiHandler;
     * the dialog stays open and is reachable through the progressDialog field.
     */
    public void fetchTn(String coreUrl) {
        this.progressDialog = ProgressDialog.show(this, "", "正在努力的获取tn中,请稍候...", true);
        Message msg = this.uiHandler.obtainMessage();
        msg.what = 6;
        msg.obj = coreUrl;
        this.uiHandler.sendMessage(msg);
    }

    /**
     * Two-page inquiry pager (declaration first, then debit). Its page-change listener reads
     * cursorOffset and halfScreenWidth when constructed, so initCursor must already have run.
     */
    public void initNoScrollPager() {
        this.noScrollViewPager = findViewById(R.id.noviewpagers);
        this.fragments = new ArrayList();
        DeclareinquiryFragment declareinquiryFragment = new DeclareinquiryFragment();
        DebitinquiryFragment debitinquiryFragment = new DebitinquiryFragment();
        this.fragments.add(declareinquiryFragment);
        this.fragments.add(debitinquiryFragment);
        this.noScrollViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), this.fragments));
        // Starts on the declaration page, matching the cursor's starting slot and the default
        // currentPage of 0.
        this.noScrollViewPager.setCurrentItem(0);
        this.noScrollViewPager.setOnPageChangeListener(new ValueAddedTaxTable_Activity$MyOnPageChangeListener(this));
    }

    /**
     * Submits the declaration.
     */
    public void loadBasicInfo() {
        // Submits the return through submitSbWssb using tree and login bean codes, and lets
        // DeclareSubmitCallback handle the reply; messageList is not read.
        String sssqZ;
        if (App.getInstance().getTreeListBean() == null) {
            sssqZ = "";
        } else {
            sssqZ = App.getInstance().getTreeListBean().getSSSQ_Z();
        }
        String sssqQ;
        if (App.getInstance().getTreeListBean() == null) {
            sssqQ = "";
        } else {
            sssqQ = App.getInstance().getTreeListBean().getSSSQ_Q();
        }
        String nsrlxDm;
        if (App.getInstance().getTreeListBean() == null) {
            nsrlxDm = "";
        } else {
            nsrlxDm = App.getInstance().getTreeListBean().getNSRLX_DM();
        }
        String sdhbz;
        if (App.getInstance().getLoginListBean() == null) {
            sdhbz = "";
        } else {
            sdhbz = App.getInstance().getLoginListBean().getSDHBZ();
        }
        String djxh;
        if (App.getInstance().getLoginListBean() == null) {
            djxh = "";
        } else {
            djxh = App.getInstance().getLoginListBean().getDJXH();
        }
        String zgswskfjDm;
        if (App.getInstance().getLoginListBean() == null) {
            zgswskfjDm = "";
        } else {
            zgswskfjDm = App.getInstance().getLoginListBean().getZGSWSKFJ_DM();
        }
        String yslwbz;
        if (App.getInstance().getLoginListBean() == null) {
            yslwbz = "";
        } else {
            yslwbz = App.getInstance().getLoginListBean().getYSLWBZ();
        }
        String sfzjhm;
        if (App.getInstance().getUserBean() == null) {
            sfzjhm = "";
        } else {
            sfzjhm = App.getInstance().getUserBean().getNSRSBH();
        }
        String channelId;
        if (App.getInstance().getChannelId() == null) {
            channelId = "";
        } else {
            channelId = App.getInstance().getChannelId();
        }
        String encrypt = AppUtil.getMetaData(this, "api_key");
        String url = TaxServiceApi.submitSbWssb(channelId, encrypt, sfzjhm, zgswskfjDm, sdhbz, yslwbz, sssqZ, nsrlxDm, sssqQ, djxh);
        GsonGetRequest<BasicInfoBean> gsonRequest = new GsonGetRequest<>(url, BasicInfoBean.class, new DeclareSubmitCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, getResources().getString(R.string.yst_loading));
            }
            this.loadingDialog.show();
            RequestManager.add(gsonRequest, this);
            return;
        }
        Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports the pay_result extra in a dialog; request and result codes are ignored, and non-null
     * data must carry extras containing pay_result. Matching is case-insensitive, so "SUCCESS"
     * counts as success; any value other than success, fail or cancel leaves the message empty.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {

            String msg = "";
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功！";
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            builder.setMessage(msg);
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * sf_radioBtn selects mode 0 and ylBtn mode 1; any other id leaves payMode unchanged.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sf_radioBtn:
                payMode = 0;
                break;
            case R.id.ylBtn:
                payMode = 1;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Switching the inquiry page fires the page-change listener, which slides the cursor
            // to the new slot.
            case R.id.tv_guid1:
                this.noScrollViewPager.setCurrentItem(0);
                break;
            case R.id.tv_guid2:
                this.noScrollViewPager.setCurrentItem(1);
                break;
            // Each top tab shows its own layout, hides the other two and marks only its own button
            // as selected.
            case R.id.rTableBtn:
                this.titleText.setText(getResources().getString(R.string.yst_value_added_tax_returns));
                this.tableLayout.setVisibility(View.VISIBLE);
                this.inquiryLayout.setVisibility(View.GONE);
                this.realTimeDebitLayout.setVisibility(View.GONE);
                this.deductionTabButton.setSelected(false);
                this.tableTabButton.setSelected(true);
                this.inquiryTabButton.setSelected(false);
                break;
            case R.id.rDeductionBtn:
                // States 0 and 1 toast that nothing has been declared yet, 3 that payment was
                // already taken, and 4 that the collection period is over; only other values open
                // the deduction layout.
                if ((this.deductionState == this.stateIdle) || (this.deductionState == this.stateDeclared)) {
                    MessageToast.showToast(this, "未申报，不能点击扣款！");
                } else if (this.deductionState == this.statePaid) {
                    MessageToast.showToast(this, "已扣过款了！");
                } else if (this.deductionState == this.statePeriodEnded) {
                    MessageToast.showToast(this, "征期时间已到，已结束扣款操作！");
                } else {
                    this.titleText.setText(getResources().getString(R.string.yst_real_time_deductions));
                    this.tableLayout.setVisibility(View.GONE);
                    this.inquiryLayout.setVisibility(View.GONE);
                    this.realTimeDebitLayout.setVisibility(View.VISIBLE);
                    this.deductionTabButton.setSelected(true);
                    this.tableTabButton.setSelected(false);
                    this.inquiryTabButton.setSelected(false);
                }
                break;
            case R.id.rInquiryBtn:
                this.titleText.setText(getResources().getString(R.string.yst_declare_tax_query));
                this.tableLayout.setVisibility(View.GONE);
                this.inquiryLayout.setVisibility(View.VISIBLE);
                this.realTimeDebitLayout.setVisibility(View.GONE);
                this.deductionTabButton.setSelected(false);
                this.tableTabButton.setSelected(false);
                this.inquiryTabButton.setSelected(true);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.check_out:
                Intent intent = new Intent();
                intent.setClass(this, TaxTablesActivity.class);
                // Opens TaxTablesActivity with a Tax_queryBean built from the loaded return.
                intent.putExtra("Tax_queryBean", net.velnetix.mobile.yst.bean.Tax_queryBean.of(messageList));
                startActivity(intent);
                break;
            case R.id.btn_right:
                if (this.loadingDialog == null) {
                    this.loadingDialog = new LoadingDialog(this, getResources().getString(R.string.yst_loading));
                }
                this.loadingDialog.show();
                // Shows the loading dialog and posts message 1 to uiHandler after 1.5 s; the
                // dialog is not closed here.
                this.uiHandler.sendEmptyMessageDelayed(1, 1500L);
                break;
            case R.id.pay_tax_btn:
                // Further clicks are ignored for 600 ms so one tap sends one request. In mode 1
                // nothing is sent until a return is loaded, and any exception from the query is
                // dropped.
                AppUtil.disableClickFor(v, 600L);
                if (this.payMode == 0) {
                    loadDebitList();
                } else if (this.payMode == 1) {
                    try {
                        if (this.messageList != null) {
                            loadTaxQueryData(messageList);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initCursor, and initCursor runs before
        // initNoScrollPager because its page listener reads the cursor geometry. The return is
        // requested last, once every view the callbacks may update exists.
        super.onCreate(savedInstanceState);
        App.getInstance().activities.add(this);
        setContentView(R.layout.activity_add_tax_table);
        initTitle();
        initViews();
        initCursor();
        initViewPager();
        this.initNoScrollPager();
        loadReturnData(0);
    }

    protected void onDestroy() {
        // Closes a loading dialog still showing from a pending request before the activity's
        // window goes away.
        if (this.loadingDialog != null) {
            this.loadingDialog.cancel();
            this.loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.realTimeDebitLayout = findViewById(R.id.real_time_debit);
        this.payTaxButton = findViewById(R.id.pay_tax_btn);
        this.payTaxButton.setOnClickListener(this);
        this.timeText = findViewById(R.id.time);
        this.reportText = findViewById(R.id.report_txt);
        this.tableLayout = findViewById(R.id.table_layout);
        this.inquiryLayout = findViewById(R.id.inquery_layout);
        this.guideTab1 = findViewById(R.id.tv_guid1);
        this.guideTab2 = findViewById(R.id.tv_guid2);
        this.guideTab1.setOnClickListener(this);
        this.guideTab2.setOnClickListener(this);
        this.tabRadioGroup = findViewById(R.id.redio_select);
        // The listener is registered before check(), so the initial check calls onCheckedChanged
        // and sets payMode to 0.
        this.tabRadioGroup.setOnCheckedChangeListener(this);
        this.tabRadioGroup.check(R.id.sf_radioBtn);
        this.backButton = findViewById(R.id.btn_left);
        this.tabGroupLayout = findViewById(R.id.rGroup);
        this.tableTabButton = findViewById(R.id.rTableBtn);
        this.deductionTabButton = findViewById(R.id.rDeductionBtn);
        this.inquiryTabButton = findViewById(R.id.rInquiryBtn);
        this.tableTabButton.setOnClickListener(this);
        this.deductionTabButton.setOnClickListener(this);
        this.inquiryTabButton.setOnClickListener(this);
        // The return table tab starts selected, matching the title set by the table tab's click
        // path.
        this.tableTabButton.setSelected(true);
        this.taxpayerIdText = findViewById(R.id.fpdm_txt);
        this.taxpayerNameText = findViewById(R.id.fpdm_txt2);
        this.periodText = findViewById(R.id.fpdm_txt3);
        this.extraInfoText = findViewById(R.id.fpdm_txt4);
        this.backButton.setOnClickListener(this);
    }

    private void initTitle() {
        this.titleText = findViewById(R.id.txt_title);
    }

    /**
     * Fills the header. The period is shown as start, "至", end only when both dates exist (start
     * "A" and end "B" show as "A至B"). The taxpayer name comes from the user bean and the id from
     * the return; a null name shows as "null" because of the string concatenation.
     */
    final void refreshHeader() {

        String sbbzt;
        if ((this.messageList != null) && (this.messageList.getSSSQ_Q() != null) && (this.messageList.getSSSQ_Z() != null)) {
            this.periodText.setText(messageList.getSSSQ_Q() + "至" + messageList.getSSSQ_Z());
        }
        String taxpayerName;
        if (App.getInstance().getUserBean() == null) {
            taxpayerName = "";
        } else {
            taxpayerName = App.getInstance().getUserBean().getNSRMC();
        }
        this.taxpayerNameText.setText(taxpayerName + "");
        String sfzjhm;
        if ((this.messageList != null) && (this.messageList.getNSRSBH() != null)) {
            sfzjhm = this.messageList.getNSRSBH();
            this.taxpayerIdText.setText(sfzjhm + "");
        }
        if ((this.messageList != null) && (this.messageList.getHEAD() != null)
                && (this.messageList.getHEAD().getSBBZT() != null)) {
            sbbzt = this.messageList.getHEAD().getSBBZT();
        }
    }
}
