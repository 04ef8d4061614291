/*
 * Wraps a list of Android GridView widgets, not GridViewBean entries. The list is kept by
 * reference as given to setData and is null until then.
 */
package net.velnetix.mobile.yst.bean;

import android.widget.GridView;

import java.util.ArrayList;

public class GridViewBeanList {

	private ArrayList<GridView> data;
	
	public ArrayList<GridView> getData() {
		return data;
	}
	public void setData(ArrayList<GridView> data) {
		this.data = data;
	}
	
}
