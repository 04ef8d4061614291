package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 地区服务列表实体类
 */
public class AreaServiceBeanList extends BaseBean {

	/** Serial Version UID */
	private static final long serialVersionUID = -4529005054306402307L;

	/** Data */
	private ArrayList<AreaServiceBean> Data;

	/**
	 * @return the data
	 */
	public ArrayList<AreaServiceBean> getData() {
		// Returns the list itself, not a copy. It is null until setData is called.
		return Data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<AreaServiceBean> data) {
		// Assigns the field Data. The parameter name differs only in case.
		Data = data;
	}

}
