/*
 * Wraps a list of UnitBean under data; getData returns the stored list itself, or null until
 * setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单位列表
 */
public class UnitBeanList implements Serializable {

	private static final long serialVersionUID = -646768136806458512L;
	private ArrayList<UnitBean> data;

	public ArrayList<UnitBean> getData() {
		return data;
	}

	public void setData(ArrayList<UnitBean> data) {
		this.data = data;
	}

}
