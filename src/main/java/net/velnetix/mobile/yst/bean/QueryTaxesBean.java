/*
 * Wraps a list of QueryTaxeBean rows, each a set of nine String fields whose accessors store and
 * return values unchanged. Both classes implement Serializable. The row type is an inner class, so
 * serializing a row also writes the QueryTaxesBean that encloses it.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 查询纳税申报期限实体类
 *
 */
public class QueryTaxesBean implements Serializable {

	/**
	 * Changing this value makes QueryTaxesBean data serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6363125323601609064L;
	private ArrayList<QueryTaxeBean> result;
	
	/**
	 * Returns the held list itself, not a copy, and null until setResult is called.
	 */
	public ArrayList<QueryTaxeBean> getResult() {
		return result;
	}

	public void setResult(ArrayList<QueryTaxeBean> result) {
		this.result = result;
	}

	/**
	 * Creating a row needs an enclosing instance, as in taxes.new QueryTaxeBean(); a row cannot be
	 * built on its own.
	 */
	public class QueryTaxeBean implements Serializable {
		private static final long serialVersionUID = 4556128958948459438L;
		private String NSQX_DM;
		private String NSRDZDAH;
		private String SBQX;
		private String ZSL;
		private String ZSL1;
		private String ZSPMMC;
		private String ZSPM_DM;
		private String ZSXM_DM;
		private String ZSXM_MC;

		public String getNSQX_DM() {
			return NSQX_DM;
		}

		public String getNSRDZDAH() {
			return NSRDZDAH;
		}

		public String getSBQX() {
			return SBQX;
		}

		public String getZSL() {
			return ZSL;
		}

		public String getZSL1() {
			return ZSL1;
		}

		public String getZSPMMC() {
			return ZSPMMC;
		}

		public String getZSPM_DM() {
			return ZSPM_DM;
		}

		public String getZSXM_DM() {
			return ZSXM_DM;
		}

		public String getZSXM_MC() {
			return ZSXM_MC;
		}

		public void setNSQX_DM(String nSQX_DM) {
			NSQX_DM = nSQX_DM;
		}

		public void setNSRDZDAH(String nSRDZDAH) {
			NSRDZDAH = nSRDZDAH;
		}

		public void setSBQX(String sBQX) {
			SBQX = sBQX;
		}

		public void setZSL(String zSL) {
			ZSL = zSL;
		}

		public void setZSL1(String zSL1) {
			ZSL1 = zSL1;
		}

		public void setZSPMMC(String zSPMMC) {
			ZSPMMC = zSPMMC;
		}

		public void setZSPM_DM(String zSPM_DM) {
			ZSPM_DM = zSPM_DM;
		}

		public void setZSXM_DM(String zSXM_DM) {
			ZSXM_DM = zSXM_DM;
		}

		public void setZSXM_MC(String zSXM_MC) {
			ZSXM_MC = zSXM_MC;
		}
	}
}
