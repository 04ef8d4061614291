/*
 * Stores six String fields for one record on a BaseBean subclass, each with a getter and setter
 * that pass the value through unchanged. RedianWenTiList holds these records in a list.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class RedianWenTi extends BaseBean {
	private static final long serialVersionUID = -5732932197399231739L;
	private String WD_BT;
	private String WD_FBRQ;
	private String WD_ID;
	private String WD_LY;
	private String WD_NR;
	private String WZ_ID;

	/**
	 * All fields start null, so a getter called before its setter returns null.
	 */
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
