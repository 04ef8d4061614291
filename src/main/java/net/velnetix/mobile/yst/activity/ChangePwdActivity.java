/*
 * Lets the user set a new password, entered twice. onClick checks the format first and equality
 * second, stopping with a toast at the first failure. When both checks pass, a ConfirmDialog warns
 * that the change applies to both login platforms and is given a ChangePwdRetryListener built with
 * this activity. submitPassword, package-visible and final, posts the change as form fields, and
 * its reply goes to a ChangePwdCallback.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.BaseBean;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.ConfirmDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
/**
 * 修改密码画面
 */
public class ChangePwdActivity extends BaseActivity implements
        View.OnClickListener {

    private Button yesButton;
    private Button noButton;
    /**
     * Package-visible. submitPassword reads the new password from it again at send time, not the
     * value checked in onClick.
     */
    EditText newPwdEdit;
    private EditText repPwdEdit;
    LoadingDialog loadingDialog; // 加载等待框
    ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_pwd);
        initScreenHeight();
    }

    /**
     * 初始化控件
     */
    protected void initScreenHeight() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        newPwdEdit = (EditText) findViewById(R.id.newPwd);
        repPwdEdit = (EditText) findViewById(R.id.repPwd);
        // 按钮监听事件
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes: // 确定
                // Format check, done before the two-field comparison, so a bad password is
                // reported even when both fields match.
                if (!isValidPassword(newPwdEdit.getText().toString())) {
                    Toast.makeText(this, "请输入6位以上的数字和字母的组合密码",
                            Toast.LENGTH_SHORT).show();
                    break;
                }

                if (!repPwdEdit.getText().toString()
                        .equals(newPwdEdit.getText().toString())) {
                    Toast.makeText(this, "请确认您两次输入的密码相同",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                // Nothing is sent from onClick itself; the dialog receives a
                // ChangePwdRetryListener built with this activity.
                confirmDialog = new ConfirmDialog(
                        ChangePwdActivity.this,
                        "",
                        "此密码修改会同步修改一体化办税平台和网上办税服务厅登录密码",
                        "", new ChangePwdRetryListener(this));
                confirmDialog.show();
                confirmDialog.setConfirmText("确定");
                break;
            case R.id.no:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 验证预修改密码
     */
    private boolean isValidPassword(String newPwd) {
        // The two lookaheads reject strings made only of digits or only of letters, and the
        // character class allows only ASCII letters and digits, at least 6 of them. For example
        // "abc123" passes, while "123456", "abcdef", "ab12" (too short) and "abc_12" (underscore)
        // fail.
        String rulePassword = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$";
        Pattern patter = Pattern.compile(rulePassword);
        Matcher mat = patter.matcher(newPwd);
        return mat.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 提交新密码
    final void submitPassword() {
        String getUrl = TaxServiceApi.pingJkRetry();
        GsonPostRequest<BaseBean> gsonPostRequest = new GsonPostRequest<BaseBean>(
                getUrl, BaseBean.class,
                new ChangePwdCallback(this));

        // Form fields for the POST. A missing channel id or user falls back to "".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("BEANID", "boUpdateQyyhPassword");
        params.put("APPTYPE", "2");
        String channelId = App.getInstance().getChannelId() == null ? ""
                : App.getInstance().getChannelId();
        String accessId = AppUtil.getMetaData(this, "api_key");// API_KEY
        String userId = App.getInstance().getUserBean() == null ? ""
                : App.getInstance().getUserBean().getUSERID();
        // The old-password field is a fixed literal, not read from any input.
        String oldPwd = "111111"; // 旧密码
        String newPwd = newPwdEdit.getText().toString(); // 新密码
        params.put("DEV_TOKEN", channelId);
        params.put("ACCESSID", accessId);
        params.put("YHID", userId);
        params.put("PASSWORD_OLD", oldPwd);
        params.put("PASSWORD_R", newPwd);
        gsonPostRequest.setParams(params);

        // The request is queued, and the dialog shown, only with a network; without one only a
        // toast appears.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, getResources()
                        .getString(R.string.atonce_connect));
            }

            loadingDialog.show();
            RequestManager.add(gsonPostRequest, this);
        } else {
            showToast(R.string.check_your_net);
        }
    }
}
