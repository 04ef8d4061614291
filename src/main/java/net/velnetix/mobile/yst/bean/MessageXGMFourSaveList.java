/*
 * Holds a header record, a list of row records and the top-level string fields, each reached only
 * through plain getters and setters with no checks, copying or defaults. Its Body keeps six
 * per-row fields and its HEAD eleven, one of them an isPrint of its own beside the top-level
 * isPrint. Setters may run in any order, and every value reads as null until set.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

/**
 * Same top-level fields and setter pattern as MessageXGMFourList, but without YMKZ. It does not
 * extend BaseBean but declares Serializable itself. Its Body and HEAD are separate types from the
 * ones there, so instances cannot be moved between the two classes.
 */
public class MessageXGMFourSaveList implements java.io.Serializable {
	private String APPTYPE;
	private String BEANID;
	private String DJXH;
	private String JKDZ;
	private String NSRSBH;
	private String SBBXH;
	private String SBBZL_DM;
	private String SSSQ_Q;
	private String SSSQ_Z;
	/**
	 * Top-level copies that are independent of the same-named HEAD fields; filling one side leaves
	 * the other null.
	 */
	private String sid;
	private String isPrint;
	/**
	 * As in the other bean, the field name obscures the type name in expressions, so HEAD.x here
	 * resolves through the field.
	 */
	private HEAD HEAD;
	/**
	 * Null until setBODY is called, and possibly empty. The list is stored and returned as the
	 * same reference, so changes made through getBODY() or by the original caller appear in this
	 * bean.
	 */
	private ArrayList<Body> BODY;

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

	public void setAPPTYPE(String aPPTYPE) {
		APPTYPE = aPPTYPE;
	}

	public void setBEANID(String bEANID) {
		BEANID = bEANID;
	}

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

	/**
	 * Inner class, so it needs an enclosing instance, as in bean.new Body(). Unlike the row in the
	 * other bean, it holds no NSRSBH, SBBXH, SSSQ_Q, SSSQ_Z or TBRQ, so those values exist only on
	 * HEAD and at top level.
	 */
	public class Body implements java.io.Serializable {

		/**
		 * Altering this constant makes Body data serialized under the old value fail to
		 * deserialize.
		 */
		private static final long serialVersionUID = 8917614987546219111L;
		private String BQFSE;
		private String BQSJDJSE;
		private String BQYDJSE;
		private String HC;
		private String QCYE;
		private String QMYE;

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

		public String getQCYE() {
			return QCYE;
		}

		public String getQMYE() {
			return QMYE;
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

		public void setQCYE(String qCYE) {
			QCYE = qCYE;
		}

		public void setQMYE(String qMYE) {
			QMYE = qMYE;
		}

	}

	/**
	 * Inner class created as bean.new HEAD(). Its isPrint is a separate field from the enclosing
	 * bean's isPrint, and setting either one leaves the other unchanged.
	 */
	public class HEAD implements java.io.Serializable {
		/**
		 * Altering this constant breaks deserialization of HEAD data written under the old value.
		 */
		private static final long serialVersionUID = -1434086534585139827L;
		private String DJXH;
		private String NSRSBH;
		private String SBBXH;
		private String SBBZL_DM;
		private String SSSQ_Q;
		private String SSSQ_Z;
		private String TBRQ;
		private String XGBNLJBZ;
		private String ZCDZ;
		private String ZDJSBZ;
		private String isPrint;

		public String getDJXH() {
			return DJXH;
		}

		public String getIsPrint() {
			return isPrint;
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

		public String getTBRQ() {
			return TBRQ;
		}

		public String getXGBNLJBZ() {
			return XGBNLJBZ;
		}

		public String getZCDZ() {
			return ZCDZ;
		}

		public String getZDJSBZ() {
			return ZDJSBZ;
		}

		public void setDJXH(String dJXH) {
			DJXH = dJXH;
		}

		public void setIsPrint(String isPrint) {
			this.isPrint = isPrint;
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

		public void setTBRQ(String tBRQ) {
			TBRQ = tBRQ;
		}

		public void setXGBNLJBZ(String xGBNLJBZ) {
			XGBNLJBZ = xGBNLJBZ;
		}

		public void setZCDZ(String zCDZ) {
			ZCDZ = zCDZ;
		}

		public void setZDJSBZ(String zDJSBZ) {
			ZDJSBZ = zDJSBZ;
		}

	}

	class LJS {
	}
}
