/*
 * Holds one ReceiptCodeBean under data on a BaseBean subclass. That bean in turn holds two lists:
 * MX of ReceiptMX rows and YWZBXX of ReceiptYWZBXX rows. Each row type is a flat set of String
 * fields, thirteen and seventeen, with accessors that store and return values unchanged. All three
 * nested types are non-static inner classes, so they form a chain in which a ReceiptMX needs a
 * ReceiptCodeBean, which needs a ReceiptCodeBeanList. Nothing here fills, sorts or validates the
 * lists.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class ReceiptCodeBeanList extends BaseBean {

	private static final long serialVersionUID = 8999826121835184115L;
	private ReceiptCodeBean data;
	/**
	 * Returns null until setData is called, so callers that reach MX or YWZBXX through it must
	 * check for null first.
	 */
	public ReceiptCodeBean getData() {
		return data;
	}
	public void setData(ReceiptCodeBean data) {
		this.data = data;
	}

	/**
	 * Construction chain, traced: ReceiptCodeBeanList l = new ReceiptCodeBeanList();
	 * ReceiptCodeBean b = l.new ReceiptCodeBean(); ReceiptMX m = b.new ReceiptMX(); each step
	 * keeps a reference to the one before.
	 */
	public class ReceiptCodeBean {
		private ArrayList<ReceiptMX> MX;
		private ArrayList<ReceiptYWZBXX> YWZBXX;
		
		/**
		 * Both list getters return the stored lists themselves, so edits made through them change
		 * this bean; either list may be null independently of the other.
		 */
		public ArrayList<ReceiptMX> getMX() {
			return MX;
		}
		public ArrayList<ReceiptYWZBXX> getYWZBXX() {
			return YWZBXX;
		}
		public void setMX(ArrayList<ReceiptMX> mX) {
			MX = mX;
		}
		public void setYWZBXX(ArrayList<ReceiptYWZBXX> yWZBXX) {
			YWZBXX = yWZBXX;
		}

		/**
		 * Every field is a String and no parsing happens here, so values stay exactly as set and
		 * any arithmetic or comparison needs the caller to convert first.
		 */
		public class ReceiptMX {
			private String BS;
			private String FPZL_DM;
			private String FPZL_MC;
			private String FP_DM;
			private String FP_MC;
			private String FS;
			private String JE;
			private String KPRQ_Q;
			private String KPRQ_Z;
			private String ORDER_;
			private String QSHM;
			/**
			 * YWSQ_ID also appears in ReceiptYWZBXX; nothing in these classes links rows of the
			 * two lists, so any matching by that value is left to the caller.
			 */
			private String YWSQ_ID;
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

		/**
		 * Same inner-class rule as ReceiptMX: create it with b.new ReceiptYWZBXX() on an existing
		 * ReceiptCodeBean b.
		 */
		public class ReceiptYWZBXX {
			private String FSBZ;
			private String FSRMC;
			private String FSRZH;
			private String FSSJ;
			/**
			 * FSSJ and FSSJ0 are independent fields, so setting one leaves the other unchanged;
			 * the same holds for SQRQ and SQRQ0.
			 */
			private String FSSJ0;
			private String GPRDH;
			private String GPRMC;
			private String GPRSFZH;
			private String HXBZ;
			private String NSRDZDAH;
			private String NSRMC;
			private String NSRSBH;
			private String SEQ;
			private String SQRQ;
			private String SQRQ0;
			private String SWJG_DM;
			private String YWSQ_ID;

			/**
			 * Does nothing beyond the default constructor. As an inner-class constructor it still
			 * takes the enclosing ReceiptCodeBean implicitly, so it cannot be called without one.
			 */
			public ReceiptYWZBXX() {
			}

			public String getFSBZ() {
				return FSBZ;
			}

			public String getFSRMC() {
				return FSRMC;
			}

			public String getFSRZH() {
				return FSRZH;
			}

			public String getFSSJ() {
				return FSSJ;
			}

			public String getFSSJ0() {
				return FSSJ0;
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

			public String getHXBZ() {
				return HXBZ;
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

			public String getSEQ() {
				return SEQ;
			}

			public String getSQRQ() {
				return SQRQ;
			}

			public String getSQRQ0() {
				return SQRQ0;
			}

			public String getSWJG_DM() {
				return SWJG_DM;
			}

			public String getYWSQ_ID() {
				return YWSQ_ID;
			}

			public void setFSBZ(String fSBZ) {
				FSBZ = fSBZ;
			}

			public void setFSRMC(String fSRMC) {
				FSRMC = fSRMC;
			}

			public void setFSRZH(String fSRZH) {
				FSRZH = fSRZH;
			}

			public void setFSSJ(String fSSJ) {
				FSSJ = fSSJ;
			}

			public void setFSSJ0(String fSSJ0) {
				FSSJ0 = fSSJ0;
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

			public void setHXBZ(String hXBZ) {
				HXBZ = hXBZ;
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

			public void setSEQ(String sEQ) {
				SEQ = sEQ;
			}

			public void setSQRQ(String sQRQ) {
				SQRQ = sQRQ;
			}

			public void setSQRQ0(String sQRQ0) {
				SQRQ0 = sQRQ0;
			}

			public void setSWJG_DM(String sWJG_DM) {
				SWJG_DM = sWJG_DM;
			}

			public void setYWSQ_ID(String yWSQ_ID) {
				YWSQ_ID = yWSQ_ID;
			}
		}
	}
}
