/*
 * Holds a row's label and, on normal rows only, its amount field.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.EditText;
import android.widget.TextView;

public class TaxViewHolder {
	
	public TextView label;
	public EditText input;

}
