/*
 * Wraps a list of its own inner SaveData rows, each a set of String fields that start as strings
 * instead of null. Inside this class the member type SaveData hides the top-level SaveData of the
 * same package. As a result, saveList holds SaveDataBean.SaveData items, and the two types cannot
 * be swapped for each other.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

public class SaveDataBean {
	
	/**
	 * Package-private and null until setSaveList runs; the getter returns this same list, not a
	 * copy.
	 */
	ArrayList<SaveData> saveList;

	public ArrayList<SaveData> getSaveList() {
		return saveList;
	}

	public void setSaveList(ArrayList<SaveData> saveList) {
		this.saveList = saveList;
	}

	public class SaveData {
		
	    private String FPZL_DM;//发票种类代码
	    private String GPFS;//购票方式
	    private String CZLX;//操作类型
	    private String MYGPSL;//每月购票数量
	    private String MCGPSL;//每次购票数量
	    private String CPZGSL;
	    private String FPDM_MC;//发票代码名称
	    private String GPFS_MC;//购票方式名称
	    private String ORDER_;
	    private String ZGXE;
		
		/**
		 * Gives every field a non-null start value, all empty except CZLX, which is "0". A new row
		 * read back before any setter therefore reports CZLX as "0" and "" from every other
		 * getter.
		 */
		public SaveData() {
			FPZL_DM = "";
			GPFS = "";
			CZLX = "0";
			MYGPSL = "";
			MCGPSL = "";
			CPZGSL = "";
			FPDM_MC = "";
			GPFS_MC = "";
			ORDER_ = "";
			ZGXE = "";
		}
		public String getCPZGSL() {
			return CPZGSL;
		}
		public String getCZLX() {
			return CZLX;
		}
		public String getFPDM_MC() {
			return FPDM_MC;
		}
		public String getFPZL_DM() {
			return FPZL_DM;
		}
		public String getGPFS() {
			return GPFS;
		}
		public String getGPFS_MC() {
			return GPFS_MC;
		}
		public String getMCGPSL() {
			return MCGPSL;
		}
		public String getMYGPSL() {
			return MYGPSL;
		}
		public String getORDER_() {
			return ORDER_;
		}
		public String getZGXE() {
			return ZGXE;
		}
		public void setCPZGSL(String cPZGSL) {
			CPZGSL = cPZGSL;
		}
		public void setCZLX(String cZLX) {
			CZLX = cZLX;
		}
		public void setFPDM_MC(String fPDM_MC) {
			FPDM_MC = fPDM_MC;
		}
		public void setFPZL_DM(String fPZL_DM) {
			FPZL_DM = fPZL_DM;
		}
		public void setGPFS(String gPFS) {
			GPFS = gPFS;
		}
		public void setGPFS_MC(String gPFS_MC) {
			GPFS_MC = gPFS_MC;
		}
		public void setMCGPSL(String mCGPSL) {
			MCGPSL = mCGPSL;
		}
		public void setMYGPSL(String mYGPSL) {
			MYGPSL = mYGPSL;
		}
		public void setORDER_(String oRDER_) {
			ORDER_ = oRDER_;
		}
		public void setZGXE(String zGXE) {
			ZGXE = zGXE;
		}
		
	}
	
}
