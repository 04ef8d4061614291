/*
 * Flat record of five strings describing one office, its superior office's code, and the values
 * TSDH and YYDH, each with plain accessors. TaxComplaintBeanList collects these records.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 纳税投诉bean
 */
public class TaxComplaintBean extends BaseBean {
	private static final long serialVersionUID = 7460550042635110995L;
	/**
	 * Nothing in this class checks that SJ_SWJG_DM matches the SWJG_DM of any other entry.
	 */
	private String SJ_SWJG_DM;// 上级机关代码
	private String SWJG_DM;// 税务机关代码
	private String SWJG_MC;// 税务机关名称
	private String TSDH;// 投诉电话
	private String YYDH;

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
