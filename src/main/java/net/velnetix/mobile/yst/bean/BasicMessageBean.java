/*
 * Holds one record of String fields, which their comments describe as taxpayer registration,
 * contact and tax-office data. Each field has one getter and one setter, and getDYZD returns a
 * field's value when given that field's exact name. Every field is a String, including counts,
 * dates and amounts such as CYRS, HZDJRQ and ZCZB, so callers parse them as needed. Nothing is
 * validated or defaulted: a field stays null until its setter runs, and the setter stores the
 * given reference as it is. getDYZD reads the fields at the moment it is called, so it always
 * reflects the latest setter calls.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implements Serializable and has only String fields, so Java serialization can write an instance
 * whole; the fixed serialVersionUID below governs whether written streams can be read back.
 */
public class BasicMessageBean implements Serializable {

	/**
	 * Changing this value makes Java serialization reject instances written under the old value,
	 * while adding or removing fields alone does not.
	 */
	private static final long serialVersionUID = -3402266529297566570L;

	/* 纳税人识别号 */
	private String NSRSBH;
	/* 纳税人名称 */
	private String NSRMC;
	/* 纳税人电子档案号 */
	private String NSRDZDAH;
	/* 所属税务机关代码 */
	private String GSZGSWJG_J_DM;
	/* 纳税人状态 */
	private String NSRZT_DM;
	/* 核准登记日期 */
	private String HZDJRQ;
	/* 登记注册类型名称 */
	private String DJZCLX_MC;
	/* 法定代表人名称 */
	private String FDDBRMC;
	/* 法定代表人证件号码 */
	private String ZJHM;
	/* 注册地址 */
	private String ZCDZ;
	/* 注册地址邮编 */
	private String ZCD_YB;
	/* 注册地址电话号码 */
	private String ZCD_DHHM;
	/* 生产经营地址 */
	private String SCJYDZ;
	/* 生产经营邮编 */
	private String SCJYD_YB;
	/* 经营范围 */
	private String JYFW;
	/* 登记注册类型代码 */
	private String DJZCLX_DM;
	/* 注册资本 */
	private String ZCZB;
	/* 法定代表人证件类型代码 */
	private String FRZJLX_DM;
	/* 财务负责人姓名 */
	private String CWFZRMC;
	/* 办税人姓名 */
	private String BSRMC;
	/* 提供办税人证件类型代码 */
	private String BSR_ZJLX_DM;
	/* 财务负责人证件类型代码 */
	private String CWFZR_ZJLX_DM;
	/* 财务负责人证件号码 */
	private String CWFZR_ZJHM;
	/* 提供办税人证件号码 */
	private String BSR_ZJHM;

	/* 财务负责人固定电话电话 */
	private String CWFZR_DHHM;
	/* 提供办税人固定电话号码 */
	private String BSR_DHHM;

	/* 财务负责人移动电话号码 */
	private String CWFZR_YDDHHM;
	/* 提供办税人移动电话号码 */
	private String BSR_YDDHHM;

	/* 财务负责人电子邮件 */
	private String CWFZR_DYDZ;
	/* 提供办税人电子邮件 */
	private String BSR_DYDZ;

	/* 法人代表固定电话 */
	private String FR_DHHM;
	/* 法人代表移动电话 */
	private String FR_YDDHHM;

	/* 从业人数 */
	private String CYRS;
	/* 股东合伙人数 */
	private String HHRS;
	/* 股东个人数 */
	private String GDRS;
	/* 外债币种与额度 */
	private String WZWZ;

	/* 经济所有制行业类型代码 */
	private String JDXZ_DM;

	/* 经济性质 */
	private String JDXZ_MC;
	/* 法定代表人证件类型 */
	private String FRZJLX_MC;
	/* 财务负责人证件类型 */
	private String CWFZR_ZJLX_MC;
	/* 提供办税人证件类型 */
	private String BSR_ZJLX_MC;
	/* 行业类型 */
	private String HY_MC;
	/* 主组织机构代码 */
	private String ZZJGDM;
	/* 所属税务机关 */
	private String GSZGSWJG_MC;
	/* 当前时间 */
	private String TODAY;

	/**
	 * 获取办税人名称
	 */
	public String getBSRMC() {
		// Each getter returns the stored reference unchanged, or null until its setter runs; the
		// same value is reachable by name, e.g. getDYZD("BSRMC") returns this string.
		return BSRMC;
	}

	/**
	 * 获取办税人电话号码
	 */
	public String getBSR_DHHM() {
		return BSR_DHHM;
	}

	/**
	 * 获取办税人电子邮件
	 */
	public String getBSR_DYDZ() {
		return BSR_DYDZ;
	}

	/**
	 * 获取办税人移动电话号码
	 */
	public String getBSR_YDDHHM() {
		return BSR_YDDHHM;
	}

	/**
	 * 获取提供办税人证件号码
	 */
	public String getBSR_ZJHM() {
		return BSR_ZJHM;
	}

	/**
	 * 获取提供办税人证件类型代码
	 */
	public String getBSR_ZJLX_DM() {
		return BSR_ZJLX_DM;
	}

	/**
	 * 获取提供办税人证件类型名称
	 */
	public String getBSR_ZJLX_MC() {
		return BSR_ZJLX_MC;
	}

	/**
	 * 获取财务负责人名称
	 */
	public String getCWFZRMC() {
		return CWFZRMC;
	}

	/**
	 * 获取财务负责人固定电话号码
	 */
	public String getCWFZR_DHHM() {
		return CWFZR_DHHM;
	}

	/**
	 * 获取财务负责人电子邮件
	 */
	public String getCWFZR_DYDZ() {
		return CWFZR_DYDZ;
	}

	/**
	 * 获取财务负责人移动电话号码
	 */
	public String getCWFZR_YDDHHM() {
		return CWFZR_YDDHHM;
	}

	/**
	 * 获取财务负责人证件号码
	 */
	public String getCWFZR_ZJHM() {
		return CWFZR_ZJHM;
	}

	/**
	 * 获取财务负责人证件类型代码
	 */
	public String getCWFZR_ZJLX_DM() {
		return CWFZR_ZJLX_DM;
	}

	/**
	 * 获取财务负责人证件类型名称
	 */
	public String getCWFZR_ZJLX_MC() {
		return CWFZR_ZJLX_MC;
	}

	/**
	 * 获取从业人数
	 */
	public String getCYRS() {
		// The count is text, e.g. "25"; a caller needing a number must parse it and handle null or
		// non-numeric text itself.
		return CYRS;
	}

	/**
	 * 获取登记注册类型代码
	 */
	public String getDJZCLX_DM() {
		// The _DM code fields and _MC name fields are independent: setting DJZCLX_DM leaves
		// DJZCLX_MC as it was, so the two can disagree unless both are set.
		return DJZCLX_DM;
	}

	/**
	 * 获取登记注册类型名称
	 */
	public String getDJZCLX_MC() {
		return DJZCLX_MC;
	}

	/**
	 * 按字段名获取对应字段的值
	 */
	public String getDYZD(String dydm) {
		// A fresh HashMap is filled from the current field values on every call, so a lookup never
		// sees a stale value, but each call pays for building every entry again; looking up many
		// names in a row repeats that work each time.
		HashMap<String, String> map = new HashMap<String, String>();
		// Each key is the exact, case-sensitive field name and each value is that field; every
		// field of the class has an entry here, so a new field needs its own put line or getDYZD
		// returns null for its name.
		map.put("NSRDZDAH", NSRDZDAH);
		map.put("NSRMC", NSRMC);
		map.put("GSZGSWJG_J_DM", GSZGSWJG_J_DM);
		map.put("HZDJRQ", HZDJRQ);
		map.put("ZCDZ", ZCDZ);
		map.put("ZCD_YB", ZCD_YB);
		map.put("ZCD_DHHM", ZCD_DHHM);
		map.put("SCJYDZ", SCJYDZ);
		map.put("SCJYD_YB", SCJYD_YB);
		map.put("CYRS", CYRS);
		map.put("HHRS", HHRS);
		map.put("GDRS", GDRS);
		map.put("WZWZ", WZWZ);
		map.put("JYFW", JYFW);
		map.put("JDXZ_DM", JDXZ_DM);
		map.put("DJZCLX_DM", DJZCLX_DM);
		map.put("ZCZB", ZCZB);
		map.put("FDDBRMC", FDDBRMC);
		map.put("FRZJLX_DM", FRZJLX_DM);
		map.put("ZJHM", ZJHM);
		map.put("FR_DHHM", FR_DHHM);
		map.put("CWFZRMC", CWFZRMC);
		map.put("CWFZR_ZJLX_DM", CWFZR_ZJLX_DM);
		map.put("CWFZR_ZJHM", CWFZR_ZJHM);
		map.put("CWFZR_DHHM", CWFZR_DHHM);
		map.put("CWFZR_YDDHHM", CWFZR_YDDHHM);
		map.put("CWFZR_DYDZ", CWFZR_DYDZ);
		map.put("BSRMC", BSRMC);
		map.put("BSR_ZJLX_DM", BSR_ZJLX_DM);
		map.put("BSR_ZJHM", BSR_ZJHM);
		map.put("BSR_DHHM", BSR_DHHM);
		map.put("BSR_YDDHHM", BSR_YDDHHM);
		map.put("BSR_DYDZ", BSR_DYDZ);
		map.put("JDXZ_MC", JDXZ_MC);
		map.put("DJZCLX_MC", DJZCLX_MC);
		map.put("FRZJLX_MC", FRZJLX_MC);
		map.put("CWFZR_ZJLX_MC", CWFZR_ZJLX_MC);
		map.put("BSR_ZJLX_MC", BSR_ZJLX_MC);
		map.put("HY_MC", HY_MC);
		map.put("ZZJGDM", ZZJGDM);
		map.put("GSZGSWJG_MC", GSZGSWJG_MC);
		map.put("TODAY", TODAY);
		// The position of a put call has no effect because no key repeats; NSRSBH, FR_YDDHHM and
		// NSRZT_DM sit last but are found like any other entry.
		map.put("NSRSBH", NSRSBH);
		map.put("FR_YDDHHM", FR_YDDHHM);
		map.put("NSRZT_DM", NSRZT_DM);
		// Returns null both for a name with no entry or different case (e.g. "nsrsbh" instead of
		// "NSRSBH") and for a known field that was never set, so the two cases look the same to a
		// caller; a null dydm also yields null, since HashMap accepts a null key and none was
		// stored.
		return map.get(dydm);

	}

	/**
	 * 获取法定代表人名称
	 */
	public String getFDDBRMC() {
		return FDDBRMC;
	}

	/**
	 * 获取法定代表人证件类型代码
	 */
	public String getFRZJLX_DM() {
		return FRZJLX_DM;
	}

	/**
	 * 获取法定代表人证件类型名称
	 */
	public String getFRZJLX_MC() {
		return FRZJLX_MC;
	}

	/**
	 * 获取法人代表固定电话
	 */
	public String getFR_DHHM() {
		return FR_DHHM;
	}

	/**
	 * 获取法人代表移动电话
	 */
	public String getFR_YDDHHM() {
		return FR_YDDHHM;
	}

	/**
	 * 获取股东个人数
	 */
	public String getGDRS() {
		return GDRS;
	}

	/**
	 * 获取所属税务机关代码
	 */
	public String getGSZGSWJG_J_DM() {
		return GSZGSWJG_J_DM;
	}

	/**
	 * 获取所属税务机关
	 */
	public String getGSZGSWJG_MC() {
		return GSZGSWJG_MC;
	}

	/**
	 * 获取股东合伙人数
	 */
	public String getHHRS() {
		return HHRS;
	}

	/**
	 * 获取行业类型
	 */
	public String getHY_MC() {
		return HY_MC;
	}

	/**
	 * 获取核准登记日期
	 */
	public String getHZDJRQ() {
		// The date is kept as the string it was set to; no format is parsed or enforced here.
		return HZDJRQ;
	}

	/**
	 * 获取经济所有制行业类型代码
	 */
	public String getJDXZ_DM() {
		return JDXZ_DM;
	}

	/**
	 * 获取经济性质
	 */
	public String getJDXZ_MC() {
		return JDXZ_MC;
	}

	/**
	 * 获取经营范围
	 */
	public String getJYFW() {
		return JYFW;
	}

	/**
	 * 获取纳税人电子档案号
	 */
	public String getNSRDZDAH() {
		return NSRDZDAH;
	}

	/**
	 * 获取单位名称
	 */
	public String getNSRMC() {
		return NSRMC;
	}

	/**
	 * 获取纳税人识别号
	 */
	public String getNSRSBH() {
		return NSRSBH;
	}

	/**
	 * 获取纳税人状态
	 */
	public String getNSRZT_DM() {
		// Only a status code is stored; unlike JDXZ_DM and DJZCLX_DM, this code has no matching
		// _MC name field in the class.
		return NSRZT_DM;
	}

	/**
	 * 获取生产经营地址
	 */
	public String getSCJYDZ() {
		return SCJYDZ;
	}

	/**
	 * 获取生产经营邮编
	 */
	public String getSCJYD_YB() {
		return SCJYD_YB;
	}

	/**
	 * 获取当前时间
	 */
	public String getTODAY() {
		// TODAY is held like any other field: nothing here fills it from the clock, so it keeps
		// whatever value setTODAY last received, or null.
		return TODAY;
	}

	/**
	 * 获取外债币种与额度
	 */
	public String getWZWZ() {
		return WZWZ;
	}

	/**
	 * 获取注册地址
	 */
	public String getZCDZ() {
		return ZCDZ;
	}

	/**
	 * 获取注册地址电话号码
	 */
	public String getZCD_DHHM() {
		return ZCD_DHHM;
	}

	/**
	 * 获取注册地址邮编
	 */
	public String getZCD_YB() {
		return ZCD_YB;
	}

	/**
	 * 获取注册资本
	 */
	public String getZCZB() {
		// The amount is text, so comparing two values as strings orders them by character, e.g.
		// "900" sorts after "1000".
		return ZCZB;
	}

	/**
	 * 获取法定代表人证件号码
	 */
	public String getZJHM() {
		return ZJHM;
	}

	/**
	 * 获取主组织机构代码
	 */
	public String getZZJGDM() {
		return ZZJGDM;
	}

	/**
	 * 设置办税人名称
	 */
	public void setBSRMC(String bSRMC) {
		// Setters store the argument without trimming or checks, so an empty string stays distinct
		// from null in both the getter and getDYZD.
		BSRMC = bSRMC;
	}

	/**
	 * 设置办税人电话号码
	 */
	public void setBSR_DHHM(String bSR_DHHM) {
		BSR_DHHM = bSR_DHHM;
	}

	/**
	 * 设置办税人电子邮件
	 */
	public void setBSR_DYDZ(String bSR_DYDZ) {
		BSR_DYDZ = bSR_DYDZ;
	}

	/**
	 * 设置办税人移动电话号码
	 */
	public void setBSR_YDDHHM(String bSR_YDDHHM) {
		BSR_YDDHHM = bSR_YDDHHM;
	}

	/**
	 * 设置提供办税人证件号码
	 */
	public void setBSR_ZJHM(String bSR_ZJHM) {
		BSR_ZJHM = bSR_ZJHM;
	}

	/**
	 * 设置提供办税人证件类型代码
	 */
	public void setBSR_ZJLX_DM(String bSR_ZJLX_DM) {
		BSR_ZJLX_DM = bSR_ZJLX_DM;
	}

	/**
	 * 设置提供办税人证件类型名称
	 */
	public void setBSR_ZJLX_MC(String bSR_ZJLX_MC) {
		BSR_ZJLX_MC = bSR_ZJLX_MC;
	}

	/**
	 * 设置财务负责人名称
	 */
	public void setCWFZRMC(String cWFZRMC) {
		CWFZRMC = cWFZRMC;
	}

	/**
	 * 设置财务负责人固定电话号码
	 */
	public void setCWFZR_DHHM(String cWFZR_DHHM) {
		CWFZR_DHHM = cWFZR_DHHM;
	}

	/**
	 * 设置财务负责人电子邮件
	 */
	public void setCWFZR_DYDZ(String cWFZR_DYDZ) {
		CWFZR_DYDZ = cWFZR_DYDZ;
	}

	/**
	 * 设置财务负责人移动电话号码
	 */
	public void setCWFZR_YDDHHM(String cWFZR_YDDHHM) {
		CWFZR_YDDHHM = cWFZR_YDDHHM;
	}

	/**
	 * 设置财务负责人证件号码
	 */
	public void setCWFZR_ZJHM(String cWFZR_ZJHM) {
		CWFZR_ZJHM = cWFZR_ZJHM;
	}

	/**
	 * 设置财务负责人证件类型代码
	 */
	public void setCWFZR_ZJLX_DM(String cWFZR_ZJLX_DM) {
		CWFZR_ZJLX_DM = cWFZR_ZJLX_DM;
	}

	/**
	 * 设置财务负责人证件类型名称
	 */
	public void setCWFZR_ZJLX_MC(String cWFZR_ZJLX_MC) {
		CWFZR_ZJLX_MC = cWFZR_ZJLX_MC;
	}

	/**
	 * 设置从业人数
	 */
	public void setCYRS(String cYRS) {
		CYRS = cYRS;
	}

	/**
	 * 设置登记注册类型代码
	 */
	public void setDJZCLX_DM(String dJZCLX_DM) {
		DJZCLX_DM = dJZCLX_DM;
	}

	/**
	 * 设置登记注册类型名称
	 */
	public void setDJZCLX_MC(String dJZCLX_MC) {
		DJZCLX_MC = dJZCLX_MC;
	}

	/**
	 * 设置法定代表人名称
	 */
	public void setFDDBRMC(String fDDBRMC) {
		FDDBRMC = fDDBRMC;
	}

	/**
	 * 设置法定代表人证件类型代码
	 */
	public void setFRZJLX_DM(String fRZJLX_DM) {
		FRZJLX_DM = fRZJLX_DM;
	}

	/**
	 * 设置法定代表人证件类型名称
	 */
	public void setFRZJLX_MC(String fRZJLX_MC) {
		FRZJLX_MC = fRZJLX_MC;
	}

	/**
	 * 设置法人代表固定电话
	 */
	public void setFR_DHHM(String fR_DHHM) {
		FR_DHHM = fR_DHHM;
	}

	/**
	 * 设置法人代表移动电话
	 */
	public void setFR_YDDHHM(String fR_YDDHHM) {
		FR_YDDHHM = fR_YDDHHM;
	}

	/**
	 * 设置股东个人数
	 */
	public void setGDRS(String gDRS) {
		GDRS = gDRS;
	}

	/**
	 * 设置所属税务机关代码
	 */
	public void setGSZGSWJG_J_DM(String gSZGSWJG_J_DM) {
		GSZGSWJG_J_DM = gSZGSWJG_J_DM;
	}

	/**
	 * 设置所属税务机关
	 */
	public void setGSZGSWJG_MC(String gSZGSWJG_MC) {
		GSZGSWJG_MC = gSZGSWJG_MC;
	}

	/**
	 * 设置股东合伙人数
	 */
	public void setHHRS(String hHRS) {
		HHRS = hHRS;
	}

	/**
	 * 设置行业类型
	 */
	public void setHY_MC(String hY_MC) {
		HY_MC = hY_MC;
	}

	/**
	 * 设置核准登记日期
	 */
	public void setHZDJRQ(String hZDJRQ) {
		HZDJRQ = hZDJRQ;
	}

	/**
	 * 设置经济所有制行业类型代码
	 */
	public void setJDXZ_DM(String jDXZ_DM) {
		JDXZ_DM = jDXZ_DM;
	}

	/**
	 * 设置经济性质
	 */
	public void setJDXZ_MC(String jDXZ_MC) {
		JDXZ_MC = jDXZ_MC;
	}

	/**
	 * 设置经营范围
	 */
	public void setJYFW(String jYFW) {
		JYFW = jYFW;
	}

	/**
	 * 设置纳税人电子档案号
	 */
	public void setNSRDZDAH(String nSRDZDAH) {
		NSRDZDAH = nSRDZDAH;
	}

	/**
	 * 设置单位名称
	 */
	public void setNSRMC(String nSRMC) {
		NSRMC = nSRMC;
	}

	/**
	 * 设置纳税人识别号
	 */
	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	/**
	 * 设置纳税人状态
	 */
	public void setNSRZT_DM(String nSRZT_DM) {
		NSRZT_DM = nSRZT_DM;
	}

	/**
	 * 设置生产经营地址
	 */
	public void setSCJYDZ(String sCJYDZ) {
		SCJYDZ = sCJYDZ;
	}

	/**
	 * 设置生产经营邮编
	 */
	public void setSCJYD_YB(String sCJYD_YB) {
		SCJYD_YB = sCJYD_YB;
	}

	/**
	 * 设置当前时间
	 */
	public void setTODAY(String tODAY) {
		TODAY = tODAY;
	}

	/**
	 * 设置外债币种与额度
	 */
	public void setWZWZ(String wZWZ) {
		WZWZ = wZWZ;
	}

	/**
	 * 设置注册地址
	 */
	public void setZCDZ(String zCDZ) {
		ZCDZ = zCDZ;
	}

	/**
	 * 设置注册地址电话号码
	 */
	public void setZCD_DHHM(String zCD_DHHM) {
		ZCD_DHHM = zCD_DHHM;
	}

	/**
	 * 设置注册地址邮编
	 */
	public void setZCD_YB(String zCD_YB) {
		ZCD_YB = zCD_YB;
	}

	/**
	 * 设置注册资本
	 */
	public void setZCZB(String zCZB) {
		ZCZB = zCZB;
	}

	/**
	 * 设置法定代表人证件号码
	 */
	public void setZJHM(String zJHM) {
		ZJHM = zJHM;
	}

	/**
	 * 设置主组织机构代码
	 */
	public void setZZJGDM(String zZJGDM) {
		ZZJGDM = zZJGDM;
	}

}
