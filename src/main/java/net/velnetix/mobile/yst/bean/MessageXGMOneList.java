/*
 * Holds one form payload as plain string properties: top-level identifiers, a list of Body rows,
 * one HEAD record and one Ymkz record. Every value is reached through a plain getter and setter
 * with no validation, conversion or default, so anything unset reads back as null. Body, HEAD and
 * Ymkz are non-static inner classes, so an instance is made through an existing outer object, as
 * in outer.new Body(), and keeps a hidden reference to that object. Several keys appear both on
 * the outer object and on HEAD, and nothing here keeps the two copies in step, so a caller that
 * fills one must fill the other itself. No call order is enforced.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 
 * @名称：小规模申报表
 */
public class MessageXGMOneList extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String BEANID;
	/**
	 * setBODY stores the caller's list reference without copying, and getBODY hands back that same
	 * list, so changes made through either side are seen by both. An empty list is kept as an
	 * empty list, not turned into null.
	 */
	private ArrayList<Body> BODY;
	/**
	 * The field shares its name with its type HEAD. Java keeps type names and variable names
	 * apart, so HEAD HEAD compiles, and inside this class HEAD in a type position always means the
	 * inner class.
	 */
	private HEAD HEAD;
	private Ymkz YMKZ;
	private String APPTYPE;
	/**
	 * DJXH, NSRSBH, SBBXH, SBBZL_DM, SSSQ_Q and SSSQ_Z also exist on HEAD as independent fields.
	 * For example, calling setDJXH here leaves getHEAD().getDJXH() unchanged.
	 */
	private String DJXH;
	private String JKDZ;
	private String NSRSBH;
	private String SBBXH;
	private String SBBZL_DM;
	private String SSSQ_Q;
	private String SSSQ_Z;
	/**
	 * sid and isPrint are the only lower-case names. Under the JavaBeans naming rule, getSid and
	 * getIsPrint give the properties sid and isPrint, while getAPPTYPE keeps the property name
	 * APPTYPE because its first two letters are capitals.
	 */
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
	public Ymkz getYMKZ() {
		return YMKZ;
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
	/**
	 * The type HEAD does not record which outer object created it, so setHEAD accepts a HEAD built
	 * from any MessageXGMOneList instance.
	 */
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
	public void setYMKZ(final Ymkz YMKZ) {
		this.YMKZ = YMKZ;
	}

	/**
	 * Each Body is one row of BODY and holds eight string cells. As an inner class it is created
	 * with outer.new Body(), and Java serialization of a Body must also write the enclosing object
	 * through its hidden reference.
	 */
	public class Body implements Serializable {

		private static final long serialVersionUID = 5533815532245873625L;
		/**
		 * The JSXSE_ and KCE_ prefixes split the cells into two groups of four. All cells are kept
		 * as text exactly as set, with no number parsing, so a value such as "1,000.00" comes back
		 * unchanged.
		 */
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

	/**
	 * HEAD carries nineteen string fields, one record per outer object. Only DJXH, NSRSBH, SBBXH,
	 * SBBZL_DM, SSSQ_Q and SSSQ_Z overlap with the outer class, and HEAD stores its own copies of
	 * them.
	 */
	public class HEAD implements Serializable{

		private static final long serialVersionUID = -1434086534585139827L;
		private String DHHM;
		private String DJXH;
		private String DJZCLX_DM;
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
		public void setDHHM(final String DHHM) {
			this.DHHM = DHHM;
		}
		public void setDJXH(final String DJXH) {
			this.DJXH = DJXH;
		}
		public void setDJZCLX_DM(final String DJZCLX_DM) {
			this.DJZCLX_DM = DJZCLX_DM;
		}
		public void setHY_DM(final String HY_DM) {
			this.HY_DM = HY_DM;
		}
		public void setKHYH(final String KHYH) {
			this.KHYH = KHYH;
		}
		public void setNSRMC(final String NSRMC) {
			this.NSRMC = NSRMC;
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
		public void setSBBZT(final String SBBZT) {
			this.SBBZT = SBBZT;
		}
		public void setSCJYDZ(final String SCJYDZ) {
			this.SCJYDZ = SCJYDZ;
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
		public void setYHZH(final String YHZH) {
			this.YHZH = YHZH;
		}
		public void setYJSE(final String YJSE) {
			this.YJSE = YJSE;
		}
		public void setYZLC(final String YZLC) {
			this.YZLC = YZLC;
		}
		public void setZCDZ(final String ZCDZ) {
			this.ZCDZ = ZCDZ;
		}
		public void setZDJSBZ(final String ZDJSBZ) {
			this.ZDJSBZ = ZDJSBZ;
		}
	}

	/**
	 * LJS has no members and is visible only inside this package. It serves as the element type of
	 * the LJS list in Ymkz, so each element carries no values of its own.
	 */
	class LJS implements Serializable {
	}

	/**
	 * Ymkz holds twenty-four string values plus the LJS list. Twelve of its names match fields of
	 * the top-level MessageYmkz, but the two are different types, so values can only move between
	 * them by copying field by field.
	 */
	public class Ymkz implements Serializable {

		private static final long serialVersionUID = -1918828755190825441L;
		private String CEZSZG;
		private String DJZCLXDM;
		private String FLZLQCYE;
		private String HDXSE;
		private String HDYNSE;
		private String HYDM;
		/**
		 * The IS-prefixed fields are Strings, not booleans, so their accessors are named getISGTGR
		 * and the like rather than isX. A flag is stored as whatever text was set, and null means
		 * it was never set.
		 */
		private String ISGTGR;
		private String ISSHOW;
		private String ISYHY;
		private String ISYQWRDYBNSR;
		private String QMSEFZJGYZJNSK5;
		private String QMSEZZSSKXTFY5;
		private String SDHBZ;
		private String YDKZYFPJE;
		private String YGZNSRLX_DM;
		private String YSFWFPDKBHSXSE;
		private String YSFWHDBZ;
		private String YSFWSL;
		private String YSFWYJS;
		private String YSFWZSL;
		private String YSHWLWFPDKBHSXSE;
		private String YSHWLWSL;
		private String YSHWLWYJS;
		private String YSHWLWZSL;
		/**
		 * The field name LJS matches its element type LJS; inside ArrayList<LJS> the name is read
		 * as the type. setLJS stores the caller's list without copying it.
		 */
		private ArrayList<LJS> LJS;

		public String getCEZSZG() {
			return CEZSZG;
		}
		public String getDJZCLXDM() {
			return DJZCLXDM;
		}
		public String getFLZLQCYE() {
			return FLZLQCYE;
		}
		public String getHDXSE() {
			return HDXSE;
		}
		public String getHDYNSE() {
			return HDYNSE;
		}
		public String getHYDM() {
			return HYDM;
		}
		public String getISGTGR() {
			return ISGTGR;
		}
		public String getISSHOW() {
			return ISSHOW;
		}
		public String getISYHY() {
			return ISYHY;
		}
		public String getISYQWRDYBNSR() {
			return ISYQWRDYBNSR;
		}
		public ArrayList<LJS> getLJS() {
			return LJS;
		}
		public String getQMSEFZJGYZJNSK5() {
			return QMSEFZJGYZJNSK5;
		}
		public String getQMSEZZSSKXTFY5() {
			return QMSEZZSSKXTFY5;
		}
		public String getSDHBZ() {
			return SDHBZ;
		}
		public String getYDKZYFPJE() {
			return YDKZYFPJE;
		}
		public String getYGZNSRLX_DM() {
			return YGZNSRLX_DM;
		}
		public String getYSFWFPDKBHSXSE() {
			return YSFWFPDKBHSXSE;
		}
		public String getYSFWHDBZ() {
			return YSFWHDBZ;
		}
		public String getYSFWSL() {
			return YSFWSL;
		}
		public String getYSFWYJS() {
			return YSFWYJS;
		}
		public String getYSFWZSL() {
			return YSFWZSL;
		}
		public String getYSHWLWFPDKBHSXSE() {
			return YSHWLWFPDKBHSXSE;
		}
		public String getYSHWLWSL() {
			return YSHWLWSL;
		}
		public String getYSHWLWYJS() {
			return YSHWLWYJS;
		}
		public String getYSHWLWZSL() {
			return YSHWLWZSL;
		}
		public void setCEZSZG(final String CEZSZG) {
			this.CEZSZG = CEZSZG;
		}
		public void setDJZCLXDM(final String DJZCLXDM) {
			this.DJZCLXDM = DJZCLXDM;
		}
		public void setFLZLQCYE(final String FLZLQCYE) {
			this.FLZLQCYE = FLZLQCYE;
		}
		public void setHDXSE(final String HDXSE) {
			this.HDXSE = HDXSE;
		}
		public void setHDYNSE(final String HDYNSE) {
			this.HDYNSE = HDYNSE;
		}
		public void setHYDM(final String HYDM) {
			this.HYDM = HYDM;
		}
		public void setISGTGR(final String ISGTGR) {
			this.ISGTGR = ISGTGR;
		}
		public void setISSHOW(final String ISSHOW) {
			this.ISSHOW = ISSHOW;
		}
		public void setISYHY(final String ISYHY) {
			this.ISYHY = ISYHY;
		}
		public void setISYQWRDYBNSR(final String ISYQWRDYBNSR) {
			this.ISYQWRDYBNSR = ISYQWRDYBNSR;
		}
		public void setLJS(final ArrayList<LJS> LJS) {
			this.LJS = LJS;
		}
		public void setQMSEFZJGYZJNSK5(final String QMSEFZJGYZJNSK5) {
			this.QMSEFZJGYZJNSK5 = QMSEFZJGYZJNSK5;
		}
		public void setQMSEZZSSKXTFY5(final String QMSEZZSSKXTFY5) {
			this.QMSEZZSSKXTFY5 = QMSEZZSSKXTFY5;
		}
		public void setSDHBZ(final String SDHBZ) {
			this.SDHBZ = SDHBZ;
		}
		public void setYDKZYFPJE(final String YDKZYFPJE) {
			this.YDKZYFPJE = YDKZYFPJE;
		}
		public void setYGZNSRLX_DM(final String YGZNSRLX_DM) {
			this.YGZNSRLX_DM = YGZNSRLX_DM;
		}
		public void setYSFWFPDKBHSXSE(final String YSFWFPDKBHSXSE) {
			this.YSFWFPDKBHSXSE = YSFWFPDKBHSXSE;
		}
		public void setYSFWHDBZ(final String YSFWHDBZ) {
			this.YSFWHDBZ = YSFWHDBZ;
		}
		public void setYSFWSL(final String YSFWSL) {
			this.YSFWSL = YSFWSL;
		}
		public void setYSFWYJS(final String YSFWYJS) {
			this.YSFWYJS = YSFWYJS;
		}
		public void setYSFWZSL(final String YSFWZSL) {
			this.YSFWZSL = YSFWZSL;
		}
		public void setYSHWLWFPDKBHSXSE(final String YSHWLWFPDKBHSXSE) {
			this.YSHWLWFPDKBHSXSE = YSHWLWFPDKBHSXSE;
		}
		public void setYSHWLWSL(final String YSHWLWSL) {
			this.YSHWLWSL = YSHWLWSL;
		}
		public void setYSHWLWYJS(final String YSHWLWYJS) {
			this.YSHWLWYJS = YSHWLWYJS;
		}
		public void setYSHWLWZSL(final String YSHWLWZSL) {
			this.YSHWLWZSL = YSHWLWZSL;
		}
	}
	
}
