/*
 * Wraps a single detail record in the field data, an inner TaxCode with four string fields.
 * TaxCode is a non-static inner class, so creating one needs an enclosing TaxCodeDetailsBean
 * instance. Java serialization of a TaxCode also tries to write that enclosing instance.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 办税码表详情bean
 */
public class TaxCodeDetailsBean extends BaseBean {
	private static final long serialVersionUID = -689532175402184840L;
	private TaxCode data;

	public TaxCode getData() {
		return data;
	}

	public void setData(TaxCode data) {
		this.data = data;
	}

	public class TaxCode implements Serializable {
		private static final long serialVersionUID = -8889540181836505607L;
		private String BT;// 标题
		private String NR;// 内容
		private String SJ;// 时间
		private String WH;// 文号

		public String getBT() {
			return BT;
		}

		public String getNR() {
			return NR;
		}

		public String getSJ() {
			return SJ;
		}

		public String getWH() {
			return WH;
		}

		public void setBT(String bT) {
			BT = bT;
		}

		public void setNR(String nR) {
			NR = nR;
		}

		public void setSJ(String sJ) {
			SJ = sJ;
		}

		public void setWH(String wH) {
			WH = wH;
		}

	}

}
