/*
 * Serializable wrapper for an ArrayList of TaxGuideBean; getData returns the stored list itself,
 * or null until setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 办税指引列表bean
 */
public class TaxGuideBeanList implements Serializable {
	private static final long serialVersionUID = -646768136806458512L;
	private ArrayList<TaxGuideBean> data;

	public ArrayList<TaxGuideBean> getData() {
		return data;
	}

	public void setData(ArrayList<TaxGuideBean> data) {
		this.data = data;
	}

}
