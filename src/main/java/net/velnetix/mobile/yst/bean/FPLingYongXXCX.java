/*
 * Wraps invoice records in a BaseBean subclass: one Data holds the list MX of Result rows, each
 * keeping type, code, count, amount, issue date range, number range and application id as strings.
 * Data and Result have package access and are non-static inner classes, so code outside this
 * package can call getData but can't name the returned type, and new rows need an enclosing
 * FPLingYongXXCX.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FPLingYongXXCX extends BaseBean implements Serializable{
	
	/** serialVersionUID */
	private static final long serialVersionUID = 6723364261146277052L;
	
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	class Data implements Serializable {

		/**
		 * The list is stored under MX but reached through getResult and setResult; it is null
		 * until set.
		 */
		private ArrayList<Result> MX;

		public ArrayList<Result> getResult() {
			return MX;
		}

		public void setResult(ArrayList<Result> result) {
			this.MX = result;
		}
	}

	class Result implements Serializable {

		/** 主发票份数 */
		private String BS;
		/** 主发票种类代码 */
		private String FPZL_DM;
		/** 主发票种类名称 */
		private String FPZL_MC;
		/** 主发票代码 */
		private String FP_DM;
		/** 主发票名称 */
		private String FP_MC;
		/** 主发票份数 */
		private String FS;
		/** 主发票金额 */
		private String JE;
		/** 开票开始日期 */
		private String KPRQ_Q;
		/** 开票结束日期 */
		private String KPRQ_Z;
		/** 主发票顺序号 */
		private String ORDER_;
		/** 起始号码 */
		private String QSHM;
		/** 业务申请ID */
		private String YWSQ_ID;
		/** 终止号码 */
		private String ZZHM;

		public String getBS() {
			return BS;
		}

		public String getFPZL_DM() {
			return FPZL_DM;
		}

		public String getFPZL_MC() {
			return FPZL_MC;
		}

		public String getFP_DM() {
			return FP_DM;
		}

		public String getFP_MC() {
			return FP_MC;
		}

		/**
		 * FS sits beside BS with the same annotation; the class keeps them apart and never copies
		 * one into the other.
		 */
		public String getFS() {
			return FS;
		}

		public String getJE() {
			return JE;
		}

		public String getKPRQ_Q() {
			return KPRQ_Q;
		}

		/**
		 * Both ends of the date range come back as raw strings; nothing here checks their format
		 * or that KPRQ_Q is not after KPRQ_Z.
		 */
		public String getKPRQ_Z() {
			return KPRQ_Z;
		}

		public String getORDER_() {
			return ORDER_;
		}

		/**
		 * Numbers are kept as text, so a value like "00012345" keeps its leading zeros; no check
		 * ties QSHM to ZZHM.
		 */
		public String getQSHM() {
			return QSHM;
		}

		public String getYWSQ_ID() {
			return YWSQ_ID;
		}

		public String getZZHM() {
			return ZZHM;
		}

		public void setBS(String bS) {
			BS = bS;
		}

		public void setFPZL_DM(String fPZL_DM) {
			FPZL_DM = fPZL_DM;
		}

		public void setFPZL_MC(String fPZL_MC) {
			FPZL_MC = fPZL_MC;
		}

		public void setFP_DM(String fP_DM) {
			FP_DM = fP_DM;
		}

		public void setFP_MC(String fP_MC) {
			FP_MC = fP_MC;
		}

		public void setFS(String fS) {
			FS = fS;
		}

		public void setJE(String jE) {
			JE = jE;
		}

		public void setKPRQ_Q(String kPRQ_Q) {
			KPRQ_Q = kPRQ_Q;
		}

		public void setKPRQ_Z(String kPRQ_Z) {
			KPRQ_Z = kPRQ_Z;
		}

		public void setORDER_(String oRDER_) {
			ORDER_ = oRDER_;
		}

		public void setQSHM(String qSHM) {
			QSHM = qSHM;
		}

		public void setYWSQ_ID(String yWSQ_ID) {
			YWSQ_ID = yWSQ_ID;
		}

		public void setZZHM(String zZHM) {
			ZZHM = zZHM;
		}
	}
}
