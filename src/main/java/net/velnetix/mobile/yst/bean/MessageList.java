/*
 * Serializable bean that groups a header object, a list of MessageBody rows and a list of LJS rows
 * with top-level identifier strings. All state goes through plain accessors with no validation, so
 * any field not explicitly set stays null, except YGZNSRLX_DM, which starts as "0". HEAD and LJS
 * are inner (non-static) classes, so each instance is tied to a MessageList and must be created
 * from one, for example list.new HEAD(). Several identifiers appear both here and in HEAD as
 * independent copies.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class MessageList extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String isPrint;
	private String sid;
	private MessageYmkz YMKZ;
	/**
	 * This is the only field with a default. getYGZNSRLX_DM returns "0" rather than null until a
	 * setter overrides it, and a later null is accepted.
	 */
	private String YGZNSRLX_DM="0";
	/**
	 * The field and its type share the name HEAD. Java keeps them apart, which is why setHEAD must
	 * write this.HEAD.
	 */
	private HEAD HEAD;
	private String SBBXH ;
	private String NRSZG_DM ;
	private String NSRSBH ;
	private String NSRLX_DM ;
	private String DJXH ;
	private String SBBZL_DM ;
	private String SSSQ_Q ;
	private String SSSQ_Z ;
	private String BEANID;
	private String APPTYPE;
	
	public String getAPPTYPE() {
		return APPTYPE;
	}
	public void setAPPTYPE(String aPPTYPE) {
		APPTYPE = aPPTYPE;
	}
	public String getBEANID() {
		return BEANID;
	}
	public void setBEANID(String bEANID) {
		BEANID = bEANID;
	}
	public String getIsPrint() {
		return isPrint;
	}
	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}
	public String getYGZNSRLX_DM() {
		return YGZNSRLX_DM;
	}
	public void setYGZNSRLX_DM(String ygzNsrlxDm) {
		YGZNSRLX_DM = ygzNsrlxDm;
	}
	/**
	 * Although they are declared after the accessors, SDHBZ and JKDZ are fields of MessageList
	 * itself, not of the nested HEAD class below.
	 */
	private String SDHBZ ;
	private String JKDZ;
	
	/**
	 * Header record whose DJXH, NSRSBH, SBBXH, SBBZL_DM, SSSQ_Q and SSSQ_Z are separate from the
	 * same-named fields of MessageList, so setting one side never updates the other. Because HEAD
	 * is an inner class, serializing a HEAD also writes its enclosing MessageList.
	 */
	public class HEAD implements Serializable{
		private static final long serialVersionUID = -1434086534585139827L;

		private String DHHM ;
		private String DJXH ;
		private String DJZCLX_DM;
		private String HY_DM ;
		private String KHYH ;
		private String NSRMC ;
		private String NSRSBH ;
		private String SBBXH ;
		private String SBBZL_DM ;
		private String SBBZT ;
		private String SCJYDZ ;
		private String SSSQ_Q ;
		private String SSSQ_Z ;
		private String TBRQ ;
		private String YHZH ;
		private String YJSE ;
		private String YZLC ;
		private String ZCDZ ;
		private String ZDJSBZ ;
		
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
	
	/**
	 * Row type for the LJS list. Like HEAD it is inner, so serializing rows pulls in the owning
	 * MessageList. Its serial version is derived by the runtime from the class shape, so editing
	 * its members changes that version.
	 */
	public class LJS implements Serializable{
		private String BNLJ_YSFW;
		private String BNLJ_YSHWJLW;
		private String HC;
		public String getBNLJ_YSFW() {
			return BNLJ_YSFW;
		}
		public void setBNLJ_YSFW(String bNLJ_YSFW) {
			BNLJ_YSFW = bNLJ_YSFW;
		}
		public String getBNLJ_YSHWJLW() {
			return BNLJ_YSHWJLW;
		}
		public void setBNLJ_YSHWJLW(String bNLJ_YSHWJLW) {
			BNLJ_YSHWJLW = bNLJ_YSHWJLW;
		}
		public String getHC() {
			return HC;
		}
		public void setHC(String hC) {
			HC = hC;
		}
	}
	
	/**
	 * Both lists start null and are replaced wholesale by their setters, so callers must set them
	 * before iterating. Each getter returns the stored list itself.
	 */
	private ArrayList<MessageBody> BODY;
	
	/**
	 * The field LJS holds rows of the inner type LJS. Where the simple name stands in a type
	 * position it means the class; elsewhere it means the field.
	 */
	private ArrayList<LJS> LJS;
	
	
	
	public ArrayList<LJS> getLJS() {
		return LJS;
	}
	public void setLJS(ArrayList<LJS> lJS) {
		LJS = lJS;
	}
	public ArrayList<MessageBody> getBODY() {
		return BODY;
	}

	public void setBODY(ArrayList<MessageBody> body) {
		BODY = body;
	}

	public HEAD getHEAD() {
		return HEAD;
	}

	/**
	 * The parameter shadows the field, so this.HEAD is needed. A bare HEAD = HEAD would assign the
	 * parameter to itself and leave the field unchanged.
	 */
	public void setHEAD(HEAD HEAD) {
		this.HEAD = HEAD;
	}
	public MessageYmkz getYMKZ() {
		return YMKZ;
	}
	public void setYMKZ(MessageYmkz yMKZ) {
		YMKZ = yMKZ;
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
	public String getNRSZG_DM() {
		return NRSZG_DM;
	}
	public void setNRSZG_DM(String nRSZG_DM) {
		NRSZG_DM = nRSZG_DM;
	}
	public String getNSRSBH() {
		return NSRSBH;
	}
	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}
	public String getNSRLX_DM() {
		return NSRLX_DM;
	}
	public void setNSRLX_DM(String nSRLX_DM) {
		NSRLX_DM = nSRLX_DM;
	}
	public String getDJXH() {
		return DJXH;
	}
	public void setDJXH(String dJXH) {
		DJXH = dJXH;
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
	public String getSDHBZ() {
		return SDHBZ;
	}
	public void setSDHBZ(String sDHBZ) {
		SDHBZ = sDHBZ;
	}
	public String getJKDZ() {
		return JKDZ;
	}
	public void setJKDZ(String jKDZ) {
		JKDZ = jKDZ;
	}

}
