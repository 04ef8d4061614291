/*
 * Carries one flat set of twenty-five String fields, with no list of entries, on top of whatever
 * BaseBean adds. Each field is set and read only through its own setter and getter, nothing is
 * validated or derived, and each stays null until set. The names after get and set begin with two
 * capitals, so JavaBean introspection keeps them unchanged (getACCOUNTID gives ACCOUNTID) and
 * property names match field names. The exception is sid, whose accessors are getSid and setSid.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 写入三方协议
 * 
 */
public class SaveDebitBeanList  extends BaseBean {
	/**
	 * Stream version read by Java serialization if BaseBean makes this class Serializable;
	 * changing it makes instances written under the old value unreadable.
	 */
	private static final long serialVersionUID = 2516583599951947762L;

	private String ACCOUNTID;
	private String APPTYPE;
	private String BEANID;
	private String CMD;
	private String CODE;
	private String CS_ID;
	private String CS_MRZ;
	private String CSLX_ID;
	private String CUR_USERID;
	private String DJXH;
	private String INFO_MESSAGE;
	private String JKDZ;
	private String KK;
	private String KKJG_DM;
	private String LOG_CZRY_DM;
	private String LOG_USERID;
	private String LOG_ZZJG_DM;
	private String NSRLX_DM;
	private String NSRSBH;
	private String SFXYH;
	private String SJQXFA;
	private String SSSQ_Q;
	private String SSSQ_Z;
	/**
	 * The only lowercase field. Its setter needs this. because the parameter has the same name as
	 * the field.
	 */
	private String sid;
	private String ZSPM_DM;

	public String getACCOUNTID() {
		return ACCOUNTID;
	}

	public String getAPPTYPE() {
		return APPTYPE;
	}

	public String getBEANID() {
		return BEANID;
	}

	public String getCMD() {
		return CMD;
	}

	public String getCODE() {
		return CODE;
	}

	public String getCSLX_ID() {
		return CSLX_ID;
	}

	public String getCS_ID() {
		return CS_ID;
	}

	public String getCS_MRZ() {
		return CS_MRZ;
	}

	public String getCUR_USERID() {
		return CUR_USERID;
	}

	public String getDJXH() {
		return DJXH;
	}

	public String getINFO_MESSAGE() {
		return INFO_MESSAGE;
	}

	public String getJKDZ() {
		return JKDZ;
	}

	public String getKK() {
		return KK;
	}

	public String getKKJG_DM() {
		return KKJG_DM;
	}

	public String getLOG_CZRY_DM() {
		return LOG_CZRY_DM;
	}

	public String getLOG_USERID() {
		return LOG_USERID;
	}

	public String getLOG_ZZJG_DM() {
		return LOG_ZZJG_DM;
	}

	public String getNSRLX_DM() {
		return NSRLX_DM;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public String getSFXYH() {
		return SFXYH;
	}

	public String getSJQXFA() {
		return SJQXFA;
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

	public String getZSPM_DM() {
		return ZSPM_DM;
	}

	/**
	 * These setters assign straight to the uppercase field. Each parameter differs from its field
	 * only by a lowercase first letter, so no this. is needed.
	 */
	public void setACCOUNTID(String aCCOUNTID) {
		ACCOUNTID = aCCOUNTID;
	}

	public void setAPPTYPE(String aPPTYPE) {
		APPTYPE = aPPTYPE;
	}

	public void setBEANID(String bEANID) {
		BEANID = bEANID;
	}

	public void setCMD(String cMD) {
		CMD = cMD;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public void setCSLX_ID(String cSLX_ID) {
		CSLX_ID = cSLX_ID;
	}

	public void setCS_ID(String cS_ID) {
		CS_ID = cS_ID;
	}

	public void setCS_MRZ(String cS_MRZ) {
		CS_MRZ = cS_MRZ;
	}

	public void setCUR_USERID(String cUR_USERID) {
		CUR_USERID = cUR_USERID;
	}

	public void setDJXH(String dJXH) {
		DJXH = dJXH;
	}

	public void setINFO_MESSAGE(String iNFO_MESSAGE) {
		INFO_MESSAGE = iNFO_MESSAGE;
	}

	public void setJKDZ(String jKDZ) {
		JKDZ = jKDZ;
	}

	public void setKK(String kK) {
		KK = kK;
	}

	public void setKKJG_DM(String kKJG_DM) {
		KKJG_DM = kKJG_DM;
	}

	public void setLOG_CZRY_DM(String lOG_CZRY_DM) {
		LOG_CZRY_DM = lOG_CZRY_DM;
	}

	public void setLOG_USERID(String lOG_USERID) {
		LOG_USERID = lOG_USERID;
	}

	public void setLOG_ZZJG_DM(String lOG_ZZJG_DM) {
		LOG_ZZJG_DM = lOG_ZZJG_DM;
	}

	public void setNSRLX_DM(String nSRLX_DM) {
		NSRLX_DM = nSRLX_DM;
	}

	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	public void setSFXYH(String sFXYH) {
		SFXYH = sFXYH;
	}

	public void setSJQXFA(String sJQXFA) {
		SJQXFA = sJQXFA;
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

	public void setZSPM_DM(String zSPM_DM) {
		ZSPM_DM = zSPM_DM;
	}

}
