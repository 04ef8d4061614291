/*
 * Wraps ChangeProgectBean items in data on top of BaseBean; setData keeps the caller's list
 * itself, so later changes to that list show through getData.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class ChangeProgectBeanList extends BaseBean {

	private static final long serialVersionUID = -5927627221453875572L;

	/* 返回值 */
	private ArrayList<ChangeProgectBean> data;

	public ArrayList<ChangeProgectBean> getData() {
		return data;
	}

	public void setData(ArrayList<ChangeProgectBean> data) {
		this.data = data;
	}

}
