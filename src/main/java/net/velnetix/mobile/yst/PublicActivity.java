/*
 * Shows the public service menu screen. The calendar tile opens CalendarActivity, and both the
 * consultation and invoice inquiry tiles open TaxInvoiceActivity. The left title button closes the
 * screen. The title text comes from a string resource, and the right title button is hidden but
 * keeps its layout space.
 */
package net.velnetix.mobile.yst;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.calendar.CalendarActivity;
import net.velnetix.mobile.yst.invoice.TaxInvoiceActivity;

public class PublicActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below; otherwise the lookups return
		// null and setting the listeners throws.
		setContentView(R.layout.fragment_public);
		((RelativeLayout) findViewById(R.id.notice))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		((RelativeLayout) findViewById(R.id.syndrome_calendar))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Explicit intent with no extras; the calendar screen opens on top of this
						// one, which stays in the back stack.
						Intent intent = new Intent();
						intent.setClass(PublicActivity.this,
								CalendarActivity.class);
						startActivity(intent);
					}
				});
		((RelativeLayout) findViewById(R.id.tax_consultation))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Shares its target with the invoice inquiry tile, so both entries land on
						// the same screen with no extra data to tell them apart.
						Intent intent = new Intent();
						intent.setClass(PublicActivity.this,
								TaxInvoiceActivity.class);
						startActivity(intent);
					}
				});
		((RelativeLayout) findViewById(R.id.tax_navigation))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		((RelativeLayout) findViewById(R.id.appointment_service))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		((RelativeLayout) findViewById(R.id.invoice_inquiry))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(PublicActivity.this,
								TaxInvoiceActivity.class);
						startActivity(intent);
					}
				});
		((RelativeLayout) findViewById(R.id.complaint_report))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		((TextView) findViewById(R.id.txt_title)).setText(R.string.public_service);
		((Button) findViewById(R.id.btn_right)).setVisibility(View.INVISIBLE);
		((Button) findViewById(R.id.btn_left))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Finishing returns to whichever activity launched this screen.
						PublicActivity.this.finish();
					}
				});
	}
	
}
