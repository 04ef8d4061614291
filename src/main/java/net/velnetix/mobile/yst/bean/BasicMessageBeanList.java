/*
 * Wraps a list of BasicMessageBean records in data, on top of BaseBean; data stays null until
 * setData stores the caller's list without copying it.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class BasicMessageBeanList extends BaseBean {
	private static final long serialVersionUID = -4780861794048981228L;

	private ArrayList<BasicMessageBean> data;

	public ArrayList<BasicMessageBean> getData() {
		return data;
	}

	public void setData(ArrayList<BasicMessageBean> data) {
		this.data = data;
	}

}
