package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 问题查询返回业务列表
 */
public class BackQuestionBeanList extends BaseBean {

	/** Serial Version UID */
	private static final long serialVersionUID = 1136232335875659380L;

	/** Data */
	private ArrayList<BackQuestionBean> data;

	/**
	 * @return the data
	 */
	public ArrayList<BackQuestionBean> getData() {
		// Returns the list itself, not a copy. It is null until setData is called.
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<BackQuestionBean> data) {
		this.data = data;
	}

}
