/*
 * Holds a save request for one taxpayer. It has header strings for taxpayer name and ID, operation
 * type, applicant, application date, tax authority and business code, plus a list of Mx detail
 * rows. Each Mx row carries one invoice range: kind, code, copies, amount, tax, start and end
 * numbers, issue-date span and an order value. Every value is a string stored exactly as passed,
 * with no parsing or checking, so the caller that fills the bean must format amounts and dates.
 * Each Mx row is built with a reference to the list object it belongs to.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FPYanJiuMessageXGMOneSaveList {
	
	/**
	 * 纳税人名称
	 */
	private String NSRMC;
	/**
	 * 纳税人识别号
	 */
	private String NSRSBH;
	/**
	 * 操作类型
	 */
	private String OPRT_TYPE;
	/**
	 * 申请人
	 */
	private String SQR;
	/**
	 * 申请日期
	 */
	private String SQRQ;
	/**
	 * 税务机关
	 */
	private String SWJG_DM;
	/**
	 * 业务代码
	 */
	private String YWDM;
	
	/**
	 * Detail rows. No constructor creates this list, so it stays null until setMx is called, and
	 * callers must check for null before iterating.
	 */
	private ArrayList<Mx> mx;

	public ArrayList<Mx> getMx() {
		return mx;
	}

	public String getNSRMC() {
		return NSRMC;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public String getOPRT_TYPE() {
		return OPRT_TYPE;
	}

	public String getSQR() {
		return SQR;
	}

	public String getSQRQ() {
		return SQRQ;
	}

	public String getSWJG_DM() {
		return SWJG_DM;
	}

	public String getYWDM() {
		return YWDM;
	}

	/**
	 * Keeps the caller's list reference itself rather than a copy, so later changes to that list
	 * show through getMx.
	 */
	public void setMx(ArrayList<Mx> mx) {
		this.mx = mx;
	}

	public void setNSRMC(String nSRMC) {
		NSRMC = nSRMC;
	}

	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	public void setOPRT_TYPE(String oPRT_TYPE) {
		OPRT_TYPE = oPRT_TYPE;
	}

	public void setSQR(String sQR) {
		SQR = sQR;
	}

	public void setSQRQ(String sQRQ) {
		SQRQ = sQRQ;
	}

	public void setSWJG_DM(String sWJG_DM) {
		SWJG_DM = sWJG_DM;
	}

	public void setYWDM(String yWDM) {
		YWDM = yWDM;
	}


	/**
	 * A single detail row. Its constructor sets only owner, so all eleven text fields start null
	 * until their setters run.
	 */
	public static class Mx  implements Serializable {

		private static final long serialVersionUID = -5620081334419655169L;

		/**
		 * Marked transient, so Java serialization skips this back-reference, and a deserialized
		 * row has owner null.
		 */
		transient final FPYanJiuMessageXGMOneSaveList owner;

		public Mx(FPYanJiuMessageXGMOneSaveList owner) {
			this.owner = owner;
		}

		/**
		 * 发票开具情况
		 */
		private String FPKJQK;
		/**
		 * 发票种类
		 */
		private String FPZL_DM;
		/**
		 * 发票代码
		 */
		private String FP_DM;
		/**
		 * 份数
		 */
		private String FS;
		/**
		 * 金额
		 */
		private String JE;
		/**
		 * 开票日期起
		 */
		private String KPRQ_Q;
		/**
		 * 开票日期止
		 */
		private String KPRQ_Z;
		/**
		 * 顺序
		 */
		private String ORDER_;
		/**
		 * 起始号码
		 */
		private String QSHM;
		/**
		 * 税额
		 */
		private String SE;
		/**
		 * 终止号码
		 */
		private String ZZHM;

		public String getFPKJQK() {
			return FPKJQK;
		}

		public String getFPZL_DM() {
			return FPZL_DM;
		}

		public String getFP_DM() {
			return FP_DM;
		}

		public String getFS() {
			return FS;
		}

		public String getJE() {
			return JE;
		}

		public String getKPRQ_Q() {
			return KPRQ_Q;
		}

		public String getKPRQ_Z() {
			return KPRQ_Z;
		}

		public String getORDER_() {
			return ORDER_;
		}

		public String getQSHM() {
			return QSHM;
		}

		public String getSE() {
			return SE;
		}

		public String getZZHM() {
			return ZZHM;
		}

		public void setFPKJQK(String fPKJQK) {
			FPKJQK = fPKJQK;
		}

		public void setFPZL_DM(String fPZL_DM) {
			FPZL_DM = fPZL_DM;
		}

		public void setFP_DM(String fP_DM) {
			FP_DM = fP_DM;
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

		public void setSE(String sE) {
			SE = sE;
		}

		public void setZZHM(String zZHM) {
			ZZHM = zZHM;
		}

	}

}
