/*
 * Holds one text entry as strings (title, publish date, id, source, body text and WZ_ID) on top of
 * BaseBean. ZhengCeList collects these entries under its data list.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 政策文件Bean
 */
public class ZhengCe extends BaseBean {

	private static final long serialVersionUID = 5202888579817014263L;
	private String WD_BT;// 问答标题
	private String WD_FBRQ;// 问答发布日期
	private String WD_ID;// 问答id
	private String WD_LY;// 问答来源
	/**
	 * The body text is kept whole as a String, with no length limit or trimming applied here.
	 */
	private String WD_NR;// 问答内容
	private String WZ_ID;

	public String getWD_BT() {
		return WD_BT;
	}

	public String getWD_FBRQ() {
		return WD_FBRQ;
	}

	public String getWD_ID() {
		return WD_ID;
	}

	public String getWD_LY() {
		return WD_LY;
	}

	public String getWD_NR() {
		return WD_NR;
	}

	public String getWZ_ID() {
		return WZ_ID;
	}

	public void setWD_BT(String wD_BT) {
		WD_BT = wD_BT;
	}

	public void setWD_FBRQ(String wD_FBRQ) {
		WD_FBRQ = wD_FBRQ;
	}

	public void setWD_ID(String wD_ID) {
		WD_ID = wD_ID;
	}

	public void setWD_LY(String wD_LY) {
		WD_LY = wD_LY;
	}

	public void setWD_NR(String wD_NR) {
		WD_NR = wD_NR;
	}

	public void setWZ_ID(String wZ_ID) {
		WZ_ID = wZ_ID;
	}
}
