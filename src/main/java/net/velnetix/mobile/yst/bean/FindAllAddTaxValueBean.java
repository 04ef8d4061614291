/*
 * Holds a response whose data object carries one invoice category code, one kind code and one kind
 * name, all as strings with plain getters and setters.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 发票种类和代码
 */
public class FindAllAddTaxValueBean  extends BaseBean {

	private static final long serialVersionUID = -3145456831686969573L;

	private FindAddTaxValueData data;

	public FindAddTaxValueData getData() {
		return data;
	}

	public void setData(FindAddTaxValueData data) {
		this.data = data;
	}
	
	
	/**
	 * The class and its constructor are package-private, so only code in this package can create
	 * the data object. Its three strings start null because the constructor sets only owner.
	 */
	static  class FindAddTaxValueData implements Serializable {
		
		private static final long serialVersionUID = -8828986551498773870L;

		final FindAllAddTaxValueBean owner;

		FindAddTaxValueData(FindAllAddTaxValueBean owner){
			this.owner=owner;
		}
		
		/**
		 * 发票类别代码
		 */
		private String FPLB_DM;
		
		/**
		 * 发票种类代码
		 */
		private String FPZL_DM;
		
		/**
		 * 发票种类名称
		 */
		private String FPZL_MC;
		
		public String getFPLB_DM() {
			return FPLB_DM;
		}
		
		public void setFPLB_DM(String value) {
			this.FPLB_DM = value;
		}
		
		public String getFPZL_DM() {
			return FPZL_DM;
		}
		
		public void setFPZL_DM(String value) {
			this.FPZL_DM = value;
		}
		
		public String getFPZL_MC() {
			return FPZL_MC;
		}
		
		public void setFPZL_MC(String value) {
			this.FPZL_MC = value;
		}
	}

}
