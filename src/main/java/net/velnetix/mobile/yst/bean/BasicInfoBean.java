package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 申报基本信息实体类
 */
public class BasicInfoBean extends BaseBean {

	/** Serial Version UID */
	private static final long serialVersionUID = 8919468497813493978L;

	/** Data */
	private RatingReturn data;

	/** id */
	private String id;

	/** SBJG_MS */
	private String SBJG_MS;

	/**
	 * @return the data
	 */
	public RatingReturn getData() {
		// The reply's result text is nested in data.result. Data is null until set.
		return data;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the sBJG_MS
	 */
	public String getSBJG_MS() {
		return SBJG_MS;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(RatingReturn data) {
		this.data = data;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		// id and SBJG_MS are set independently of data. Nothing here keeps them consistent.
		this.id = id;
	}

	/**
	 * @param value
	 *            the sBJG_MS to set
	 */
	public void setSBJG_MS(String value) {
		SBJG_MS = value;
	}

	/**
	 * This is a non-static inner class. Each instance belongs to an enclosing BasicInfoBean.
	 */
	public class RatingReturn {
		private String result;

		/**
		 * @return the result
		 */
		public String getResult() {
			return result;
		}

		/**
		 * @param result
		 *            the result to set
		 */
		public void setResult(String result) {
			this.result = result;
		}
	}

}
