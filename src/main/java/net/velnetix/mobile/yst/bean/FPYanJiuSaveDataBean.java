/*
 * Collects invoice rows to save. Each SaveData holds a name, code, copies, number range, issue
 * status, issue-date span, amount, tax and order, all as strings. The wrapper only holds the list
 * reference. Each row starts with every field set to an empty string, so its getters return empty
 * text rather than null until a setter runs.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

public class FPYanJiuSaveDataBean {
	
	/**
	 * Package-private and never initialized here, so it is null until setSaveList is called or
	 * same-package code assigns it.
	 */
	ArrayList<SaveData> saveList;

	public ArrayList<SaveData> getSaveList() {
		return saveList;
	}

	public void setSaveList(ArrayList<SaveData> saveList) {
		this.saveList = saveList;
	}

	public static class SaveData{
		
		final FPYanJiuSaveDataBean owner;
		private String fpname;
		private String fpdm_mc;
		private String fs;
		private String qshm;
		private String zzhm;
		private String fpkjqk;
		private String kprqq;
		private String kprqz;
		private String je;
		private String se;
		private String order;
		
		/**
		 * Stores the wrapper in owner and sets all eleven text fields to empty strings, so a row
		 * that is only partly filled still returns non-null values from every getter.
		 */
		public SaveData(FPYanJiuSaveDataBean owner){
			this.owner=owner;
			fpname="";
			fpdm_mc="";
			fs="";
			qshm="";
			zzhm="";
			fpkjqk="";
			kprqq="";
			kprqz="";
			je="";
			se="";
			order="";
		}
		
		public String getFpdm_mc() {
			return fpdm_mc;
		}
		public String getFpkjqk() {
			return fpkjqk;
		}
		public String getFpname() {
			return fpname;
		}
		public String getFs() {
			return fs;
		}
		public String getJe() {
			return je;
		}
		public String getKprqq() {
			return kprqq;
		}
		public String getKprqz() {
			return kprqz;
		}
		public String getOrder() {
			return order;
		}
		public String getQshm() {
			return qshm;
		}
		public String getSe() {
			return se;
		}
		public String getZzhm() {
			return zzhm;
		}
		public void setFpdm_mc(String fpdm_mc) {
			this.fpdm_mc = fpdm_mc;
		}
		public void setFpkjqk(String fpkjqk) {
			this.fpkjqk = fpkjqk;
		}
		public void setFpname(String fpname) {
			this.fpname = fpname;
		}
		public void setFs(String fs) {
			this.fs = fs;
		}
		public void setJe(String je) {
			this.je = je;
		}
		public void setKprqq(String kprqq) {
			this.kprqq = kprqq;
		}
		public void setKprqz(String kprqz) {
			this.kprqz = kprqz;
		}
		public void setOrder(String order) {
			this.order = order;
		}
		public void setQshm(String qshm) {
			this.qshm = qshm;
		}
		public void setSe(String se) {
			this.se = se;
		}
		public void setZzhm(String zzhm) {
			this.zzhm = zzhm;
		}

	}
}
