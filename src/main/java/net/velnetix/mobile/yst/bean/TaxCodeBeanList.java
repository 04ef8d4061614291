/*
 * Serializable wrapper around an ArrayList of TaxCodeBean; getData returns the stored list itself,
 * or null until setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 办税码表列表bean
 */
public class TaxCodeBeanList implements Serializable {
	private static final long serialVersionUID = -646768136806458512L;
	private ArrayList<TaxCodeBean> data;

	public ArrayList<TaxCodeBean> getData() {
		return data;
	}

	public void setData(ArrayList<TaxCodeBean> data) {
		this.data = data;
	}

}
