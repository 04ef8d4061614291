/*
 * A feedback screen: the back button closes it, and submit checks that the detail text is not
 * blank before posting a form to the pingJkLegacy endpoint. submitAdvice builds the parameter map
 * from the two text fields, the channel id, the api_key metadata value and the user's NSRSBH, then
 * queues the POST with a loading dialog. AdviceCallback, which is given this activity, handles the
 * reply.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Advice;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 意见建议界面
 */
public class Advice_Activity extends BaseActivity implements View.OnClickListener {
    private Button backButton;
    EditText titleEdit;
    EditText detailEdit;
    private Button submitButton;

    LoadingDialog loadingDialog;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advice);
        super.onCreate(savedInstanceState);

        initTitle();
        initButtons();
    }

    private void initButtons() {
        backButton = (Button) findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        titleEdit = (EditText) findViewById(R.id.title_letter);
        detailEdit = (EditText) findViewById(R.id.detail_edt);
    }

    private void initTitle() {
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(resources.getString(R.string.yst_advice));
    }

    /**
     * True for null, "" and whitespace-only text such as "   ".
     */
    private boolean isBlank(String value) {
        if (value == null || value.trim().equals(""))
            return true;
        return false;
    }

    /**
     * The title field's text is sent under both FKRDH and FKRYX. A missing channel id or user bean
     * is sent as an empty string.
     */
    private void submitAdvice() {
        String url = TaxServiceApi.pingJkLegacy();
        GsonPostRequest<Advice> request = new GsonPostRequest<Advice>(url, Advice.class, new AdviceCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("BEANID", "boYjfk");
        params.put("APPTYPE", "2");
        params.put("DEV_TOKEN", App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId());
        params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
        params.put("NR", detailEdit.getText().toString());
        params.put("FKRSH", App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH());
        params.put("FKRDH", titleEdit.getText().toString());
        params.put("FKRYX", titleEdit.getText().toString());
        request.setParams(params);

        // When offline, a toast is shown instead, and no dialog or request is created.
        if (NetworkUtil.isNetworkAvailable(Advice_Activity.this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, resources.getString(R.string.atonce_connect));
            }
            loadingDialog.show();
            RequestManager.add(request, Advice_Activity.this);
        } else {
            Toast toast = Toast.makeText(this, R.string.check_your_net,
                    Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    /**
     * Dispatches on view id: btn_left closes the screen, btn_submit validates and sends, and any
     * other id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_submit:
                String detialText = detailEdit.getText().toString();
                // Only the detail text is required; an empty title is still submitted.
                if (isBlank(detialText)) {
                    Toast toast = Toast.makeText(this, resources.getString(R.string.yst_content_is_not_null),
                            Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                // Any exception thrown while building or queuing the request is printed, and the
                // click ends without further feedback.
                try {
                    submitAdvice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
