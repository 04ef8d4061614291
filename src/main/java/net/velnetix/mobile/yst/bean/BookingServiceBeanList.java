/*
 * Holds a list of BookingServiceBean entries in data, null until setData; unlike
 * BasicMessageBeanList, it implements Serializable directly instead of extending BaseBean.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingServiceBeanList implements Serializable {

	private static final long serialVersionUID = 7575124900052364230L;

	/* 返回值 */
	private ArrayList<BookingServiceBean> data;

	public ArrayList<BookingServiceBean> getData() {
		return data;
	}

	public void setData(ArrayList<BookingServiceBean> data) {
		this.data = data;
	}

}
