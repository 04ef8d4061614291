/*
 * Serializable bean pairing a header object and a list of Body rows with top-level identifier
 * strings, set and read only through plain accessors. Every field starts null, and no accessor
 * checks or converts values; the list getter returns the stored list itself. HEAD here also
 * carries NRSZG_DM, YGZNSRLX_DM and its own isPrint, which MessageList keeps at top level. HEAD
 * and Body are inner classes, so instances must be created from an existing MessageScaleTaxList,
 * for example tax.new Body().
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class MessageScaleTaxList extends BaseBean {
	private static final long serialVersionUID = -8911248646280501064L;

	private String isPrint;
	private String sid;
	private HEAD HEAD;
	private String SBBXH;
	private String NSRSBH;
	private String SBBZL_DM;
	private String SSSQ_Q;
	private String SSSQ_Z;
	private String BEANID;
	private String APPTYPE;
	private String DJXH;
	private String JKDZ;

	/**
	 * Header record whose DJXH, NSRSBH, SBBXH, SBBZL_DM, SSSQ_Q and SSSQ_Z are independent of the
	 * same-named outer fields, so both must be set if both are read. Because HEAD is inner, a
	 * serialized HEAD carries its enclosing MessageScaleTaxList with it.
	 */
	public class HEAD implements Serializable {
		/**
		 * This equals MessageList.HEAD's value, but the two are different classes, so the shared
		 * number does not let one be read as the other.
		 */
		private static final long serialVersionUID = -1434086534585139827L;

		private String NRSZG_DM;
		/**
		 * Unlike MessageList.YGZNSRLX_DM, this one has no default and stays null until set.
		 */
		private String YGZNSRLX_DM;
		private String DJZCLX_DM;
		private String DJXH;
		private String NSRSBH;
		private String KHYH;
		private String DHHM;
		private String HY_DM;
		private String NSRMC;
		private String SBBXH;
		private String SBBZL_DM;
		private String SBBZT;
		private String SCJYDZ;
		private String SSSQ_Q;
		private String SSSQ_Z;
		private String TBRQ;
		private String YHZH;
		private String YJSE;
		private String YZLC;
		private String ZCDZ;
		private String ZDJSBZ;
		/**
		 * This is separate from the outer isPrint, so getIsPrint on the header and on the list can
		 * return different values.
		 */
		private String isPrint;

		public String getNRSZG_DM() {
			return NRSZG_DM;
		}

		public void setNRSZG_DM(String nRSZG_DM) {
			NRSZG_DM = nRSZG_DM;
		}

		public String getYGZNSRLX_DM() {
			return YGZNSRLX_DM;
		}

		public void setYGZNSRLX_DM(String ygzNsrlxDm) {
			this.YGZNSRLX_DM = ygzNsrlxDm;
		}

		public String getIsPrint() {
			return isPrint;
		}

		public void setIsPrint(String isPrint) {
			this.isPrint = isPrint;
		}

		public String getDHHM() {
			return DHHM;
		}

		public void setDHHM(String dHHM) {
			DHHM = dHHM;
		}

		public String getDJXH() {
			return DJXH;
		}

		public void setDJXH(String dJXH) {
			DJXH = dJXH;
		}

		public String getDJZCLX_DM() {
			return DJZCLX_DM;
		}

		public void setDJZCLX_DM(String dJZCLX_DM) {
			DJZCLX_DM = dJZCLX_DM;
		}

		public String getHY_DM() {
			return HY_DM;
		}

		public void setHY_DM(String hY_DM) {
			HY_DM = hY_DM;
		}

		public String getKHYH() {
			return KHYH;
		}

		public void setKHYH(String kHYH) {
			KHYH = kHYH;
		}

		public String getNSRMC() {
			return NSRMC;
		}

		public void setNSRMC(String nSRMC) {
			NSRMC = nSRMC;
		}

		public String getNSRSBH() {
			return NSRSBH;
		}

		public void setNSRSBH(String nSRSBH) {
			NSRSBH = nSRSBH;
		}

		public String getSBBXH() {
			return SBBXH;
		}

		public void setSBBXH(String sBBXH) {
			SBBXH = sBBXH;
		}

		public String getSBBZL_DM() {
			return SBBZL_DM;
		}

		public void setSBBZL_DM(String sBBZL_DM) {
			SBBZL_DM = sBBZL_DM;
		}

		public String getSBBZT() {
			return SBBZT;
		}

		public void setSBBZT(String sBBZT) {
			SBBZT = sBBZT;
		}

		public String getSCJYDZ() {
			return SCJYDZ;
		}

		public void setSCJYDZ(String sCJYDZ) {
			SCJYDZ = sCJYDZ;
		}

		public String getSSSQ_Q() {
			return SSSQ_Q;
		}

		public void setSSSQ_Q(String sSSQ_Q) {
			SSSQ_Q = sSSQ_Q;
		}

		public String getSSSQ_Z() {
			return SSSQ_Z;
		}

		public void setSSSQ_Z(String sSSQ_Z) {
			SSSQ_Z = sSSQ_Z;
		}

		public String getTBRQ() {
			return TBRQ;
		}

		public void setTBRQ(String tBRQ) {
			TBRQ = tBRQ;
		}

		public String getYHZH() {
			return YHZH;
		}

		public void setYHZH(String yHZH) {
			YHZH = yHZH;
		}

		public String getYJSE() {
			return YJSE;
		}

		public void setYJSE(String yJSE) {
			YJSE = yJSE;
		}

		public String getYZLC() {
			return YZLC;
		}

		public void setYZLC(String yZLC) {
			YZLC = yZLC;
		}

		public String getZCDZ() {
			return ZCDZ;
		}

		public void setZCDZ(String zCDZ) {
			ZCDZ = zCDZ;
		}

		public String getZDJSBZ() {
			return ZDJSBZ;
		}

		public void setZDJSBZ(String zDJSBZ) {
			ZDJSBZ = zDJSBZ;
		}

	}

	class LJS {
	}

	/**
	 * One row of BODY. LM, COL1 to COL5, HC and XZDM hold row values, while the fields below
	 * repeat identifiers also found on HEAD (and, except TBRQ, on the outer bean), again as
	 * independent copies.
	 */
	public class Body implements Serializable {
		private static final long serialVersionUID = 5533815532245873625L;
		private String LM;
		private String COL1;
		private String COL2;
		private String COL3;
		private String COL4;
		private String COL5;
		private String HC;
		private String XZDM;

		/**
		 * These five are per-row copies. Nothing fills them from the outer bean or from HEAD, so
		 * each row must be set on its own.
		 */
		private String NSRSBH;
		private String SBBXH;
		private String SSSQ_Q;
		private String SSSQ_Z;
		private String TBRQ;

		public String getLM() {
			return LM;
		}

		public void setLM(String lM) {
			LM = lM;
		}

		public String getCOL1() {
			return COL1;
		}

		public void setCOL1(String col1) {
			COL1 = col1;
		}

		public String getCOL2() {
			return COL2;
		}

		public void setCOL2(String col2) {
			COL2 = col2;
		}

		public String getCOL3() {
			return COL3;
		}

		public void setCOL3(String col3) {
			COL3 = col3;
		}

		public String getCOL4() {
			return COL4;
		}

		public void setCOL4(String col4) {
			COL4 = col4;
		}

		public String getCOL5() {
			return COL5;
		}

		public void setCOL5(String col5) {
			COL5 = col5;
		}

		public String getHC() {
			return HC;
		}

		public void setHC(String hc) {
			HC = hc;
		}

		public String getXZDM() {
			return XZDM;
		}

		public void setXZDM(String xZDM) {
			XZDM = xZDM;
		}

		public String getNSRSBH() {
			return NSRSBH;
		}

		public void setNSRSBH(String nSRSBH) {
			NSRSBH = nSRSBH;
		}

		public String getSBBXH() {
			return SBBXH;
		}

		public void setSBBXH(String sBBXH) {
			SBBXH = sBBXH;
		}

		public String getSSSQ_Q() {
			return SSSQ_Q;
		}

		public void setSSSQ_Q(String sSSQ_Q) {
			SSSQ_Q = sSSQ_Q;
		}

		public String getSSSQ_Z() {
			return SSSQ_Z;
		}

		public void setSSSQ_Z(String sSSQ_Z) {
			SSSQ_Z = sSSQ_Z;
		}

		public String getTBRQ() {
			return TBRQ;
		}

		public void setTBRQ(String tBRQ) {
			TBRQ = tBRQ;
		}

	}

	/**
	 * Holds this class's own Body rows, not MessageBody. It stays null until setBODY stores a
	 * list, and getBODY hands back that same list.
	 */
	private ArrayList<Body> BODY;

	public ArrayList<Body> getBODY() {
		return BODY;
	}

	public void setBODY(ArrayList<Body> body) {
		BODY = body;
	}

	public String getIsPrint() {
		return isPrint;
	}

	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}

	public HEAD getHEAD() {
		return HEAD;
	}

	/**
	 * The parameter shares the field's name and shadows it, so the assignment must go through
	 * this; without it the field would never change.
	 */
	public void setHEAD(HEAD HEAD) {
		this.HEAD = HEAD;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getSBBXH() {
		return SBBXH;
	}

	public void setSBBXH(String sBBXH) {
		SBBXH = sBBXH;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	public String getSBBZL_DM() {
		return SBBZL_DM;
	}

	public void setSBBZL_DM(String sBBZL_DM) {
		SBBZL_DM = sBBZL_DM;
	}

	public String getSSSQ_Q() {
		return SSSQ_Q;
	}

	public void setSSSQ_Q(String sSSQ_Q) {
		SSSQ_Q = sSSQ_Q;
	}

	public String getSSSQ_Z() {
		return SSSQ_Z;
	}

	public void setSSSQ_Z(String sSSQ_Z) {
		SSSQ_Z = sSSQ_Z;
	}

	public String getBEANID() {
		return BEANID;
	}

	public void setBEANID(String bEANID) {
		BEANID = bEANID;
	}

	public String getAPPTYPE() {
		return APPTYPE;
	}

	public void setAPPTYPE(String aPPTYPE) {
		APPTYPE = aPPTYPE;
	}

	public String getDJXH() {
		return DJXH;
	}

	public void setDJXH(String dJXH) {
		DJXH = dJXH;
	}

	public String getJKDZ() {
		return JKDZ;
	}

	/**
	 * JKDZ exists only at this top level; neither HEAD nor Body has a field of that name.
	 */
	public void setJKDZ(String jKDZ) {
		JKDZ = jKDZ;
	}

}
