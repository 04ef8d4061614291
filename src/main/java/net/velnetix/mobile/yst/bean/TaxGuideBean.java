/*
 * Flat record of five strings for one guide entry: a code, a title, an office short name and two
 * dates, each with plain accessors. TaxGuideBeanList collects these records.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 办税指引bean
 */
public class TaxGuideBean extends BaseBean {
	private static final long serialVersionUID = -689532175402184840L;
	private String GC_DM;// 流程代码
	private String LC_TITLE;// 流程名称
	private String SWJG_JMC;// 税务机关简称
	/**
	 * Both dates are strings, so any ordering or comparison has to parse them first; the class
	 * fixes no format.
	 */
	private String SXRQ;// 生效日期
	private String TJRQ;// 添加日期

	public String getGC_DM() {
		return GC_DM;
	}

	public String getLC_TITLE() {
		return LC_TITLE;
	}

	public String getSWJG_JMC() {
		return SWJG_JMC;
	}

	public String getSXRQ() {
		return SXRQ;
	}

	public String getTJRQ() {
		return TJRQ;
	}

	public void setGC_DM(String gC_DM) {
		GC_DM = gC_DM;
	}

	public void setLC_TITLE(String lC_TITLE) {
		LC_TITLE = lC_TITLE;
	}

	public void setSWJG_JMC(String sWJG_JMC) {
		SWJG_JMC = sWJG_JMC;
	}

	public void setSXRQ(String sXRQ) {
		SXRQ = sXRQ;
	}

	public void setTJRQ(String tJRQ) {
		TJRQ = tJRQ;
	}

}
