/*
 * Shows one consultation record, which arrives in the launching intent as a Serializable extra
 * under "consultation". onCreate inflates the layout, sets the title, binds the views and then
 * fills them. That order matters because fillData writes into views that initScreenHeight looks
 * up. The back button finishes the activity, and the right header button is hidden.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Consultation;
import net.velnetix.mobile.yst.util.DateHelper;

@SuppressLint("NewApi")
public class ReservationDetailsActivity extends BaseActivity implements View.OnClickListener{
	private TextView titleView;
	private Button backButton;
	private Button rightButton;
	private TextView titleText;
	private TextView detailsText;
	private TextView consultTimeText;
	private TextView replayText;
	private TextView replayTitleText;
	private TextView replayTimeText;
	private Consultation consultation;
	
	/**
	 * Each instance gets its own ReservationDetailsHandler, constructed with this activity.
	 */
	protected Handler handler = new ReservationDetailsHandler(this);

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_tax_consultation));
	}

	protected void initScreenHeight() {
		backButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		// INVISIBLE hides the right button but keeps its space in the header, so the title does
		// not shift.
		rightButton.setVisibility(View.INVISIBLE);		
		backButton.setOnClickListener(this);
		 titleText=(TextView) findViewById(R.id.title_txt);
		 detailsText=(TextView) findViewById(R.id.details_txt);
		 consultTimeText=(TextView) findViewById(R.id.zxtime_txt);
		 replayTitleText=(TextView) findViewById(R.id.replay_title);
		 replayText=(TextView) findViewById(R.id.replay_txt);
		 replayTimeText=(TextView) findViewById(R.id.replay_time);
	}

	protected void fillData() {
		// Expects the intent to carry an extras bundle holding "consultation". If the bundle is
		// missing, getExtras() returns null; if the entry is missing, consultation is null. Either
		// way a NullPointerException follows here or on the next line.
		consultation=(Consultation) getIntent().getExtras().getSerializable("consultation");
		titleText.setText(consultation.getNSZX_BT());
		detailsText.setText(consultation.getZXNR());
		// The text is the localized date label followed directly by the consultation date
		// formatted through DateHelper.formatDateOnly.
		consultTimeText.setText(resources.getString(R.string.yst_the_date_of_the_consultation)+DateHelper.formatDateOnly(consultation.getZXRQ()));
		replayText.setText(consultation.getHFNR());
		// Reply unit and reply time share one line: the unit label and name, three spaces, then
		// the time label and the formatted reply date.
		replayTimeText.setText(resources.getString(R.string.yst_recovery_unit)+consultation.getSWJG_HF_MC()+"   "+resources.getString(R.string.yst_recovery_time)+DateHelper.formatDateOnly(consultation.getHFRQ()));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_left:
				finish();
				break;
			default:
				break;
		}
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_service);
		initTitle();
		initScreenHeight();
		fillData();		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
