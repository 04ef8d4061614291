/*
 * Receives the year, month and day chosen in a date picker dialog.
 */
package net.velnetix.mobile.yst.widget;

public interface DatePickerCallback {
	void onDateSet(int year, int month, int day);
}
