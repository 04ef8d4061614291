/*
 * Holds a response whose data wraps a list of ResultFax2 entries, each with an invoice category
 * code, kind code and kind name. These are the same three fields as FindAllAddTaxValueBean's data
 * object, but here they come as a list of entries. The list starts null until setResult runs.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FindTax2ReceiptBean extends BaseBean {
	private static final long serialVersionUID = 2210440568759609329L;
	
	private FindTaxReceiptData data;
	
	public FindTaxReceiptData getData() {
		return data;
	}
	public void setData(FindTaxReceiptData data) {
		this.data = data;
	}
	
	public static class FindTaxReceiptData
	{
		final FindTax2ReceiptBean owner;
		
		public FindTaxReceiptData(FindTax2ReceiptBean owner){
			this.owner=owner;
			result=null;
		}
		ArrayList<ResultFax2> result;
		
		public ArrayList<ResultFax2> getResult() {
			return result;
		}
		
		public void setResult(ArrayList<ResultFax2> result){
			this.result=result;
		}
	}
	
	public static class ResultFax2{
		final FindTax2ReceiptBean owner;
		/**
		 * Sets only owner, so all three strings stay null until their setters run. Some other
		 * entry beans in this package instead start their fields as empty strings.
		 */
		public ResultFax2(FindTax2ReceiptBean owner){
			this.owner=owner;
		}
		/**
		 * 发票类别代码
		 */
		private String  FPLB_DM;
		/**
		 * 发票种类代码
		 */
		private String  FPZL_DM;
		/**
		 * 发票种类名称
		 */
		private String  FPZL_MC;
		public String getFPLB_DM() {
			return FPLB_DM;
		}
		public String getFPZL_DM() {
			return FPZL_DM;
		}
		public String getFPZL_MC() {
			return FPZL_MC;
		}
		public void setFPLB_DM(String fPLB_DM) {
			FPLB_DM = fPLB_DM;
		}
		public void setFPZL_DM(String fPZL_DM) {
			FPZL_DM = fPZL_DM;
		}
		public void setFPZL_MC(String fPZL_MC) {
			FPZL_MC = fPZL_MC;
		}
		
	}
	
}
