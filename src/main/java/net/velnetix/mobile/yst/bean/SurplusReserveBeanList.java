/*
 * Serializable wrapper for an ArrayList of SurplusReserveBean days that does not extend BaseBean;
 * getData returns the stored list itself, or null if unset.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 业务剩余预约列表bean
 */
public class SurplusReserveBeanList implements Serializable {
	private static final long serialVersionUID = -346381327179473107L;
	private ArrayList<SurplusReserveBean> data;

	public ArrayList<SurplusReserveBean> getData() {
		return data;
	}

	public void setData(ArrayList<SurplusReserveBean> data) {
		this.data = data;
	}

}
