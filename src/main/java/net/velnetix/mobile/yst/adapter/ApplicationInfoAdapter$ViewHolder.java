/*
 * Caches the views of one application row and opens a follow-up screen when the row's appraise or
 * progress label is tapped. ApplicationInfoAdapter creates one holder per inflated row view and
 * updates position on every bind. Each click therefore resolves the bean that the row currently
 * shows.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.Change_EvaluationActivity;
import net.velnetix.mobile.yst.activity.Change_progressActivity;

class ApplicationInfoAdapter$ViewHolder implements View.OnClickListener {

	final ApplicationInfoAdapter adapter;
	/**
	 * Index of the bean currently bound to this row; the adapter's getView sets it and onClick
	 * reads it at click time.
	 */
	int position;
	TextView appraiseView;// 评价
	TextView nextLinkStatusView;
	TextView progressStatusView;
	TextView serialNumberView;
	TextView dateView;
	TextView speedProgressView;

	public ApplicationInfoAdapter$ViewHolder(ApplicationInfoAdapter adapter, View view) {
		this.adapter = adapter;
		serialNumberView = (TextView) view.findViewById(R.id.serial_number);
		dateView = (TextView) view.findViewById(R.id.date_application);
		progressStatusView = (TextView) view.findViewById(R.id.progress_status);
		speedProgressView = (TextView) view.findViewById(R.id.speed_progress);
		speedProgressView.setOnClickListener(this);
		appraiseView = (TextView) view.findViewById(R.id.appraise);
		appraiseView.setOnClickListener(this);
		nextLinkStatusView = (TextView) view.findViewById(R.id.next_link_status);

	}

	@Override
	public void onClick(View v) {
		// Both screens receive the row's INSTANCE_ID under the extra name YWSQ_ID. The appraise
		// label opens Change_EvaluationActivity and the progress label opens
		// Change_progressActivity.
		switch (v.getId()) {
		case R.id.appraise:
			Intent i3 = new Intent();
			i3.setClass(adapter.context, Change_EvaluationActivity.class);
			i3.putExtra("YWSQ_ID", adapter.getBean(position).getINSTANCE_ID());
			adapter.context.startActivity(i3);
			break;
		case R.id.speed_progress:
			Intent i4 = new Intent();
			i4.setClass(adapter.context, Change_progressActivity.class);
			i4.putExtra("YWSQ_ID", adapter.getBean(position).getINSTANCE_ID());
			adapter.context.startActivity(i4);
			break;

		default:
			break;
		}

	}
}
