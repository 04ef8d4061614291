/*
 * Holds invoice-type rows in a BaseBean subclass: FindFPLingYongZLData keeps a list of
 * ResultFPLingYong, and each row carries FPZL_DM, FPZLMC, FPME, BS, JE and limits such as the
 * current invoicing limit, the monthly maximum and the remaining purchase count. Every row field
 * starts as "" rather than null.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FPLingYongZLBean extends BaseBean {
	private static final long serialVersionUID = 2210440568759609329L;

	private FindFPLingYongZLData data;

	public FindFPLingYongZLData getData() {
		return data;
	}

	public void setData(FindFPLingYongZLData data) {
		this.data = data;
	}

	public class FindFPLingYongZLData {
		ArrayList<ResultFPLingYong> result;

		/**
		 * Setting result to null, as the default would, means getResult returns null until
		 * setResult runs, so callers must check before iterating.
		 */
		public FindFPLingYongZLData() {
			result = null;
		}

		public ArrayList<ResultFPLingYong> getResult() {
			return result;
		}

		public void setResult(ArrayList<ResultFPLingYong> result) {
			this.result = result;
		}
	}

	public class ResultFPLingYong {

		/** 当前纳税人可开票限额 */
		private String DFFPZGKPXE;
		private String FPME;
		private String FPZLMC;
		private String FPZL_DM;
		private String MCZGGPSL;
		/** 剩余可购票数量 */
		private String CPZGSL;
		/** 每月最高购票数量 */
		private String MYZGGPSL;

		private String BS;
		private String JE;

		/**
		 * Empty strings keep getters from returning null, but "" is not a number:
		 * Integer.parseInt("") throws NumberFormatException, so code reading counts such as CPZGSL
		 * must handle "" first.
		 */
		public ResultFPLingYong() {
			this.DFFPZGKPXE = "";
			this.FPME = "";
			this.FPZLMC = "";
			this.FPZL_DM = "";
			this.MCZGGPSL = "";
			this.CPZGSL = "";
			this.MYZGGPSL = "";
			this.BS = "";
			this.JE = "";
		}

		public String getBS() {
			return BS;
		}

		public String getCPZGSL() {
			return CPZGSL;
		}

		public String getDFFPZGKPXE() {
			return DFFPZGKPXE;
		}

		public String getFPME() {
			return FPME;
		}

		public String getFPZLMC() {
			return FPZLMC;
		}

		public String getFPZL_DM() {
			return FPZL_DM;
		}

		public String getJE() {
			return JE;
		}

		public String getMCZGGPSL() {
			return MCZGGPSL;
		}

		public String getMYZGGPSL() {
			return MYZGGPSL;
		}

		public void setBS(String bS) {
			BS = bS;
		}

		public void setCPZGSL(String cPZGSL) {
			CPZGSL = cPZGSL;
		}

		public void setDFFPZGKPXE(String dFFPZGKPXE) {
			DFFPZGKPXE = dFFPZGKPXE;
		}

		public void setFPME(String fPME) {
			FPME = fPME;
		}

		public void setFPZLMC(String fPZLMC) {
			FPZLMC = fPZLMC;
		}

		public void setFPZL_DM(String fPZL_DM) {
			FPZL_DM = fPZL_DM;
		}

		public void setJE(String jE) {
			JE = jE;
		}

		public void setMCZGGPSL(String mCZGGPSL) {
			MCZGGPSL = mCZGGPSL;
		}

		public void setMYZGGPSL(String mYZGGPSL) {
			MYZGGPSL = mYZGGPSL;
		}
	}
}
