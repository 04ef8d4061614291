/*
 * Holds one QueryTaxesPeriod under data on a BaseBean subclass. QueryTaxesPeriod is an inner class
 * with the two String fields ssqq and ssqz, so it must be created through an existing
 * QueryTaxesPeriodBean, and all values stay null until set.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class QueryTaxesPeriodBean extends BaseBean {

	private static final long serialVersionUID = -2582455198961980544L;
	private QueryTaxesPeriod data;
	public QueryTaxesPeriod getData() {
		return data;
	}
	public void setData(QueryTaxesPeriod data) {
		this.data = data;
	}

	public class QueryTaxesPeriod {
		private String ssqq;
		private String ssqz;
		public String getSsqq() {
			return ssqq;
		}
		public String getSsqz() {
			return ssqz;
		}
		public void setSsqq(String ssqq) {
			this.ssqq = ssqq;
		}
		public void setSsqz(String ssqz) {
			this.ssqz = ssqz;
		}
	}
}
