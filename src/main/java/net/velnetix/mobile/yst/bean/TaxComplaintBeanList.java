/*
 * Serializable wrapper for an ArrayList of TaxComplaintBean entries; getData returns the stored
 * list itself, so a caller's edits change it.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 纳税投诉列表bean
 */
public class TaxComplaintBeanList implements Serializable {
	private static final long serialVersionUID = 7165244642128899433L;
	private ArrayList<TaxComplaintBean> data;// 列表

	public ArrayList<TaxComplaintBean> getData() {
		return data;
	}

	public void setData(ArrayList<TaxComplaintBean> data) {
		this.data = data;
	}

}
