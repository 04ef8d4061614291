/*
 * Holds a response whose data wraps a list of ResultFPYanJiu entries describing invoices: copies,
 * invoice code, invoice name, entry date, and the fields FPQH, FPZH and FPME. The outer bean
 * carries data, data carries the list, and each entry keeps a reference to the outer bean. All
 * values are strings stored as passed.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FPYanjiuNameBean extends  BaseBean{
	private static final long serialVersionUID = 2210440568759609329L;
	private FindFPYanJiuData data;
	
	public FindFPYanJiuData getData() {
		return data;
	}
	public void setData(FindFPYanJiuData data) {
		this.data = data;
	}
	
	public static class FindFPYanJiuData {
		final FPYanjiuNameBean owner;
		
		/**
		 * The list starts null, so callers need a null check before iterating the result of
		 * getResult.
		 */
		public FindFPYanJiuData(FPYanjiuNameBean owner){
			this.owner=owner;
			result=null;
		}
		ArrayList<ResultFPYanJiu> result;
		
		public ArrayList<ResultFPYanJiu> getResult() {
			return result;
		}
		
		public void setResult(ArrayList<ResultFPYanJiu> result){
			this.result=result;
		}
	}
	
	
	public static class ResultFPYanJiu{
		final FPYanjiuNameBean owner;
		/**
		 * Sets six of the seven strings to empty. FPME is left out, so it stays null until setFPME
		 * is called. That makes getFPME the only getter here that can return null on a freshly
		 * built entry.
		 */
		public ResultFPYanJiu(FPYanjiuNameBean owner){
			this.owner=owner;
			FS="";
			FPQH="";
			FP_DM="";
			FPZH="";
			FP_MC="";
			LRRQ="";
		}
       /**
        * 份数
        */
		private String FS;
		
		private String FPQH;
		
		/**
		 * 发票代码
		 */
		private String FP_DM;
		
		private String FPZH;
		
		/**
		 * 发票名称
		 */
		private String FP_MC;
		
		/**
		 * 录入日期
		 */
		private String LRRQ;
		
		private String FPME;
		
		public String getFS() {
			return FS;
		}
		
		public String getFPQH() {
			return FPQH;
		}
		
		public String getFP_DM() {
			return FP_DM;
		}
		
		public String getFPZH() {
			return FPZH;
		}
		
		public String getFP_MC() {
			return FP_MC;
		}
		
		public String getLRRQ() {
			return LRRQ;
		}
		
		public String getFPME() {
			return FPME;
		}

		public void setFS(String value) {
			this.FS = value;
		}

		public void setFPQH(String value) {
			this.FPQH = value;
		}

		public void setFP_DM(String value) {
			this.FP_DM = value;
		}

		public void setFPZH(String value) {
			this.FPZH = value;
		}

		public void setFP_MC(String value) {
			this.FP_MC = value;
		}

		public void setLRRQ(String value) {
			this.LRRQ = value;
		}

		public void setFPME(String value) {
			this.FPME = value;
		}
		
		
	}
}
