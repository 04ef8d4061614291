/*
 * Shows fields of the user bean held by the App singleton, with a back button that finishes the
 * activity. onCreate sets the layout, sets the title, binds the value TextViews and then fills
 * them. fillTaxpayerInfo must come last because it writes into the views that initScreenHeight
 * looks up.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

@SuppressLint("NewApi")
public class Message_Activity extends BaseActivity implements View.OnClickListener {
	
	private Button backButton;
	private TextView titleText;
	private TextView messageText;
	private TextView numberText;
	private TextView nameText;
	private TextView controllerText;
	private TextView codeText;
	private TextView comText;
	
	/**
	 * Both messageText and nameText show getNSRMC(). Each line fetches the bean from App again, so
	 * a user bean must already be stored before this screen is created.
	 */
	private void fillTaxpayerInfo() {
		messageText.setText(App.getInstance().getUserBean().getNSRMC());
		numberText.setText(App.getInstance().getUserBean().getNSRSBH());
		nameText.setText(App.getInstance().getUserBean().getNSRMC());
		controllerText.setText(App.getInstance().getUserBean().getCZRY_MC());
		codeText.setText(App.getInstance().getUserBean().getZZJG_DM());
		comText.setText(App.getInstance().getUserBean().getZZJG_MC());
	}
	
	private void initTitle(){
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("纳税人信息");
	}
	
	protected void initScreenHeight(){
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		
		messageText = (TextView) findViewById(R.id.txt_message_value);
		numberText = (TextView) findViewById(R.id.txt_number_value);
		nameText = (TextView) findViewById(R.id.txt_username_value);
		controllerText = (TextView) findViewById(R.id.txt_controller_value);
		codeText = (TextView) findViewById(R.id.txt_code_value);
		comText = (TextView) findViewById(R.id.txt_com_value);
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is registered, so it is the only click handled.
		switch(v.getId()){
			case R.id.btn_left:
				finish();
				break;
		}
			
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initTitle();
		initScreenHeight();
		fillTaxpayerInfo();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
