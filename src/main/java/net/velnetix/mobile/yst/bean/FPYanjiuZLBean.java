/*
 * Holds a response whose data wraps a list of invoice-kind entries, each with a kind name, an
 * invoice name and a kind code as strings. The list starts null until setResult runs. Each entry
 * starts with all three strings empty, so an entry read before it is filled gives empty text
 * rather than null.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FPYanjiuZLBean extends  BaseBean{
	private static final long serialVersionUID = 2210440568759609329L;
	private FindFPYanJiuZLData data;
	
	public FindFPYanJiuZLData getData() {
		return data;
	}
	public void setData(FindFPYanJiuZLData data) {
		this.data = data;
	}
	
	public static class FindFPYanJiuZLData {
		final FPYanjiuZLBean owner;
		
		public FindFPYanJiuZLData(FPYanjiuZLBean owner){
			this.owner=owner;
			result=null;
		}
		/**
		 * Package-private, so code in this package can assign it directly without going through
		 * setResult.
		 */
		ArrayList<ResultFPYanJiu> result;
		
		public ArrayList<ResultFPYanJiu> getResult() {
			return result;
		}
		
		public void setResult(ArrayList<ResultFPYanJiu> result){
			this.result=result;
		}
	}
	
	
	public static class ResultFPYanJiu{
		final FPYanjiuZLBean owner;
		public ResultFPYanJiu(FPYanjiuZLBean owner){
			this.owner=owner;
			FPZLMC="";
			FP_MC="";
			FPZLDM="";
		}
		/**
		 * 发票种类
		 */
		private String FPZLMC;
		/**
		 * 发票名称
		 */
		private String FP_MC;
		/**
		 * 发票种类代码
		 */
		private String FPZLDM;
		public String getFPZLDM() {
			return FPZLDM;
		}
		public String getFPZLMC() {
			return FPZLMC;
		}
		public String getFP_MC() {
			return FP_MC;
		}
		public void setFPZLDM(String fPZLDM) {
			FPZLDM = fPZLDM;
		}
		public void setFPZLMC(String fPZLMC) {
			FPZLMC = fPZLMC;
		}
		public void setFP_MC(String fP_MC) {
			FP_MC = fP_MC;
		}
	}
}
