/*
 * Formats a picked date as year-MM-dd and caches it in DebitinquiryFragment.cachedText. It then
 * writes the text into the start or end field, as chosen by the fragment's startPicking flag.
 */
package net.velnetix.mobile.yst.fragment;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class DebitDateSetListener implements DatePickerCallback {
		final DebitinquiryFragment fragment;

		DebitDateSetListener(DebitinquiryFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
			// One is added to monthOfYear before padding, and single digits get a leading zero.
			// For example, year y, month 0 and day 5 give "y-01-05".
			String month = (monthOfYear + 1) < 10 ? "0"+(monthOfYear + 1) : (monthOfYear + 1) +"";
			String day = dayOfMonth < 10 ? "0"+dayOfMonth : dayOfMonth +"";
	        fragment.cachedText = (year + "-"
	                + month + "-"
	                + day);
	        // startPicking must be set before the picker reports back. True targets startEdit and
	        // false targets endEdit.
	        if(fragment.startPicking) {
				fragment.startEdit.setText(fragment.cachedText);
	        } else {
	        	fragment.endEdit.setText(fragment.cachedText);
	        }
		}
	}
