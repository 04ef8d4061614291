/*
 * Wraps an ArrayList of ServiceTimeBean slots in the Data field; getData returns that same list,
 * or null before setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 预约时间段列表bean
 */
public class ServiceTimeBeanList extends BaseBean {
	private static final long serialVersionUID = 413277750357471656L;
	private ArrayList<ServiceTimeBean> Data;

	public ArrayList<ServiceTimeBean> getData() {
		return Data;
	}

	public void setData(ArrayList<ServiceTimeBean> data) {
		Data = data;
	}

}
