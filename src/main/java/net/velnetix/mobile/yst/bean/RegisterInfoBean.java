/*
 * Holds one RatingReturn, an inner class with a single String result, under data. Reading the
 * result takes getData().getResult(), which throws NullPointerException if data was never set.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class RegisterInfoBean extends BaseBean {

	private static final long serialVersionUID = 8919468497813493978L;
	private RatingReturn data;
	public RatingReturn getData() {
		return data;
	}
	public void setData(RatingReturn data) {
		this.data = data;
	}

	public class RatingReturn {
		private String result;

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}
	}
}
