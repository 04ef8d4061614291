/*
 * Holds one filled-in record as plain string data: top-level fields, one HEAD record, a list of
 * Body rows and one Ymkz record, with no logic, checks or defaults beyond get/set pairs. Setters
 * may be called in any order, since no call depends on another, and every field reads as null
 * until set. The nested records are inner classes, so each instance belongs to an enclosing
 * MessageXGMFourList. Values flow in through setters and come back out unchanged, which leaves
 * format checks to the callers.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class MessageXGMFourList extends BaseBean {

	/**
	 * 小规模四合一
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * These top-level fields are separate from the same-named fields in HEAD and Body, so setting
	 * DJXH or NSRSBH here updates neither of those copies, and nothing here keeps them equal.
	 */
	private String APPTYPE;
	private String BEANID;
	private String DJXH;
	private String JKDZ;
	private String NSRSBH;
	private String SBBXH;
	private String SBBZL_DM;
	private String SSSQ_Q;
	private String SSSQ_Z;


	private String sid;
	private String isPrint;
	/**
	 * The field shares its name with its type, and in expression contexts the Java name-obscuring
	 * rule makes HEAD mean this field, so a qualified use such as HEAD.x inside this class reaches
	 * the field, not the nested type.
	 */
	private HEAD HEAD;

	/**
	 * Stays null until setBODY is called, and may also hold an empty list. Readers should check
	 * for both cases before indexing rows.
	 */
	private ArrayList<Body> BODY;
	private Ymkz YMKZ;

	public String getAPPTYPE() {
		return APPTYPE;
	}

	public String getBEANID() {
		return BEANID;
	}

	public ArrayList<Body> getBODY() {
		return BODY;
	}

	public String getDJXH() {
		return DJXH;
	}

	public HEAD getHEAD() {
		return HEAD;
	}

	public String getIsPrint() {
		return isPrint;
	}

	public String getJKDZ() {
		return JKDZ;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public String getSBBXH() {
		return SBBXH;
	}

	public String getSBBZL_DM() {
		return SBBZL_DM;
	}

	public String getSSSQ_Q() {
		return SSSQ_Q;
	}

	public String getSSSQ_Z() {
		return SSSQ_Z;
	}

	public String getSid() {
		return sid;
	}

	public Ymkz getYMKZ() {
		return YMKZ;
	}

	public void setAPPTYPE(String aPPTYPE) {
		APPTYPE = aPPTYPE;
	}

	public void setBEANID(String bEANID) {
		BEANID = bEANID;
	}

	/**
	 * Keeps the caller's list as the same reference, not a copy, so later adds or removes by the
	 * caller, or through getBODY(), show up in this bean.
	 */
	public void setBODY(ArrayList<Body> bODY) {
		BODY = bODY;
	}

	public void setDJXH(String dJXH) {
		DJXH = dJXH;
	}

	public void setHEAD(HEAD hEAD) {
		HEAD = hEAD;
	}

	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}

	public void setJKDZ(String jKDZ) {
		JKDZ = jKDZ;
	}

	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	public void setSBBXH(String sBBXH) {
		SBBXH = sBBXH;
	}

	public void setSBBZL_DM(String sBBZL_DM) {
		SBBZL_DM = sBBZL_DM;
	}

	public void setSSSQ_Q(String sSSQ_Q) {
		SSSQ_Q = sSSQ_Q;
	}

	public void setSSSQ_Z(String sSSQ_Z) {
		SSSQ_Z = sSSQ_Z;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setYMKZ(Ymkz yMKZ) {
		YMKZ = yMKZ;
	}

	/**
	 * A non-static inner class, so outside code must create rows with an enclosing bean, as in
	 * bean.new Body(); a plain new Body() from another class does not compile. Each row carries
	 * its own NSRSBH, SBBXH, SSSQ_Q, SSSQ_Z and TBRQ, independent of HEAD and of the top-level
	 * fields.
	 */
	public class Body implements java.io.Serializable {

		/**
		 * Altering this constant makes Body data serialized before the change fail to deserialize
		 * with InvalidClassException.
		 */
		private static final long serialVersionUID = -7077049475417439448L;
		private String BQFSE;
		private String BQSJDJSE;
		private String BQYDJSE;
		private String HC;
		private String NSRSBH;
		private String QCYE;
		private String QMYE;
		private String SBBXH;
		private String SSSQ_Q;
		private String SSSQ_Z;
		private String TBRQ;

		public String getBQFSE() {
			return BQFSE;
		}

		public String getBQSJDJSE() {
			return BQSJDJSE;
		}

		public String getBQYDJSE() {
			return BQYDJSE;
		}

		public String getHC() {
			return HC;
		}

		public String getNSRSBH() {
			return NSRSBH;
		}

		public String getQCYE() {
			return QCYE;
		}

		public String getQMYE() {
			return QMYE;
		}

		public String getSBBXH() {
			return SBBXH;
		}

		public String getSSSQ_Q() {
			return SSSQ_Q;
		}

		public String getSSSQ_Z() {
			return SSSQ_Z;
		}

		public String getTBRQ() {
			return TBRQ;
		}

		public void setBQFSE(String bQFSE) {
			BQFSE = bQFSE;
		}

		public void setBQSJDJSE(String bQSJDJSE) {
			BQSJDJSE = bQSJDJSE;
		}

		public void setBQYDJSE(String bQYDJSE) {
			BQYDJSE = bQYDJSE;
		}

		public void setHC(String hC) {
			HC = hC;
		}

		public void setNSRSBH(String nSRSBH) {
			NSRSBH = nSRSBH;
		}

		public void setQCYE(String qCYE) {
			QCYE = qCYE;
		}

		public void setQMYE(String qMYE) {
			QMYE = qMYE;
		}

		public void setSBBXH(String sBBXH) {
			SBBXH = sBBXH;
		}

		public void setSSSQ_Q(String sSSQ_Q) {
			SSSQ_Q = sSSQ_Q;
		}

		public void setSSSQ_Z(String sSSQ_Z) {
			SSSQ_Z = sSSQ_Z;
		}

		public void setTBRQ(String tBRQ) {
			TBRQ = tBRQ;
		}
	}

	/**
	 * Holds 21 string fields, all null until set, with the same inner-class construction rule as
	 * Body (bean.new HEAD()). Its DJXH, NSRSBH, SBBXH, SBBZL_DM, SSSQ_Q and SSSQ_Z duplicate the
	 * top-level names but are stored apart.
	 */
	public class HEAD implements java.io.Serializable {
		/**
		 * Altering this constant breaks deserialization of HEAD data written under the old value.
		 */
		private static final long serialVersionUID = -1434086534585139827L;
		private String DHHM;
		private String DJXH;
		private String DJZCLX_DM;
		private String FDDBR_XM;
		private String HY_DM;
		private String KHYH;
		private String NSRMC;
		private String NSRSBH;
		private String SBBXH;
		private String SBBZL_DM;
		private String SBBZT;
		private String SCJYDZ;
		private String SSSQ_Q;
		private String SSSQ_Z;
		private String TBRQ;
		private String XGBNLJBZ;
		private String YHZH;
		private String YJSE;
		private String YZLC;
		private String ZCDZ;
		private String ZDJSBZ;

		public String getDHHM() {
			return DHHM;
		}

		public String getDJXH() {
			return DJXH;
		}

		public String getDJZCLX_DM() {
			return DJZCLX_DM;
		}

		public String getFDDBR_XM() {
			return FDDBR_XM;
		}

		public String getHY_DM() {
			return HY_DM;
		}

		public String getKHYH() {
			return KHYH;
		}

		public String getNSRMC() {
			return NSRMC;
		}

		public String getNSRSBH() {
			return NSRSBH;
		}

		public String getSBBXH() {
			return SBBXH;
		}

		public String getSBBZL_DM() {
			return SBBZL_DM;
		}

		public String getSBBZT() {
			return SBBZT;
		}

		public String getSCJYDZ() {
			return SCJYDZ;
		}

		public String getSSSQ_Q() {
			return SSSQ_Q;
		}

		public String getSSSQ_Z() {
			return SSSQ_Z;
		}

		public String getTBRQ() {
			return TBRQ;
		}

		public String getXGBNLJBZ() {
			return XGBNLJBZ;
		}

		public String getYHZH() {
			return YHZH;
		}

		public String getYJSE() {
			return YJSE;
		}

		public String getYZLC() {
			return YZLC;
		}

		public String getZCDZ() {
			return ZCDZ;
		}

		public String getZDJSBZ() {
			return ZDJSBZ;
		}

		public void setDHHM(String dHHM) {
			DHHM = dHHM;
		}

		public void setDJXH(String dJXH) {
			DJXH = dJXH;
		}

		public void setDJZCLX_DM(String dJZCLX_DM) {
			DJZCLX_DM = dJZCLX_DM;
		}

		public void setFDDBR_XM(String fDDBR_XM) {
			FDDBR_XM = fDDBR_XM;
		}

		public void setHY_DM(String hY_DM) {
			HY_DM = hY_DM;
		}

		public void setKHYH(String kHYH) {
			KHYH = kHYH;
		}

		public void setNSRMC(String nSRMC) {
			NSRMC = nSRMC;
		}

		public void setNSRSBH(String nSRSBH) {
			NSRSBH = nSRSBH;
		}

		public void setSBBXH(String sBBXH) {
			SBBXH = sBBXH;
		}

		public void setSBBZL_DM(String sBBZL_DM) {
			SBBZL_DM = sBBZL_DM;
		}

		public void setSBBZT(String sBBZT) {
			SBBZT = sBBZT;
		}

		public void setSCJYDZ(String sCJYDZ) {
			SCJYDZ = sCJYDZ;
		}

		public void setSSSQ_Q(String sSSQ_Q) {
			SSSQ_Q = sSSQ_Q;
		}

		public void setSSSQ_Z(String sSSQ_Z) {
			SSSQ_Z = sSSQ_Z;
		}

		public void setTBRQ(String tBRQ) {
			TBRQ = tBRQ;
		}

		public void setXGBNLJBZ(String xGBNLJBZ) {
			XGBNLJBZ = xGBNLJBZ;
		}

		public void setYHZH(String yHZH) {
			YHZH = yHZH;
		}

		public void setYJSE(String yJSE) {
			YJSE = yJSE;
		}

		public void setYZLC(String yZLC) {
			YZLC = yZLC;
		}

		public void setZCDZ(String zCDZ) {
			ZCDZ = zCDZ;
		}

		public void setZDJSBZ(String zDJSBZ) {
			ZDJSBZ = zDJSBZ;
		}

	}

	class LJS implements java.io.Serializable { 
	}

	/**
	 * The three flags are kept as strings with no parsing or fixed set of values, so any text,
	 * including null or an empty string, passes through untouched.
	 */
	public class Ymkz implements java.io.Serializable {
		/**
		 * Altering this constant breaks deserialization of Ymkz data written under the old value.
		 */
		private static final long serialVersionUID = 2773271768952291370L;
		private String ISSEASON;
		private String ISSHOW;
		private String YLZZJGBZ;

		public String getISSEASON() {
			return ISSEASON;
		}

		public String getISSHOW() {
			return ISSHOW;
		}

		public String getYLZZJGBZ() {
			return YLZZJGBZ;
		}

		public void setISSEASON(String iSSEASON) {
			ISSEASON = iSSEASON;
		}

		public void setISSHOW(String iSSHOW) {
			ISSHOW = iSSHOW;
		}

		public void setYLZZJGBZ(String yLZZJGBZ) {
			YLZZJGBZ = yLZZJGBZ;
		}

	}
}
