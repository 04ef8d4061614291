/*
 * Up to four text views of a row; which ones are set depends on the row's layout type.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.TextView;

 public class MortemHolder {
    public TextView textFirst;
    public TextView textSecond;
    public TextView textThird;
    public TextView textFourth;
}
