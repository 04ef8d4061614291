/*
 * Holds five String fields in a BaseBean subclass, with the getters listed before the setters. No
 * method validates or converts values.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class Taxation extends BaseBean {

	private static final long serialVersionUID = -9198992161665751370L;

	private String SJ_SWJG_DM;
	private String SWJG_DM;
	private String SWJG_MC;
	private String TSDH;
	private String YYDH;
	/**
	 * Being static, it reads the class constant without an instance and is not an instance
	 * property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getSJ_SWJG_DM() {
		return SJ_SWJG_DM;
	}
	public String getSWJG_DM() {
		return SWJG_DM;
	}
	public String getSWJG_MC() {
		return SWJG_MC;
	}
	public String getTSDH() {
		return TSDH;
	}
	public String getYYDH() {
		return YYDH;
	}
	/**
	 * Setter parameters differ from the fields only in the case of the first letter, so the plain
	 * assignment targets the field without needing this.
	 */
	public void setSJ_SWJG_DM(String sJ_SWJG_DM) {
		SJ_SWJG_DM = sJ_SWJG_DM;
	}
	public void setSWJG_DM(String sWJG_DM) {
		SWJG_DM = sWJG_DM;
	}
	public void setSWJG_MC(String sWJG_MC) {
		SWJG_MC = sWJG_MC;
	}
	public void setTSDH(String tSDH) {
		TSDH = tSDH;
	}
	public void setYYDH(String yYDH) {
		YYDH = yYDH;
	}

}
