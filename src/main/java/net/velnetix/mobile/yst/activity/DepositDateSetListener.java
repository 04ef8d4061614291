/*
 * Formats a picked date as yyyy-MM-dd into activity.emptyString and writes it into the date view
 * selected by activity.pickerType. The change date and the close date are kept mutually exclusive.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class DepositDateSetListener implements DatePickerCallback {
	final DepositAccountReportActivity activity;

	DepositDateSetListener(DepositAccountReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int date) {
		// The month arrives zero-based: month 0 and day 5 become "01" and "05".
		String m = (month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "";
		String d = date < 10 ? "0" + date : date + "";
		activity.emptyString = year + "-" + m + "-" + d;
		// Types 0 to 3 select the issue, open, change and close views. Any other value only
		// updates emptyString.
		switch (activity.pickerType) {
			case 0:
				activity.issueDateView.setText(activity.emptyString);
				break;
			case 1:
				activity.openDateView.setText(activity.emptyString);
				break;
			case 2:
				// Choosing a change date clears any close date already set and tells the user only
				// one is allowed. Case 3 mirrors this for the close date.
				if(!activity.closeDateView.getText().toString().equals("")){
					activity.closeDateView.setText("");
					Toast.makeText(activity.getApplication(), "变更时间注销时间只能选择一个", Toast.LENGTH_SHORT).show();
				}
				activity.changeDateView.setText(activity.emptyString);
				break;
			case 3:
				if(!activity.changeDateView.getText().toString().equals("")){
					activity.changeDateView.setText("");
					Toast.makeText(activity.getApplication(), "变更时间注销时间只能选择一个", Toast.LENGTH_SHORT).show();
				}
				activity.closeDateView.setText(activity.emptyString);
				break;
		}
	}
}
