/*
 * Carries one taxpayer-and-user record as a set of independent String properties, each read and
 * written through a plain getter and setter pair. No method checks, converts or links values. A
 * setter stores exactly what it is given, null included. The matching getter returns that same
 * value, or null if the setter was never called. Dates, flags and codes are all held as text, so
 * parsing and validation are left to callers, and anything else the record needs comes from its
 * BaseBean parent.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class TaxpayerMsg extends BaseBean{

	/**
	 * If the BaseBean parent makes this class Serializable, Java serialization compares this
	 * constant when reading a stored copy. Changing it makes earlier serialized copies fail to
	 * load, while adding fields with it unchanged keeps them readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * TODO: 备注
	 */
	private String BZ;
	/**
	 * TODO: 创建日期
	 */
	private String CJRQ;
	private String DHHM;
	/**
	 * TODO: 登记序号
	 */
	private String DJXH;
	/**
	 * TODO: 登记注册类型名称
	 */
	private String DJZCLXMC;
	/**
	 * TODO: 登记注册类型代码
	 */
	private String DJZCLX_DM;
	/**
	 * TODO: 法定代表人
	 */
	private String FDDBR;
	/**
	 * HYMC and HY_DM, like DJZCLXMC and DJZCLX_DM, are separate fields, and setting one never
	 * updates the other. A caller changing a code must also set the matching name itself.
	 */
	private String HYMC;
	private String HY_DM;
	private String KJZDDM;
	private String KJZDZZ_DM;
	private String LXDH;
	private String NSRMC;
	/**
	 * TODO: 纳税人识别号
	 */
	private String NSRSBH;
	/**
	 * TODO: 纳税人资格代码
	 */
	private String NSRZG_DM;
	private String SCJYDLXDH;
	/**
	 * TODO: 生产经营地址
	 */
	private String SCJYDZ;
	private String SDHBZ;
	private String SFXYH;
	private String SKSSSWJG_DM;
	/**
	 * TODO: 税务机关
	 */
	private String SWJG_DM;
	/**
	 * SWJG_JC and SWJG_MC sit beside SWJG_DM with no link between them, and each keeps whatever
	 * its own setter last stored.
	 */
	private String SWJG_JC;
	private String SWJG_MC;
	/**
	 * TODO: 用户创建者 
	 */
	private String USER_CREATOR;
	private String USER_EMAIL;
	private String USER_FKPJBH;
	/**
	 * TODO: 用户ID 
	 */
	private String USER_ID;
	/**
	 * TODO: 用户名称 
	 */
	private String USER_MC;
	/**
	 * TODO: 用户密码 
	 */
	private String USER_MM;
	/**
	 * TODO: 用户修改者 
	 */
	private String USER_MODIFY;
	/**
	 * TODO: 用户修改时间 
	 */
	private String USER_MTIME;
	/**
	 * TODO: 用户类型 
	 */
	private String USER_TYPE;
	/**
	 * 用户账号 
	 */
	private String USER_ZH;
	private String YGZNSRLX_DM;
	/**
	 * 银行账号 
	 */
	private String YHZH;
	/**
	 * YSLWBZ and YZLBZ, like the YXBZ flag, are plain Strings rather than booleans. No accepted
	 * values are enforced, so how a value is interpreted is up to the code that reads it.
	 */
	private String YSLWBZ;
	/**
	 * 有效标志 
	 */
	private String YXBZ;
	private String YZLBZ;
	/**
	 * 注册地址 
	 */
	private String ZCDZ;
	private String ZGSWJG_MC;
	private String ZGSWJ_DM;
	private String ZGSWSKFJ_DM;
	private String ZHMC;
	private String ZJDLRQ;
	/**
	 * 组织机构类型代码 
	 */
	private String ZZJGLX_DM;
	private String ZZS_JZJT_YH;

	/**
	 * Each getter returns its field as stored, with no default substituted, so a field the source
	 * never filled reads as null. Accessor names repeat field names letter for letter, underscores
	 * included.
	 */
	public String getBZ() {
		return BZ;
	}

	/**
	 * CJRQ is kept as text with no format check, so whatever layout the source sent comes back
	 * unchanged and parsing it is the caller's job.
	 */
	public String getCJRQ() {
		return CJRQ;
	}

	public String getDHHM() {
		return DHHM;
	}

	public String getDJXH() {
		return DJXH;
	}

	public String getDJZCLXMC() {
		return DJZCLXMC;
	}

	public String getDJZCLX_DM() {
		return DJZCLX_DM;
	}

	public String getFDDBR() {
		return FDDBR;
	}

	public String getHYMC() {
		return HYMC;
	}

	public String getHY_DM() {
		return HY_DM;
	}

	public String getKJZDDM() {
		return KJZDDM;
	}

	public String getKJZDZZ_DM() {
		return KJZDZZ_DM;
	}

	public String getLXDH() {
		return LXDH;
	}

	public String getNSRMC() {
		return NSRMC;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public String getNSRZG_DM() {
		return NSRZG_DM;
	}

	public String getSCJYDLXDH() {
		return SCJYDLXDH;
	}

	public String getSCJYDZ() {
		return SCJYDZ;
	}

	public String getSDHBZ() {
		return SDHBZ;
	}

	public String getSFXYH() {
		return SFXYH;
	}

	public String getSKSSSWJG_DM() {
		return SKSSSWJG_DM;
	}

	public String getSWJG_DM() {
		return SWJG_DM;
	}

	public String getSWJG_JC() {
		return SWJG_JC;
	}

	public String getSWJG_MC() {
		return SWJG_MC;
	}

	public String getUSER_CREATOR() {
		return USER_CREATOR;
	}

	public String getUSER_EMAIL() {
		return USER_EMAIL;
	}

	public String getUSER_FKPJBH() {
		return USER_FKPJBH;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public String getUSER_MC() {
		return USER_MC;
	}

	public String getUSER_MM() {
		return USER_MM;
	}

	public String getUSER_MODIFY() {
		return USER_MODIFY;
	}

	public String getUSER_MTIME() {
		return USER_MTIME;
	}

	public String getUSER_TYPE() {
		return USER_TYPE;
	}

	public String getUSER_ZH() {
		return USER_ZH;
	}

	public String getYGZNSRLX_DM() {
		return YGZNSRLX_DM;
	}

	public String getYHZH() {
		return YHZH;
	}

	public String getYSLWBZ() {
		return YSLWBZ;
	}

	public String getYXBZ() {
		return YXBZ;
	}

	public String getYZLBZ() {
		return YZLBZ;
	}

	public String getZCDZ() {
		return ZCDZ;
	}

	public String getZGSWJG_MC() {
		return ZGSWJG_MC;
	}

	public String getZGSWJ_DM() {
		return ZGSWJ_DM;
	}

	public String getZGSWSKFJ_DM() {
		return ZGSWSKFJ_DM;
	}

	public String getZHMC() {
		return ZHMC;
	}

	public String getZJDLRQ() {
		return ZJDLRQ;
	}

	public String getZZJGLX_DM() {
		return ZZJGLX_DM;
	}

	public String getZZS_JZJT_YH() {
		return ZZS_JZJT_YH;
	}

	/**
	 * The parameter here has the same name as the field BZ and hides it, so this. is required.
	 * Without it the value would be assigned back to the parameter and the field would stay
	 * unchanged.
	 */
	public void setBZ(String BZ) {
		this.BZ = BZ;
	}

	/**
	 * From here on each setter names its parameter with a lower-case first letter, which does not
	 * clash with the field, so plain assignment reaches the field. A setter written in the BZ
	 * style needs this. instead.
	 */
	public void setCJRQ(String cJRQ) {
		CJRQ = cJRQ;
	}

	public void setDHHM(String dHHM) {
		DHHM = dHHM;
	}

	public void setDJXH(String dJXH) {
		DJXH = dJXH;
	}

	public void setDJZCLXMC(String dJZCLXMC) {
		DJZCLXMC = dJZCLXMC;
	}

	public void setDJZCLX_DM(String dJZCLX_DM) {
		DJZCLX_DM = dJZCLX_DM;
	}

	public void setFDDBR(String fDDBR) {
		FDDBR = fDDBR;
	}

	public void setHYMC(String hYMC) {
		HYMC = hYMC;
	}

	public void setHY_DM(String hY_DM) {
		HY_DM = hY_DM;
	}

	public void setKJZDDM(String kJZDDM) {
		KJZDDM = kJZDDM;
	}

	public void setKJZDZZ_DM(String kJZDZZ_DM) {
		KJZDZZ_DM = kJZDZZ_DM;
	}

	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}

	public void setNSRMC(String nSRMC) {
		NSRMC = nSRMC;
	}

	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	public void setNSRZG_DM(String nSRZG_DM) {
		NSRZG_DM = nSRZG_DM;
	}

	public void setSCJYDLXDH(String sCJYDLXDH) {
		SCJYDLXDH = sCJYDLXDH;
	}

	public void setSCJYDZ(String sCJYDZ) {
		SCJYDZ = sCJYDZ;
	}

	public void setSDHBZ(String sDHBZ) {
		SDHBZ = sDHBZ;
	}

	public void setSFXYH(String sFXYH) {
		SFXYH = sFXYH;
	}

	public void setSKSSSWJG_DM(String sKSSSWJG_DM) {
		SKSSSWJG_DM = sKSSSWJG_DM;
	}

	public void setSWJG_DM(String sWJG_DM) {
		SWJG_DM = sWJG_DM;
	}

	public void setSWJG_JC(String sWJG_JC) {
		SWJG_JC = sWJG_JC;
	}

	public void setSWJG_MC(String sWJG_MC) {
		SWJG_MC = sWJG_MC;
	}

	public void setUSER_CREATOR(String uSER_CREATOR) {
		USER_CREATOR = uSER_CREATOR;
	}

	public void setUSER_EMAIL(String uSER_EMAIL) {
		USER_EMAIL = uSER_EMAIL;
	}

	public void setUSER_FKPJBH(String uSER_FKPJBH) {
		USER_FKPJBH = uSER_FKPJBH;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public void setUSER_MC(String uSER_MC) {
		USER_MC = uSER_MC;
	}

	public void setUSER_MM(String uSER_MM) {
		USER_MM = uSER_MM;
	}

	public void setUSER_MODIFY(String uSER_MODIFY) {
		USER_MODIFY = uSER_MODIFY;
	}

	public void setUSER_MTIME(String uSER_MTIME) {
		USER_MTIME = uSER_MTIME;
	}

	public void setUSER_TYPE(String uSER_TYPE) {
		USER_TYPE = uSER_TYPE;
	}

	public void setUSER_ZH(String uSER_ZH) {
		USER_ZH = uSER_ZH;
	}

	public void setYGZNSRLX_DM(String yGZNSRLX_DM) {
		YGZNSRLX_DM = yGZNSRLX_DM;
	}

	public void setYHZH(String yHZH) {
		YHZH = yHZH;
	}

	public void setYSLWBZ(String ySLWBZ) {
		YSLWBZ = ySLWBZ;
	}

	public void setYXBZ(String yXBZ) {
		YXBZ = yXBZ;
	}

	public void setYZLBZ(String yZLBZ) {
		YZLBZ = yZLBZ;
	}

	public void setZCDZ(String zCDZ) {
		ZCDZ = zCDZ;
	}

	public void setZGSWJG_MC(String zGSWJG_MC) {
		ZGSWJG_MC = zGSWJG_MC;
	}

	public void setZGSWJ_DM(String zGSWJ_DM) {
		ZGSWJ_DM = zGSWJ_DM;
	}

	public void setZGSWSKFJ_DM(String zGSWSKFJ_DM) {
		ZGSWSKFJ_DM = zGSWSKFJ_DM;
	}

	public void setZHMC(String zHMC) {
		ZHMC = zHMC;
	}

	public void setZJDLRQ(String zJDLRQ) {
		ZJDLRQ = zJDLRQ;
	}

	public void setZZJGLX_DM(String zZJGLX_DM) {
		ZZJGLX_DM = zZJGLX_DM;
	}

	/**
	 * ZZS_JZJT_YH is the last property. A new one needs a field plus both accessors, named to
	 * match, like the pairs above.
	 */
	public void setZZS_JZJT_YH(String zZS_JZJT_YH) {
		ZZS_JZJT_YH = zZS_JZJT_YH;
	}
	
}
