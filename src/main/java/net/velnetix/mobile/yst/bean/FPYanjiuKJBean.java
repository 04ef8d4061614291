/*
 * Holds a response whose data wraps a list of ResultFPYanJiu entries, each pairing an
 * invoice-issue status name with its code. Both nested classes are built with a reference to the
 * outer bean. The list starts null and each entry's two strings start empty.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FPYanjiuKJBean extends  BaseBean{
	private static final long serialVersionUID = 2210440568759609329L;
	private FindFPYanJiuData data;
	
	public FindFPYanJiuData getData() {
		return data;
	}
	public void setData(FindFPYanJiuData data) {
		this.data = data;
	}
	
	public static class FindFPYanJiuData {
		final FPYanjiuKJBean owner;
		
		/**
		 * Sets result to null explicitly, so getResult returns null rather than an empty list
		 * until setResult supplies one.
		 */
		public FindFPYanJiuData(FPYanjiuKJBean owner){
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
		final FPYanjiuKJBean owner;
		public ResultFPYanJiu(FPYanjiuKJBean owner){
			this.owner=owner;
			FPKJQKMC="";
			FPKJQK_DM="";
		}
		/**
		 * 发票开具情况
		 */
		private String FPKJQKMC;
		/**
		 * 发票开具情况代码
		 */
		private String FPKJQK_DM;
		
		public String getFPKJQKMC() {
			return FPKJQKMC;
		}
		public String getFPKJQK_DM() {
			return FPKJQK_DM;
		}
		public void setFPKJQKMC(String fPKJQKMC) {
			FPKJQKMC = fPKJQKMC;
		}
		public void setFPKJQK_DM(String fPKJQK_DM) {
			FPKJQK_DM = fPKJQK_DM;
		}
		
	}
}
