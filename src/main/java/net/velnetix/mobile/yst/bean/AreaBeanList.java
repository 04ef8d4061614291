package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description 区域列表实体类
 */
public class AreaBeanList implements Serializable {

	/** Serial Version UID */
	private static final long serialVersionUID = -4962170092258294444L;

	/** Data */
	private ArrayList<AreaBean> Data;

	/**
	 * @return the Data
	 */
	public ArrayList<AreaBean> getData() {
		// Returns the list itself, not a copy. It is null until setData is called.
		return Data;
	}

	/**
	 * @param Data
	 *            the Data to set
	 */
	public void setData(ArrayList<AreaBean> Data) {
		// Keeps the reference passed in.
		this.Data = Data;
	}

}
