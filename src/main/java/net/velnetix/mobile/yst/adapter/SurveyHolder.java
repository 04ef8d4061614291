/*
 * Text views of a survey row; header rows set only the title.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.TextView;

public class SurveyHolder {
    public TextView title;
    public TextView time;
}
