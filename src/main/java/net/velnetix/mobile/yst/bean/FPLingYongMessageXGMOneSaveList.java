/*
 * Groups header strings such as FSD_DM, NSRSBH, SQRQ and YWDM with a list MX of Mx entries, each
 * describing one invoice line by type, code, name, count, amount and order. Every field is a
 * String or list reference that starts null and is stored as given, with no checks or conversion.
 * Mx is a non-static inner class, so entries are created through an existing outer object.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发票领用信息类
 * */
public class FPLingYongMessageXGMOneSaveList implements Serializable {
	private String FSD_DM;
	private String GPRDH;
	private String GPRMC;
	private String GPRSFZH;
	/** 具体的领用信息 */
	private ArrayList<Mx> MX;
	private String NSRDZDAH;
	private String NSRMC;
	private String NSRSBH;
	private String OPRT_TYPE;
	private String SQRQ;
	private String SWJG_DM;
	private String YWDM;
	public String getFSD_DM() {
		return FSD_DM;
	}
	public String getGPRDH() {
		return GPRDH;
	}
	public String getGPRMC() {
		return GPRMC;
	}
	public String getGPRSFZH() {
		return GPRSFZH;
	}
	/**
	 * Returns the stored list itself, so adding to or removing from it changes this object; it is
	 * null until setMX is called.
	 */
	public ArrayList<Mx> getMX() {
		return MX;
	}
	public String getNSRDZDAH() {
		return NSRDZDAH;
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
	public String getSQRQ() {
		return SQRQ;
	}
	public String getSWJG_DM() {
		return SWJG_DM;
	}
	public String getYWDM() {
		return YWDM;
	}
	public void setFSD_DM(String fSD_DM) {
		FSD_DM = fSD_DM;
	}
	public void setGPRDH(String gPRDH) {
		GPRDH = gPRDH;
	}
	public void setGPRMC(String gPRMC) {
		GPRMC = gPRMC;
	}
	public void setGPRSFZH(String gPRSFZH) {
		GPRSFZH = gPRSFZH;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes by the caller show up
	 * here.
	 */
	public void setMX(ArrayList<Mx> mX) {
		MX = mX;
	}
	public void setNSRDZDAH(String nSRDZDAH) {
		NSRDZDAH = nSRDZDAH;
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
	 * Being an inner class, each Mx holds a reference to its enclosing object, so serializing an
	 * Mx also writes that FPLingYongMessageXGMOneSaveList and its header fields.
	 */
	public class Mx implements Serializable{

		/** serialVersionUID */
		private static final long serialVersionUID = -5620081334419655169L;

		/** 主分发票份数 */
		private String BS;
		/** 主发票种类代码 */
		private String FPZL_DM;
		/** 主发票种类名称 */
		private String FPZL_MC;
		/** 主发票代码 */
		private String FP_DM;
		/** 主发票名称 */
		private String FP_MC;
		/** 主发票金额  */
		private String JE;
		/** 主发票顺序号 */
		private String ORDER_;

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
		 * The amount stays text; sums or comparisons must parse it, and null means it was never
		 * set.
		 */
		public String getJE() {
			return JE;
		}

		public String getORDER_() {
			return ORDER_;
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

		public void setJE(String jE) {
			JE = jE;
		}

		public void setORDER_(String oRDER_) {
			ORDER_ = oRDER_;
		}
	}
}
