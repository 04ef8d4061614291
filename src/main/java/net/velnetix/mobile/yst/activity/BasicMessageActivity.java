/*
 * Fetches the logged-in user's basic information from the tax service and shows it, with icons
 * that open an edit screen for single fields. onCreate sets the title and binds the views. onStart
 * then calls initScreenHeight, which calls requestBasicMessage, so a fresh GET goes out each time
 * the screen becomes visible. That includes coming back from Change_ActivityNew. The reply goes to
 * a BasicMessageCallback built with this activity, and one LoadingDialog is reused for every
 * request and cancelled in onDestroy.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicMessageBean;
import net.velnetix.mobile.yst.bean.BasicMessageBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 基本信息画面
 */
public class BasicMessageActivity extends BaseActivity implements
        View.OnClickListener {


    private Button backButton;
    private TextView titleText;
    /**
     * TextViews 1 to 22 map one to one onto basic_message_txt1 to basic_message_txt22 in
     * initViews. The ones not marked private are package-visible, so other classes in this package
     * can reach them.
     */
    TextView messageText1;
    TextView messageText2;
    TextView messageText3;
    TextView messageText4;
    TextView messageText5;
    TextView messageText6;
    TextView messageText7;
    TextView messageText8;
    TextView messageText9;
    TextView messageText10;
    TextView messageText11;
    TextView messageText12;
    TextView messageText13;
    TextView messageText14;
    TextView messageText15;
    TextView messageText16;
    TextView messageText17;
    TextView messageText18;
    private TextView messageText19;
    private TextView messageText20;
    private TextView messageText21;
    TextView messageText22;
    /**
     * 更改按钮：
     */
    private ImageView changeImage1;
    private ImageView changeImage2;
    private ImageView changeImage3;
    private ImageView changeImage4;
    private ImageView changeImageMain;

    BasicMessageBean basicMessage;

    /**
     * Created lazily on the first request made while a network is available, then reused for later
     * requests.
     */
    LoadingDialog loadingDialog; // 加载等待框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_message);
        initTitle();
        initViews();
    }

    /**
     * Wraps requestBasicMessage so that an exception thrown while building or queuing the request
     * is printed instead of crashing onStart.
     */
    private void initScreenHeight() {
        try {
            requestBasicMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the data reloads when the user returns from
        // an edit screen.
        initScreenHeight();
    }

    @Override
    protected void onDestroy() {
        // 销毁时,取消加载等待框
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initTitle() {
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(resources.getString(R.string.yst_find_msg));
    }

    // 基本信息初始化
    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);

        messageText1 = (TextView) findViewById(R.id.basic_message_txt1);
        messageText2 = (TextView) findViewById(R.id.basic_message_txt2);
        messageText3 = (TextView) findViewById(R.id.basic_message_txt3);
        messageText4 = (TextView) findViewById(R.id.basic_message_txt4);
        messageText5 = (TextView) findViewById(R.id.basic_message_txt5);
        messageText6 = (TextView) findViewById(R.id.basic_message_txt6);
        messageText7 = (TextView) findViewById(R.id.basic_message_txt7);
        messageText8 = (TextView) findViewById(R.id.basic_message_txt8);
        messageText9 = (TextView) findViewById(R.id.basic_message_txt9);
        messageText10 = (TextView) findViewById(R.id.basic_message_txt10);
        messageText11 = (TextView) findViewById(R.id.basic_message_txt11);
        messageText12 = (TextView) findViewById(R.id.basic_message_txt12);
        messageText13 = (TextView) findViewById(R.id.basic_message_txt13);
        messageText14 = (TextView) findViewById(R.id.basic_message_txt14);
        messageText15 = (TextView) findViewById(R.id.basic_message_txt15);
        messageText16 = (TextView) findViewById(R.id.basic_message_txt16);
        messageText17 = (TextView) findViewById(R.id.basic_message_txt17);
        messageText18 = (TextView) findViewById(R.id.basic_message_txt18);
        messageText19 = (TextView) findViewById(R.id.basic_message_txt19);
        messageText20 = (TextView) findViewById(R.id.basic_message_txt20);
        messageText21 = (TextView) findViewById(R.id.basic_message_txt21);
        messageText22 = (TextView) findViewById(R.id.basic_message_txt22);
        changeImage1 = (ImageView) findViewById(R.id.change1);
        changeImage2 = (ImageView) findViewById(R.id.change2);
        changeImage3 = (ImageView) findViewById(R.id.change3);
        changeImage4 = (ImageView) findViewById(R.id.change4);
        changeImage1.setOnClickListener(this);
        changeImage2.setOnClickListener(this);
        changeImage3.setOnClickListener(this);
        changeImage4.setOnClickListener(this);

        changeImageMain = (ImageView) findViewById(R.id.change_img);
        changeImageMain.setOnClickListener(this);
    }

    // 请求基本信息的接口，获取信息。
    private void requestBasicMessage() {
        // A missing channel id or user falls back to "", so the URL is still built and the request
        // is sent with empty values instead of failing here.
        String channelId = App.getInstance().getChannelId() == null ? ""
                : App.getInstance().getChannelId();
        String accessId = AppUtil.getMetaData(this, "api_key");// API_KEY
        String nsrsbh = App.getInstance().getUserBean() == null ? "" : App
                .getInstance().getUserBean().getNSRSBH();
        String getUrl = TaxServiceApi.queryNsrxxWssq(channelId, accessId, nsrsbh);
        GsonGetRequest<BasicMessageBeanList> gsonRequest = new GsonGetRequest<BasicMessageBeanList>(
                getUrl, BasicMessageBeanList.class,
                new BasicMessageCallback(this));
        // Volley policy of a 20000 ms timeout, one retry and a backoff multiplier of 1.0. The
        // retry therefore gets 20000 + 20000 × 1.0 = 40000 ms.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        // The request object is always built, but it is queued and the dialog shown only when a
        // network is available. Otherwise only a toast appears.
        if (NetworkUtil.isNetworkAvailable(this)) { // 判断有无网络
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this,
                        resources.getString(R.string.yst_loading));
            }
            loadingDialog.show();
            RequestManager.add(gsonRequest, this);
        } else {
            MessageToast.showToast(this,
                    resources.getString(R.string.check_your_net));
        }

    }

    // 基本信息，点击事件
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_left: // 返回按钮
                finish();
                break;
            // Every change target opens the same Change_ActivityNew. Only the "dyzd" extra
            // differs, and it tells that screen which field code to edit.
            case R.id.change1:
                intent = new Intent();
                intent.setClass(this, Change_ActivityNew.class);
                intent.putExtra("dyzd", "CWFZRMC");
                startActivity(intent);
                break;
            case R.id.change2:
                intent = new Intent();
                intent.setClass(this, Change_ActivityNew.class);
                intent.putExtra("dyzd", "CWFZR_DHHM");
                startActivity(intent);
                break;
            // 办税人姓名
            case R.id.change3:
                intent = new Intent();
                intent.setClass(this, Change_ActivityNew.class);
                intent.putExtra("dyzd", "BSRMC");
                startActivity(intent);
                break;
            // 办税人电话
            case R.id.change4:
                intent = new Intent();
                intent.setClass(this, Change_ActivityNew.class);
                intent.putExtra("dyzd", "BSR_YDDHHM");
                startActivity(intent);
                break;
            // 手机号码的修改
            case R.id.change_img:
                intent = new Intent();
                intent.setClass(this, Change_ActivityNew.class);
                intent.putExtra("dyzd", "FR_YDDHHM");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
