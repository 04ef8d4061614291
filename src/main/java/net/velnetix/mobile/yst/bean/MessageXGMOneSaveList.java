/*
 * Holds a form payload for saving: top-level string identifiers, a list of Body rows and one HEAD
 * record, all set and read through plain accessors with no checks or conversion. Body and HEAD are
 * non-static inner classes, so each one is built from an outer instance, as in outer.new HEAD(),
 * and keeps a hidden link to it that Java serialization follows. HEAD repeats seven of the outer
 * fields, isPrint among them, and stores each one apart from the outer copy. A caller must
 * therefore set both copies wherever both are read.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @名称：小规模申报表保存
 */
public class MessageXGMOneSaveList implements Serializable {

	/**
	 * Unlike MessageXGMOneList, this class does not extend BaseBean but implements Serializable
	 * itself, and it has no Ymkz block. Values are stored as strings exactly as set and stay null
	 * until set.
	 */
	private String BEANID;
	/**
	 * setBODY keeps the passed list itself rather than a copy. Rows must come from outer.new
	 * Body() on a MessageXGMOneSaveList, because MessageXGMOneList.Body is a separate type even
	 * though it has the same cells.
	 */
	private ArrayList<Body> BODY;
	private HEAD HEAD;
	/**
	 * This outer class declares no serialVersionUID, so Java derives one from the class's members.
	 * Adding or removing a field or accessor therefore changes the value used for serialized
	 * forms.
	 */
	private String APPTYPE;
	private String DJXH;
	private String JKDZ;
	private String NSRSBH;
	private String SBBXH;
	private String SBBZL_DM;
	private String SSSQ_Q;
	private String SSSQ_Z;
	private String sid;
	private String isPrint;

	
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
	
	public void setAPPTYPE(final String APPTYPE) {
		this.APPTYPE = APPTYPE;
	}
	public void setBEANID(final String BEANID) {
		this.BEANID = BEANID;
	}
	public void setBODY(final ArrayList<Body> BODY) {
		this.BODY = BODY;
	}
	public void setDJXH(final String DJXH) {
		this.DJXH = DJXH;
	}
	public void setHEAD(final HEAD HEAD) {
		this.HEAD = HEAD;
	}
	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}
	public void setJKDZ(final String JKDZ) {
		this.JKDZ = JKDZ;
	}
	public void setNSRSBH(final String NSRSBH) {
		this.NSRSBH = NSRSBH;
	}
	public void setSBBXH(final String SBBXH) {
		this.SBBXH = SBBXH;
	}
	public void setSBBZL_DM(final String SBBZL_DM) {
		this.SBBZL_DM = SBBZL_DM;
	}
	public void setSSSQ_Q(final String SSSQ_Q) {
		this.SSSQ_Q = SSSQ_Q;
	}
	public void setSSSQ_Z(final String SSSQ_Z) {
		this.SSSQ_Z = SSSQ_Z;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * Has the same eight string cells as MessageXGMOneList.Body but is a distinct class with its
	 * own serialVersionUID, so serialized rows do not carry over between the two.
	 */
	public class Body implements Serializable {

		private static final long serialVersionUID = -5620081334419655169L;

		
		private String JSXSE_BHSXSE;
		private String JSXSE_BQKCE;
		private String JSXSE_HSXSE;
		private String JSXSE_QBHSSR;
		private String KCE_BQFSE;
		private String KCE_BQKCE;
		private String KCE_QCYH;
		private String KCE_QMYE;

		public String getJSXSE_BHSXSE() {
			return JSXSE_BHSXSE;
		}
		public String getJSXSE_BQKCE() {
			return JSXSE_BQKCE;
		}
		public String getJSXSE_HSXSE() {
			return JSXSE_HSXSE;
		}
		public String getJSXSE_QBHSSR() {
			return JSXSE_QBHSSR;
		}
		public String getKCE_BQFSE() {
			return KCE_BQFSE;
		}
		public String getKCE_BQKCE() {
			return KCE_BQKCE;
		}
		public String getKCE_QCYH() {
			return KCE_QCYH;
		}
		public String getKCE_QMYE() {
			return KCE_QMYE;
		}
		public void setJSXSE_BHSXSE(final String JSXSE_BHSXSE) {
			this.JSXSE_BHSXSE = JSXSE_BHSXSE;
		}
		public void setJSXSE_BQKCE(final String JSXSE_BQKCE) {
			this.JSXSE_BQKCE = JSXSE_BQKCE;
		}
		public void setJSXSE_HSXSE(final String JSXSE_HSXSE) {
			this.JSXSE_HSXSE = JSXSE_HSXSE;
		}
		public void setJSXSE_QBHSSR(final String JSXSE_QBHSSR) {
			this.JSXSE_QBHSSR = JSXSE_QBHSSR;
		}
		public void setKCE_BQFSE(final String KCE_BQFSE) {
			this.KCE_BQFSE = KCE_BQFSE;
		}
		public void setKCE_BQKCE(final String KCE_BQKCE) {
			this.KCE_BQKCE = KCE_BQKCE;
		}
		public void setKCE_QCYH(final String KCE_QCYH) {
			this.KCE_QCYH = KCE_QCYH;
		}
		public void setKCE_QMYE(final String KCE_QMYE) {
			this.KCE_QMYE = KCE_QMYE;
		}
	}

	public class HEAD implements Serializable{

		/**
		 * Uses the same number as MessageXGMOneList.HEAD, but serialization also matches the fully
		 * qualified class name, so the two HEAD types stay distinct.
		 */
		private static final long serialVersionUID = -1434086534585139827L;
		private String DJXH;
		private String NSRSBH;
		private String SBBXH;
		private String SBBZL_DM;
		private String SSSQ_Q;
		private String SSSQ_Z;
		private String TBRQ;
		private String ZCDZ;
		/**
		 * This isPrint is separate from the outer isPrint, so setting one leaves the other at null
		 * or at whatever it held before.
		 */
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
		public String getZCDZ() {
			return ZCDZ;
		}
		public void setDJXH(final String DJXH) {
			this.DJXH = DJXH;
		}
		public void setIsPrint(String isPrint) {
			this.isPrint = isPrint;
		}
		public void setNSRSBH(final String NSRSBH) {
			this.NSRSBH = NSRSBH;
		}
		public void setSBBXH(final String SBBXH) {
			this.SBBXH = SBBXH;
		}
		public void setSBBZL_DM(final String SBBZL_DM) {
			this.SBBZL_DM = SBBZL_DM;
		}
		public void setSSSQ_Q(final String SSSQ_Q) {
			this.SSSQ_Q = SSSQ_Q;
		}
		public void setSSSQ_Z(final String SSSQ_Z) {
			this.SSSQ_Z = SSSQ_Z;
		}
		public void setTBRQ(final String TBRQ) {
			this.TBRQ = TBRQ;
		}
		public void setZCDZ(final String ZCDZ) {
			this.ZCDZ = ZCDZ;
		}
	}

	class LJS {
	}
	
}
