/*
 * Builds a form for submitting a debit request for the taxpayer, based on one row picked from a
 * popup list. onCreate inflates the layout and initScreenHeight wires the views. Touching the tax
 * name field opens the popup, which is created once, and sends a query whose response goes to
 * QueryDebitCallback. onItemClick stores the picked row in selectedDebit and fills the name and
 * period fields. The send button checks the name, then submitDeduction builds the submit URL from
 * selectedDebit and the App session beans. Both requests share one loadingDialog, which onDestroy
 * cancels.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.DebitAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.QueryDebitBeanList;
import net.velnetix.mobile.yst.bean.SaveDebitBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 再次扣款
 */
public class AgainDeduction_Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView titleText;
    private Button sendButton, leftButton, rightButton;
    private EditText taxNameEdit, taxAmountEdit, deductReasonEdit;
    private TextView periodStartText, periodEndText, applyDateText, taxpayerNameText;
    private View titleBar;
    private PopupWindow taxPopup;
    /**
     * Read only in createPopup, where a non-null list is handed to the adapter; the popup is built
     * once, so rows shown later have to come through debitAdapter.
     */
    ArrayList<QueryDebitBeanList.QueryDebitBean> debitBeans;
    DebitAdapter debitAdapter;
    /**
     * Set by onItemClick from the tapped row and read by submitDeduction; while it is null the
     * submission sends empty strings for the period and code parameters.
     */
    private QueryDebitBeanList.QueryDebitBean selectedDebit;
    /**
     * Created by whichever request runs first and reused by the other, so the first message passed
     * in stays; onDestroy cancels and dismisses it.
     */
    LoadingDialog loadingDialog;
    /**
     * Sent as the YWDM extra when the right title button opens ChangeRegistration_Activity.
     */
    private final String businessCode = "050066";// 再次扣款业务代号

    /**
     * Finds and wires every view of the form, so it has to run after setContentView in onCreate;
     * each findViewById here depends on the inflated layout.
     */
    private void initScreenHeight() {

        titleBar = findViewById(R.id.inc_title);
        titleBar.setVisibility(View.VISIBLE);

        taxNameEdit = (EditText) findViewById(R.id.cxsz_txt);
        // The touch is consumed (returns true), so the field never takes focus or typed input; its
        // text is only set by onItemClick.
        taxNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showTaxPopup();
                return true;
            }
        });

        periodStartText = (TextView) findViewById(R.id.sssq_txt);

        periodEndText = (TextView) findViewById(R.id.sssz_txt);

        titleText = (TextView) findViewById(R.id.txt_title);

        titleText.setText(resources.getString(R.string.yst_deduct));

        leftButton = (Button) findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);

        sendButton = (Button) findViewById(R.id.send_txt);
        sendButton.setOnClickListener(this);// 点击事件

        // Adding 0 days leaves the current moment unchanged, so the application date shows today
        // in yyyy-MM-dd form.
        final String dateString = new SimpleDateFormat("yyyy-MM-dd").format(addDays(new Date(), 0));
        applyDateText = (TextView) findViewById(R.id.sqrq_txt);
        applyDateText.setText(dateString);

        taxAmountEdit = (EditText) findViewById(R.id.se_txt);

        deductReasonEdit = (EditText) findViewById(R.id.kkyy_txt);

        rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.btn_conditions_selector);
        rightButton.setOnClickListener(this);

        taxpayerNameText = (TextView) findViewById(R.id.taxpayer_name);
        // Reads the static selection kept by OnlineApplicationActivity and shows an empty name
        // when nothing was selected there.
        taxpayerNameText.setText((OnlineApplicationActivity.selectedBean == null ? "" : OnlineApplicationActivity.selectedBean.getNSRMC()));
    }

    /**
     * 获取欠税列表的Http请求
     */
    private void requestDebitList() {
        // Each null session source (channel id, user bean, tree list bean) becomes an empty
        // string, so the URL is always built; api_key comes from AppUtil.getMetaData.
        String url = TaxServiceApi.querySskkcxWssb((App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId())
                , AppUtil.getMetaData(this, "api_key")
                , (App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH())
                , (App.getInstance().getTreeListBean() == null ? "" : App.getInstance().getTreeListBean().getNSRLX_DM()));

        GsonGetRequest<QueryDebitBeanList> request = new GsonGetRequest<>(url, QueryDebitBeanList.class, new QueryDebitCallback(this));

        // Offline, the request is never queued and only a toast appears, so the popup stays open
        // with whatever rows the adapter already holds.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(this, "\u6b63\u5728\u52a0\u8f7d");
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handler bound to this activity through AgainDeductionHandler.
     */
    Handler handler = new AgainDeductionHandler(this);


    /**
     * True for null, empty or whitespace-only text; for example "  " trims to "" and counts as
     * blank.
     */
    private boolean isBlank(String text) {
        return text == null || text.trim().equals("");
    }

    /**
     * 弹出税种选择窗口并加载列表
     */
    final void showTaxPopup() {

        // Built on first use only; the same popup, list and adapter are reused each time it opens.
        if (taxPopup == null)
            createPopup();

        taxPopup.showAsDropDown(titleBar);

        // The list is queried again every time the popup opens.
        try {
            requestDebitList();
        } catch (Exception e) {

        }
    }

    /**
     * Creates a full-screen popup holding a list with pull-to-refresh turned off, a title header
     * row and a DebitAdapter whose clicks go to onItemClick.
     */
    private void createPopup() {
        View popView = getLayoutInflater().inflate(R.layout.nptr_listview, null);

        PTRListView plv = (PTRListView) popView.findViewById(R.id.ptr_listview);
        plv.setBackgroundResource(R.color.white);
        plv.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
        ListView lv = plv.getRefreshableView();

        View titleView = getLayoutInflater().inflate(R.layout.change_project, null);
        TextView cancelText = (TextView) titleView.findViewById(R.id.cancel);
        cancelText.setVisibility(View.GONE);
        TextView titleText = (TextView) titleView.findViewById(R.id.zhengce_title);
        titleText.setText(resources.getString(R.string.yst_select_your_taxes));
        titleView.setFocusable(true);
        titleView.setClickable(true);
        cancelText.setOnClickListener(this);

        // Added before setAdapter, which older Android versions require for header views.
        lv.addHeaderView(titleView);

        debitAdapter = new DebitAdapter(this);
        lv.setAdapter(debitAdapter);
        if (debitBeans != null)
            debitAdapter.setDebits(debitBeans);
        debitAdapter.notifyDataSetChanged();

        lv.setOnItemClickListener(this);

        // Focusable so the popup receives back presses and touches; the non-null background is
        // what lets it close on back or an outside touch on older Android versions.
        taxPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        taxPopup.setFocusable(true);
        taxPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        taxPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 提交再次扣款
     */
    private void submitDeduction() {
        // Every value from the App session falls back to an empty string when its bean is null.
        String nsrsbh = App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH();
        String zsxmDm = "", nsrlxDm = "", ssq_Z = "", ssq_Q = "",
                sfxyh = App.getInstance().getLoginListBean() == null ? "" : App.getInstance().getLoginListBean().getSFXYH(),
                djxh = App.getInstance().getLoginListBean() == null ? "" : App.getInstance().getLoginListBean().getDJXH();

        // With no picked row, ssq_Z, zsxmDm, ssq_Q and nsrlxDm stay empty strings.
        if (selectedDebit != null) {
            ssq_Z = selectedDebit.getSSSQ_Z();
            zsxmDm = selectedDebit.getZSPM_DM();
            ssq_Q = selectedDebit.getSSSQ_Q();
            nsrlxDm = selectedDebit.getNSRLX_DM();
        }

        // Arguments follow the order submitKkWssb takes, with ssq_Z before zsxmDm and ssq_Q;
        // swapping two strings silently changes the request.
        String url = TaxServiceApi.submitKkWssb(
                (App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId())
                , AppUtil.getMetaData(this, "api_key")
                , nsrsbh
                , ssq_Z
                , zsxmDm
                , nsrlxDm
                , ssq_Q
                , sfxyh
                , djxh
        );

        // The parsed SaveDebitBeanList response goes to AgainDeductionSaveDebitCallback.
        GsonGetRequest<SaveDebitBeanList> request = new GsonGetRequest<>(url, SaveDebitBeanList.class, new AgainDeductionSaveDebitCallback(this));

        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            showToast(R.string.check_your_net);
        }
    }

    /**
     * @param days 天数，负数为向前推移
     */
    public Date addDays(Date date, int days) {
        // Calendar.add carries over month and year boundaries, so adding 1 day to the 31st of a
        // 31-day month gives the 1st of the next; a negative count moves backward.
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.add(Calendar.DATE, days);
        return ca.getTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_txt:
                // Applied before validation, so a tap rejected for a blank name still disables the
                // button for 600 ms.
                AppUtil.disableClickFor(v, 600L);
                // Only the name text is checked here; the other inputs are not validated before
                // submitting.
                if (isBlank(taxNameEdit.getText().toString())) {
                    showToast(R.string.yst_taxes_name_is_not_null);// 提示:税种名称不能为空
                    return;
                }

                try {
                    submitDeduction();
                } catch (Exception e) {
                }
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right: {
                // Opens ChangeRegistration_Activity with a title and this screen's business code
                // as YWDM.
                Intent intent = new Intent();
                intent.setClass(this, ChangeRegistration_Activity.class);
                intent.putExtra("titleName", "\u518d\u6b21\u6263\u6b3e");
                intent.putExtra("YWDM", businessCode);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zckk);
        initScreenHeight();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes the popup first, so the chosen values appear on the visible form.
        if (taxPopup != null && taxPopup.isShowing())
            taxPopup.dismiss();
        // getItemAtPosition takes the header row added in createPopup into account; for that row
        // it returns null, which the checks below turn into empty fields.
        selectedDebit = (QueryDebitBeanList.QueryDebitBean) parent.getItemAtPosition(position);
        String itemName = selectedDebit == null ? "" : selectedDebit.getSBXMMC();
        // The name is wrapped in three dashes, so item X shows as "---X---"; a null item gives
        // "------", which isBlank does not treat as blank.
        taxNameEdit.setText("---" + itemName + "---");
        periodStartText.setText(selectedDebit == null ? "" : selectedDebit.getSSSQ_Q());
        periodEndText.setText(selectedDebit == null ? "" : selectedDebit.getSSSQ_Z());
    }
}
