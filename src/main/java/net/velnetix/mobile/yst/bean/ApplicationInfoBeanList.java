package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 办事申报实体类
 */
public class ApplicationInfoBeanList extends BaseBean {

	/** Serial Version UID */
	private static final long serialVersionUID = 107180965013480826L;

	/** Data */
	private ArrayList<ApplicationInfoBean> data;

	/**
	 * @return the Data
	 */
	public ArrayList<ApplicationInfoBean> getData() {
		// Returns the stored list itself, not a copy. It is null until setData is called.
		return data;
	}

	/**
	 * @param data
	 *            the Data to set
	 */
	public void setData(ArrayList<ApplicationInfoBean> data) {
		// Keeps the caller's list reference.
		this.data = data;
	}
	

}
