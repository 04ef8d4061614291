/*
 * Carries one tax office record as three strings (code, name and region code) on top of BaseBean;
 * UnitBeanList groups many of these under its data list.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 单位信息实体
 */
public class UnitBean extends BaseBean {

	private static final long serialVersionUID = -4486821988135373862L;
	private String SWJG_DM;// 税务机关代码
	private String SWJG_MC;// 税务机关名称
	private String XZQH_DM;// 行政区划代码

	public String getSWJG_DM() {
		return SWJG_DM;
	}

	public String getSWJG_MC() {
		return SWJG_MC;
	}

	public String getXZQH_DM() {
		return XZQH_DM;
	}

	public void setSWJG_DM(String sWJG_DM) {
		SWJG_DM = sWJG_DM;
	}

	public void setSWJG_MC(String sWJG_MC) {
		SWJG_MC = sWJG_MC;
	}

	public void setXZQH_DM(String xZQH_DM) {
		XZQH_DM = xZQH_DM;
	}

}
