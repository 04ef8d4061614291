/*
 * Carries one period in the field data, an inner TaxDateBean whose start and end values are both
 * held as strings. TaxDateBean is a non-static inner class, so it needs an enclosing
 * TaxDeadlineBean instance to be created.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 税期bean
 */
public class TaxDeadlineBean extends BaseBean {
	private static final long serialVersionUID = 8946002007970705477L;
	private TaxDateBean data;

	public TaxDateBean getData() {
		return data;
	}

	public void setData(TaxDateBean data) {
		this.data = data;
	}

	public class TaxDateBean implements Serializable {
		private static final long serialVersionUID = -6647310427303746679L;
		private String ssqq;// 税期起
		private String ssqz;// 税期止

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
