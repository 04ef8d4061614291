/*
 * Shows one consultation and its reply. The Consultation in the "NSZX_ID" extra supplies the id,
 * loadConsultation requests it from the service, and ConsultationCallback receives the
 * ConsultationList. showDetail then fills the text views bound in initScreenHeight. onCreate keeps
 * the order title, views, data, load, because the request needs consultation and the result needs
 * the views.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Consultation;
import net.velnetix.mobile.yst.bean.ConsultationList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DateHelper;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class ConsultationDetailsActivity extends BaseActivity implements OnClickListener {

	private Button leftButton, rightButton;
	private TextView titleView, titleText, detailText, dateText, replyText, replyTimeText;
	private Consultation consultation;
	private int pageIndex = 1;
	private int pageSize = 10;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consultation_detals);
		initTitle();
		initScreenHeight();
		initData();
		// Any exception from building or queuing the request is dropped, leaving the fields empty.
		try {
			loadConsultation();
		} catch (Exception e) {
		}
	}

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_tax_consultation));
	}

	@SuppressWarnings("unchecked")
	private void loadConsultation() {
		String url = null;
		try {
			// A missing channel id is sent as an empty string; the query asks for page 1 of 10
			// with the two trailing filters empty.
			url = TaxServiceApi.queryNszxDoc(
					App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(),
					AppUtil.getMetaData(this, "api_key"),
					pageIndex,
					consultation.getNSZX_ID(),
					pageSize,
					"",
					""
			);
		} catch (Exception e) {
			e.printStackTrace();
		}

		GsonGetRequest<ConsultationList> request = new GsonGetRequest<ConsultationList>(url,
				ConsultationList.class,
				new ConsultationCallback(this));

		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this, "正在加载");

			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Both dates pass through DateHelper.formatDateOnly; the reply line joins the replying unit's
	 * name and the reply date into one string.
	 */
	protected void showDetail(Consultation consultation2)
	{
		titleText.setText(consultation2.getNSZX_BT());
		detailText.setText(consultation2.getZXNR());
		dateText.setText(new StringBuilder(resources.getString(R.string.yst_the_date_of_the_consultation)).append(DateHelper.formatDateOnly(consultation2.getZXRQ())).toString());
		replyText.setText(consultation2.getHFNR());
		replyTimeText.setText("回复单位："+consultation2.getSWJG_HF_MC()+"   回复时间："+DateHelper.formatDateOnly(consultation2.getHFRQ()));
	}
	
	// 控件初始化
	protected void initScreenHeight() {
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_txt);
		detailText = (TextView) findViewById(R.id.details_txt);
		dateText = (TextView) findViewById(R.id.zxtime_txt);
		replyText = (TextView) findViewById(R.id.replay_txt);
		replyTimeText = (TextView) findViewById(R.id.replay_time);
	}

	// 初始化数据
	protected void initData() {
		// The Consultation must be in place before loadConsultation reads its NSZX_ID.
		consultation = (Consultation) getIntent().getExtras().getSerializable("NSZX_ID");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				ConsultationDetailsActivity.this.finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling and dismissing here keeps the loading dialog from outliving the activity's
		// window.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	protected Handler handler = new ConsultationDetailsHandler(this);
}
