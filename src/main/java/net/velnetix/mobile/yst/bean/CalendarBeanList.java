/*
 * Wraps CalendarBean rows in data, a list reference stored as given by setData and null until
 * then; the class implements Serializable instead of extending BaseBean.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CalendarBeanList implements Serializable {

	private static final long serialVersionUID = -646768136806458512L;

	/* 返回值 */
	private ArrayList<CalendarBean> data;

	public ArrayList<CalendarBean> getData() {
		return data;
	}

	public void setData(ArrayList<CalendarBean> data) {
		this.data = data;
	}

}
