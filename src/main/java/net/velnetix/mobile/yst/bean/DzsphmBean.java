/*
 * Carries fourteen String values, each with a plain getter and setter that store and return the
 * reference unchanged. There is no validation, trimming or defaulting, so every field reads as
 * null until set. The class declares Serializable directly alongside extending BaseBean and pins
 * its own serialVersionUID.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 电子税票号码信息
 */

public class DzsphmBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 6919978414450371726L;
	private String APPTYPE;
	/**
	 * BEANID is stored as free text; nothing in this class checks it against any known value.
	 */
	private String BEANID;// "cis.nsfw.zzjzssfpgl.jbxxgl.sf.ZzjzssfpAction"
	private String CUR_USERID;
	private String DJXH;
	private String DZSPHM;
	private String JKDZ;
	private String NSRLX_DM;
	private String NSRSBH;
	/**
	 * SSSQ_Q and SSSQ_Z are separate strings, so no ordering between them is enforced here.
	 */
	private String SSSQ_Q;
	private String SSSQ_Z;
	private String SWJGDM;
	private String YZPZXH;
	private String ZGSWSKFJ_DM;
	/**
	 * sid is the only lower-case field, and its getter getSid follows the usual bean naming,
	 * unlike the upper-case accessors around it.
	 */
	private String sid;

	public String getAPPTYPE() {
		return APPTYPE;
	}

	public String getBEANID() {
		return BEANID;
	}

	public String getCUR_USERID() {
		return CUR_USERID;
	}

	public String getDJXH() {
		return DJXH;
	}

	public String getDZSPHM() {
		return DZSPHM;
	}

	public String getJKDZ() {
		return JKDZ;
	}

	public String getNSRLX_DM() {
		return NSRLX_DM;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public String getSSSQ_Q() {
		return SSSQ_Q;
	}

	public String getSSSQ_Z() {
		return SSSQ_Z;
	}

	public String getSWJGDM() {
		return SWJGDM;
	}

	public String getSid() {
		return sid;
	}

	public String getYZPZXH() {
		return YZPZXH;
	}

	public String getZGSWSKFJ_DM() {
		return ZGSWSKFJ_DM;
	}

	public void setAPPTYPE(String aPPTYPE) {
		APPTYPE = aPPTYPE;
	}

	public void setBEANID(String bEANID) {
		BEANID = bEANID;
	}

	public void setCUR_USERID(String cUR_USERID) {
		CUR_USERID = cUR_USERID;
	}

	public void setDJXH(String dJXH) {
		DJXH = dJXH;
	}

	public void setDZSPHM(String dZSPHM) {
		DZSPHM = dZSPHM;
	}

	public void setJKDZ(String jKDZ) {
		JKDZ = jKDZ;
	}

	public void setNSRLX_DM(String nSRLX_DM) {
		NSRLX_DM = nSRLX_DM;
	}

	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	public void setSSSQ_Q(String sSSQ_Q) {
		SSSQ_Q = sSSQ_Q;
	}

	public void setSSSQ_Z(String sSSQ_Z) {
		SSSQ_Z = sSSQ_Z;
	}

	public void setSWJGDM(String sWJGDM) {
		SWJGDM = sWJGDM;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setYZPZXH(String yZPZXH) {
		YZPZXH = yZPZXH;
	}

	public void setZGSWSKFJ_DM(String zGSWSKFJ_DM) {
		ZGSWSKFJ_DM = zGSWSKFJ_DM;
	}
}
