/*
 * Wraps a list of ZhengCe under data; getData returns the stored list, or null until setData runs.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 政策文件集合Bean
 */
public class ZhengCeList implements Serializable {

	/**
	 * Same value as UnitBeanList; the check is made per class, so the two do not clash.
	 */
	private static final long serialVersionUID = -646768136806458512L;
	private ArrayList<ZhengCe> data;

	public ArrayList<ZhengCe> getData() {
		return data;
	}

	public void setData(ArrayList<ZhengCe> data) {
		this.data = data;
	}

}
