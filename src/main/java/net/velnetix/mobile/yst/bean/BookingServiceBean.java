/*
 * Describes one entry whose fields, per their comments, hold a tax office's name, address, codes,
 * X and Y coordinates, distance and icon, plus wait-related figures. Every value except isclick is
 * a String left null until set, so coordinates ZBX and ZBY, distance JL and counts such as
 * waitingCount need parsing by the caller. isclick starts as true, so an entry counts as clickable
 * until setIsclick(false) is called. The class extends BaseBean, so it also carries whatever that
 * base class defines.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class BookingServiceBean extends BaseBean {

	private static final long serialVersionUID = -4631968356650770053L;

	/* 税务机关地址 */
	private String SWJG_DZ;
	/* 税务机关名称 */
	private String SWJG_MC;
	/* 税务机关代码 */
	private String SWJG_DM;
	/* 实际税务机关代码 */
	private String SJ_SWJG_DM;
	/* 坐标Y */
	private String ZBY;
	/* 坐标X */
	private String ZBX;
	private String TSDH;
	/* 距离 */
	private String JL;
	private String YYDH;
	private String CL;
	/* 图标 */
	private String TXTP;

	private String muId;
	private String muName;

	/**
	 * 是否可以点击
	 */
	private boolean isclick = true;
	/**
	 * waitingCount, waitTimeoutCount and avgWaitTime are also text, e.g. "3" or "12.5"; this class
	 * fixes no unit for them.
	 */
	private String waitingCount;
	private String waitTimeoutCount;
	private String avgWaitTime;

	public String getAvgWaitTime() {
		return avgWaitTime;
	}

	public String getCL() {
		return CL;
	}

	public String getJL() {
		return JL;
	}

	public String getMuId() {
		return muId;
	}

	public String getMuName() {
		return muName;
	}

	public String getSJ_SWJG_DM() {
		return SJ_SWJG_DM;
	}

	public String getSWJG_DM() {
		return SWJG_DM;
	}

	public String getSWJG_DZ() {
		return SWJG_DZ;
	}

	public String getSWJG_MC() {
		return SWJG_MC;
	}

	public String getTSDH() {
		return TSDH;
	}

	public String getTXTP() {
		return TXTP;
	}

	public String getWaitTimeoutCount() {
		return waitTimeoutCount;
	}

	public String getWaitingCount() {
		return waitingCount;
	}

	public String getYYDH() {
		return YYDH;
	}

	public String getZBX() {
		return ZBX;
	}

	public String getZBY() {
		return ZBY;
	}

	/**
	 * 是否可以点击
	 */
	public boolean isIsclick() {
		// The isIsclick name follows the boolean is-prefix getter pattern, so bean introspection
		// reports the property as isclick; renaming the field or these methods changes that
		// property name.
		return isclick;
	}

	public void setAvgWaitTime(String avgWaitTime) {
		this.avgWaitTime = avgWaitTime;
	}

	public void setCL(String cL) {
		CL = cL;
	}

	/**
	 * 是否可以点击
	 */
	public void setIsclick(boolean isclick) {
		this.isclick = isclick;
	}

	public void setJL(String jL) {
		JL = jL;
	}

	public void setMuId(String muId) {
		this.muId = muId;
	}

	public void setMuName(String muName) {
		this.muName = muName;
	}

	public void setSJ_SWJG_DM(String sJ_SWJG_DM) {
		SJ_SWJG_DM = sJ_SWJG_DM;
	}

	public void setSWJG_DM(String sWJG_DM) {
		SWJG_DM = sWJG_DM;
	}

	public void setSWJG_DZ(String sWJG_DZ) {
		SWJG_DZ = sWJG_DZ;
	}

	public void setSWJG_MC(String sWJG_MC) {
		SWJG_MC = sWJG_MC;
	}

	public void setTSDH(String tSDH) {
		TSDH = tSDH;
	}

	public void setTXTP(String tXTP) {
		TXTP = tXTP;
	}

	public void setWaitTimeoutCount(String waitTimeoutCount) {
		this.waitTimeoutCount = waitTimeoutCount;
	}

	public void setWaitingCount(String waitingCount) {
		this.waitingCount = waitingCount;
	}

	public void setYYDH(String yYDH) {
		YYDH = yYDH;
	}

	public void setZBX(String zBX) {
		ZBX = zBX;
	}

	public void setZBY(String zBY) {
		ZBY = zBY;
	}

}
