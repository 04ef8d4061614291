/*
 * Displays a screen with a resource-backed title and minus, add and copy controls, all registered
 * with this activity as click listener. onClick reacts only to the back button, which finishes the
 * activity.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

@SuppressLint("NewApi")
public class NormalOpen_Activity extends BaseActivity implements View.OnClickListener {
	
	private Button backButton;
	private TextView titleText;
	
	private ImageView addButton;
	private ImageView minusButton;
	private Button copyButton;
	
	private void initTitle(){
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(resources.getString(R.string.yst_normal_issue));
	}
	
	protected void initScreenHeight(){
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		
		minusButton = (ImageView) findViewById(R.id.btn_minus);
		minusButton.setOnClickListener(this);
		addButton = (ImageView) findViewById(R.id.btn_adds);
		addButton.setOnClickListener(this);
		
		// The shared title-bar right button is made visible here and given the copy selector as
		// its background.
		copyButton = (Button) findViewById(R.id.btn_right);
		copyButton.setVisibility(View.VISIBLE);
		copyButton.setBackgroundResource(R.drawable.btn_copy_selector);
		copyButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_left:
				finish();
				break;
		}
			
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first because initTitle and initScreenHeight find every control by id
		// in it.
		setContentView(R.layout.activity_normalopen);
		initTitle();
		initScreenHeight();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
