/*
 * Holds one calendar row of strings that the field comments describe as tax year and month,
 * business type name and code, filing deadlines and payment deadline. No field is parsed,
 * defaulted or cross-checked: ND and YF are stored exactly as the sender gives them, and the
 * deadlines SBQX, NDQJ_SBQX and JKQX carry no fixed date format here.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class CalendarBean extends BaseBean {

	private static final long serialVersionUID = -4486821988135373862L;
	/* 税款所属年度 */
	private String ND;
	/* 税款所属月份 */
	private String YF;
	/* 业务类型名称 */
	private String CS_MC;
	/* 业务类型代码 */
	private String ZSXM_DM;
	/* 合理日期范围 申报期限 */
	private String SBQX;
	/* 延期 申报期限 */
	private String NDQJ_SBQX;
	/* 交款期限 */
	private String JKQX;

	/**
	 * 获取业务类型名称
	 */
	public String getCS_MC() {
		return CS_MC;
	}

	/**
	 * 获取交款期限
	 */
	public String getJKQX() {
		return JKQX;
	}

	/**
	 * 获取税款所属年度
	 */
	public String getND() {
		return ND;
	}

	/**
	 * 获取延期 申报期限
	 */
	public String getNDQJ_SBQX() {
		// This deadline is kept apart from SBQX; nothing here chooses between the normal and the
		// extended deadline, so callers decide which one to use.
		return NDQJ_SBQX;
	}

	/**
	 * 获取合理日期范围 申报期限
	 */
	public String getSBQX() {
		return SBQX;
	}

	/**
	 * 获取税款所属月份
	 */
	public String getYF() {
		return YF;
	}

	/**
	 * 获取业务类型代码
	 */
	public String getZSXM_DM() {
		return ZSXM_DM;
	}

	/**
	 * 设置业务类型名称
	 */
	public void setCS_MC(String cS_MC) {
		CS_MC = cS_MC;
	}

	/**
	 * 设置交款期限
	 */
	public void setJKQX(String jKQX) {
		JKQX = jKQX;
	}

	/**
	 * 设置税款所属年度
	 */
	public void setND(String nD) {
		ND = nD;
	}

	/**
	 * 设置延期 申报期限
	 */
	public void setNDQJ_SBQX(String nDQJ_SBQX) {
		NDQJ_SBQX = nDQJ_SBQX;
	}

	/**
	 * 设置合理日期范围 申报期限
	 */
	public void setSBQX(String sBQX) {
		SBQX = sBQX;
	}

	/**
	 * 设置税款所属月份
	 */
	public void setYF(String yF) {
		YF = yF;
	}

	/**
	 * 设置业务类型代码
	 */
	public void setZSXM_DM(String zSXM_DM) {
		ZSXM_DM = zSXM_DM;
	}

}
