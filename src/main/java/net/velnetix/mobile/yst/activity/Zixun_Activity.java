/*
 * Consultation form: the user enters a title, picks a unit from a drop-down list, writes the
 * question and an optional phone number, then submits. onCreate queues the unit list request
 * handled by ZixunUnitCallback. The company field gets pre-draw and touch listeners, and
 * showUnitPopup shows a PopupWindow listing the units. Picking a row fills the company field and
 * selectSwjgCodes. The done button checks the fields in order and posts the form, with the reply
 * handled by ZixunCallback.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.OrgUnitAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.UnitBean;
import net.velnetix.mobile.yst.bean.UnitBeanList;
import net.velnetix.mobile.yst.bean.Zixun;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class Zixun_Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /** 标题 */
    private TextView txtTitle;
    /** 返回按钮 */
    private Button btnLeft;

    private EditText titleEdt;
    EditText companyEdt;
    private EditText contentEdt;
    private EditText phoneEdt;

    private Button rightBtn;
    LoadingDialog loadingDialog;

    private PopupWindow popupWindow;
    private TextView line;

    /**
     * mPopupWidth sets the popup width, and mPopupHeight sets the height of the popup's image row
     * and, times four, the popup height.
     */
    boolean isShow = false;
    int mPopupWidth;
    int mPopupHeight;

    /**
     * Handed to the popup's adapter only when the popup is first built; if still null then, the
     * list starts empty.
     */
    ArrayList<UnitBean> datas;

    private OrgUnitAdapter orgAdapter;

    /**
     * Code of the picked unit. It stays null until a row is chosen, and that blocks submit even
     * when the company field has text.
     */
    private String selectSwjgCodes;


    /**
     * Finds the form fields and wires the title bar. line is the anchor that the popup drops
     * below.
     */
    private void initScreenHeight() {

        titleEdt = (EditText) findViewById(R.id.zixun_quesion_edt);
        companyEdt = (EditText) findViewById(R.id.zixun_com_edt);
        companyEdt.getViewTreeObserver().addOnPreDrawListener(new ZixunLayoutListener(this));
        companyEdt.setOnTouchListener(new ZixunTouchListener(this));
        contentEdt = (EditText) findViewById(R.id.zixun_detail_edt);
        phoneEdt = (EditText) findViewById(R.id.zixun_tel_edt);

        rightBtn = (Button) findViewById(R.id.btn_right);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        rightBtn.setBackgroundResource(R.drawable.btn_done_selector);
        line = (TextView) findViewById(R.id.line);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText(resources.getString(R.string.yst_tax_consultation));
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(this);
    }

    /**
     * Fetches the unit list once, at start. The loading dialog is shown only when a network is
     * available.
     */
    private void loadUnits() {

        String url = TaxServiceApi.pingJkGateway(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(Zixun_Activity.this, "api_key"));

        GsonGetRequest<UnitBeanList> request = new GsonGetRequest<UnitBeanList>(url, UnitBeanList.class, new ZixunUnitCallback(this));

        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(Zixun_Activity.this, resources.getString(R.string.yst_loading));
            }
            loadingDialog.show();
            RequestManager.add(request, Zixun_Activity.this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null or empty returns false, so an empty phone never blocks submit. Otherwise only a trimmed
     * length of exactly 11 passes: 11 digits with surrounding spaces pass, and 10 characters fail.
     */
    public static boolean isInvalidPhone(String phone) {
        if (phone == null || phone.equals("")
                || phone.toString().trim().length() == 11) {
            return false;
        }
        return true;
    }

    /**
     * Builds the popup lazily on first use and reuses it afterwards, so datas is read only at that
     * first build.
     */
    final void showUnitPopup() {
        if (popupWindow == null) {
            buildPopupWindow();
        }
        popupWindow.showAsDropDown(line);
    }

    private boolean isBlank(String value) {
        return value == null || value.trim().equals("");
    }

    /**
     * mPopupWidth and mPopupHeight must be set before the first call, since they fix the popup's
     * size.
     */
    private void buildPopupWindow() {

        View view = getLayoutInflater().inflate(R.layout.per_nptr_listview, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.getLayoutParams().height = mPopupHeight;

        PTRListView ptrListView = (PTRListView) view.findViewById(R.id.ptr_listview);

        ListView listView = ptrListView.getRefreshableView();
        ptrListView.setMode(RefreshMode.DISABLED);

        orgAdapter = new OrgUnitAdapter(this);
        listView.setAdapter(orgAdapter);
        if (datas != null) {
            orgAdapter.setItems(datas);
        }

        orgAdapter.notifyDataSetChanged();

        // Row taps go to this activity's onItemClick, the same handler the form uses to take the
        // choice.
        listView.setOnItemClickListener(this);

        popupWindow = new PopupWindow(view, mPopupWidth, mPopupHeight * 4);
        // A focusable popup with a background drawable can be dismissed by an outside touch or the
        // back key, which triggers ZixunDismissListener.
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new ZixunDismissListener(this));

    }

    /**
     * Posts the form fields with fixed bean, column and site ids. Unlike the GET requests,
     * DEV_TOKEN is put in as-is, without replacing null.
     */
    private void submitConsultation() {// 提交数据
        String url = TaxServiceApi.pingJkPortal();
        GsonPostRequest<Zixun> request = new GsonPostRequest(url, Zixun.class, new ZixunCallback(Zixun_Activity.this));
        // 添加参数
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("BEANID", "boNszxAdd");
        paramsMap.put("APPTYPE", "2");
        paramsMap.put("NSZX_BT", titleEdt.getText().toString());
        paramsMap.put("DEV_TOKEN", App.getInstance().getChannelId());
        paramsMap.put("ACCESSID", AppUtil.getMetaData(Zixun_Activity.this, "api_key"));
        paramsMap.put("SWJG_ZX", selectSwjgCodes);
        paramsMap.put("ZXNR", contentEdt.getText().toString());
        paramsMap.put("ZXR_TEL", phoneEdt.getText().toString());
        paramsMap.put("LM_ID", "30205");
        paramsMap.put("WZ_ID", "003");
        paramsMap.put("CUR_USERID", "");
        request.setParams(paramsMap);

        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                // The dialog text is set only when this call creates the dialog; if loadUnits
                // already created it, the loading text stays.
                loadingDialog = new LoadingDialog(Zixun_Activity.this, resources.getString(R.string.atonce_connect));
            }
            loadingDialog.show();
            RequestManager.add(request, Zixun_Activity.this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Checks run in order: title, unit (both text and a picked code), content, then
                // phone. The first failure shows its toast and stops the submit.
                if (isBlank(titleEdt.getText().toString())) {
                    Toast.makeText(Zixun_Activity.this, resources.getString(R.string.yst_title_is_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isBlank(companyEdt.getText().toString()) || selectSwjgCodes == null) {
                    Toast.makeText(Zixun_Activity.this, resources.getString(R.string.yst_company_is_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isBlank(contentEdt.getText().toString())) {
                    Toast.makeText(Zixun_Activity.this, resources.getString(R.string.yst_content_is_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isInvalidPhone(phoneEdt.getText().toString())) {
                    Toast.makeText(Zixun_Activity.this, resources.getString(R.string.yst_please_enter_a_valid_mobile_phone_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Exceptions while building or queuing the post are swallowed.
                try {
                    submitConsultation();
                } catch (Exception e) {
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixun);
        initScreenHeight();
        try {
            loadUnits();
        } catch (Exception e) {
        }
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
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Dismisses the popup first, then copies the unit's name into the field and its code into
        // selectSwjgCodes; a null item leaves both unchanged.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        UnitBean client = (UnitBean) parent.getItemAtPosition(position);
        if (client != null) {
            companyEdt.setText(client.getSWJG_MC());
            selectSwjgCodes = client.getSWJG_DM();
        }
    }
}
