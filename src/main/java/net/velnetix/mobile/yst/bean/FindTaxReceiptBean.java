/*
 * Holds a response whose data wraps a list of ResultFax entries. Each entry gives an invoice kind
 * name and code together with a purchase-method name and code. The list starts null, and each
 * entry starts with all four strings empty.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FindTaxReceiptBean extends BaseBean {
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
		final FindTaxReceiptBean owner;
		
		public FindTaxReceiptData(FindTaxReceiptBean owner){
			this.owner=owner;
			// Because result starts null, a missing list can be told apart from an empty list only
			// by a null check.
			result=null;
		}
		ArrayList<ResultFax> result;
		
		public ArrayList<ResultFax> getResult() {
			return result;
		}
		
		public void setResult(ArrayList<ResultFax> result){
			this.result=result;
		}
	}
	
	public static class ResultFax{
		final FindTaxReceiptBean owner;
		/**
		 * Sets all four strings to empty, so an entry that is only partly filled never returns
		 * null from its getters.
		 */
		public ResultFax(FindTaxReceiptBean owner){
			this.owner=owner;
			FPZL_MC="";
			FP_GPFS_MC="";
			FP_GPFS_DM="";
			FPZL_DM="";
		}
       /**
        * 发票种类
        */
		private String FPZL_MC;
		
		/**
		 * 发票购票方式
		 */
		private String FP_GPFS_MC;
		/**
		 * 发票购票方式代码
		 */
		private String FP_GPFS_DM;
		/**
		 * 发票种类代码
		 */
		private String FPZL_DM;
		
		public String getFPZL_MC() {
			return FPZL_MC;
		}
		public String getFP_GPFS_MC() {
			return FP_GPFS_MC;
		}
		public String getFP_GPFS_DM() {
			return FP_GPFS_DM;
		}
		public String getFPZL_DM() {
			return FPZL_DM;
		}
		
		public void setFPZL_MC(String value) {
			this.FPZL_MC = value;
		}
		public void setFP_GPFS_MC(String value) {
			this.FP_GPFS_MC = value;
		}
		public void setFP_GPFS_DM(String value) {
			this.FP_GPFS_DM = value;
		}
		public void setFPZL_DM(String value) {
			this.FPZL_DM = value;
		}
	}
}
