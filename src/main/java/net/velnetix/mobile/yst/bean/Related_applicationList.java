/*
 * Holds a list of Related_applicationBean records under data on a BaseBean subclass. getData
 * returns that list itself, not a copy, and returns null until setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class Related_applicationList extends BaseBean {
	private static final long serialVersionUID = -646768136806458512L;
	private ArrayList<Related_applicationBean> data;

	public ArrayList<Related_applicationBean> getData() {
		return data;
	}

	public void setData(ArrayList<Related_applicationBean> data) {
		this.data = data;
	}
}
