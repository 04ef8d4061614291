/*
 * Lists invoice receipt applications, one row per bean, with a serial-number line and an
 * application-date line. Each row has two tappable text views. One opens
 * InvoiceReceiptDetailsActivity and the other opens InvoiceReceiptCodeActivity, and both pass the
 * bean's YWSQ_ID as a string extra. The row holder keeps the position last bound by getView, so a
 * tap looks up the bean currently shown.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.InvoiceReceiptCodeActivity;
import net.velnetix.mobile.yst.activity.InvoiceReceiptDetailsActivity;
import net.velnetix.mobile.yst.bean.InvoiceRecepitBeanList.InvoiceRecepitBean;

public class InvoiceRecepitListAdapter extends BaseAdapter {
	private ArrayList<InvoiceRecepitBean> beans;

	private ViewHolder holder;
	Context context;

	public InvoiceRecepitListAdapter(Context context) {
		this.context = context;
	}

	class ViewHolder implements View.OnClickListener {

		final InvoiceRecepitListAdapter adapter;
		public TextView serialNumberText, applicationDateText, speedText,
				qrCodeText;
		int position;

		public ViewHolder(View view) {
			this.adapter = InvoiceRecepitListAdapter.this;
			serialNumberText = (TextView) view.findViewById(R.id.serial_number);
			applicationDateText = (TextView) view
					.findViewById(R.id.date_application);

			speedText = (TextView) view.findViewById(R.id.speed_progress);
			speedText.setOnClickListener(this);
			qrCodeText = (TextView) view.findViewById(R.id.zxing);
			qrCodeText.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// One intent serves both buttons; the clicked view's id picks both the target activity
			// and the extra key.
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.speed_progress:

				intent.setClass(adapter.context,
						InvoiceReceiptDetailsActivity.class);
				// StringBuilder.append turns the id into text whatever its type, so a null id
				// arrives as the string "null".
				intent.putExtra("YWSQ_ID",
						new StringBuilder().append(
								adapter.getBean(position).getYWSQ_ID())
								.toString());
				adapter.context.startActivity(intent);
				break;

			case R.id.zxing:

				intent.setClass(adapter.context,
						InvoiceReceiptCodeActivity.class);
				// Carries the same id as the details intent, but under the lower-case key ywsqid
				// instead of YWSQ_ID.
				intent.putExtra("ywsqid",
						new StringBuilder().append(
								adapter.getBean(position).getYWSQ_ID())
								.toString());
				adapter.context.startActivity(intent);
				break;

			default:
				break;
			}
		}
	}

	private ViewHolder getViewHolder(View view) {
		ViewHolder vh = (ViewHolder) view.getTag();
		if (vh == null) {
			vh = new ViewHolder(view);
			view.setTag(vh);
		}
		return vh;
	}

	public InvoiceRecepitBean getBean(int index) {
		return beans.get(index);
	}

	public void setBeans(ArrayList<InvoiceRecepitBean> beans) {
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getBean(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_invoicerecepit, null);
		}
		holder = getViewHolder(view);
		InvoiceRecepitBean bean = getBean(arg0);

		// Set before the null check, so taps resolve to this row even when its bean is null.
		holder.position = arg0;

		if (bean != null) {
			// The serial line is a resource label followed by the raw YWSQ_ID value.
			holder.serialNumberText.setText(new StringBuilder().append(
					context.getResources().getString(R.string.water_account))
					.append(bean.getYWSQ_ID()).toString());
			// Only the exact flag "Y" shows the date. Null or any other value hides it with
			// INVISIBLE, which keeps the row height the same.
			if (bean.getFSBZ() != null && bean.getFSBZ().equals("Y")) {
				holder.applicationDateText.setVisibility(View.VISIBLE);
			} else {
				holder.applicationDateText.setVisibility(View.INVISIBLE);
			}
			// The date text is filled in on both branches, so a recycled row never keeps another
			// bean's date.
			holder.applicationDateText.setText(new StringBuilder().append(
					context.getResources().getString(R.string.application_date))
					.append(bean.getSQRQ()).toString());
		}
		return view;
	}
}
