/*
 * Extends BaseBean with one list of ServiceDateBean entries, null until setData runs; getData
 * returns that same list, not a copy.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class ServiceDateBeanList extends BaseBean{
	private static final long serialVersionUID = 413277750357471656L;
	private ArrayList<ServiceDateBean> Data;
	public ArrayList<ServiceDateBean> getData() {
		return Data;
	}
	public void setData(ArrayList<ServiceDateBean> data) {
		Data = data;
	}
	
}
