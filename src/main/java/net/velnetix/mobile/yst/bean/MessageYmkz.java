/*
 * Holds sixteen string values as a flat, top-level Serializable bean, each set and read as is with
 * no parsing, defaults or checks, so unset values are null. Twelve of the names match fields of
 * MessageXGMOneList.Ymkz, while ISSEASON, JE, NSQX and QBHSSR appear only here, and no code here
 * copies values between the two types. Being top-level, it needs no enclosing instance and can be
 * created with new MessageYmkz().
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class MessageYmkz implements Serializable {

	/**
	 * The fixed value lets a form serialized before a compatible field change still be read.
	 * Changing the number makes existing serialized data unreadable.
	 */
	private static final long serialVersionUID = -2555809305176494375L;
	private String HDXSE;
	private String HDYNSE;
	private String ISGTGR;
	/**
	 * ISSEASON and the other IS-prefixed values are Strings, not booleans, so a flag arrives as
	 * whatever text was set, and null when it was never set.
	 */
	private String ISSEASON;
	private String ISSHOW;
	private String ISYHY;
	private String ISYQWRDYBNSR;
	private String JE;
	private String NSQX;
	private String QBHSSR;
	private String SDHBZ;
	private String YDKZYFPJE;
	private String YGZNSRLX_DM;
	private String YSFWHDBZ;
	private String YSFWZSL;
	private String YSHWLWZSL;
	public String getHDXSE() {
		return HDXSE;
	}
	public String getHDYNSE() {
		return HDYNSE;
	}
	public String getISGTGR() {
		return ISGTGR;
	}
	public String getISSEASON() {
		return ISSEASON;
	}
	public String getISSHOW() {
		return ISSHOW;
	}
	public String getISYHY() {
		return ISYHY;
	}
	public String getISYQWRDYBNSR() {
		return ISYQWRDYBNSR;
	}
	public String getJE() {
		return JE;
	}
	public String getNSQX() {
		return NSQX;
	}
	public String getQBHSSR() {
		return QBHSSR;
	}
	public String getSDHBZ() {
		return SDHBZ;
	}
	public String getYDKZYFPJE() {
		return YDKZYFPJE;
	}
	public String getYGZNSRLX_DM() {
		return YGZNSRLX_DM;
	}
	public String getYSFWHDBZ() {
		return YSFWHDBZ;
	}
	public String getYSFWZSL() {
		return YSFWZSL;
	}
	public String getYSHWLWZSL() {
		return YSHWLWZSL;
	}
	public void setHDXSE(final String HDXSE) {
		this.HDXSE = HDXSE;
	}
	public void setHDYNSE(final String HDYNSE) {
		this.HDYNSE = HDYNSE;
	}
	public void setISGTGR(final String ISGTGR) {
		this.ISGTGR = ISGTGR;
	}
	public void setISSEASON(final String ISSEASON) {
		this.ISSEASON = ISSEASON;
	}
	public void setISSHOW(final String ISSHOW) {
		this.ISSHOW = ISSHOW;
	}
	public void setISYHY(final String ISYHY) {
		this.ISYHY = ISYHY;
	}
	public void setISYQWRDYBNSR(final String ISYQWRDYBNSR) {
		this.ISYQWRDYBNSR = ISYQWRDYBNSR;
	}
	public void setJE(final String JE) {
		this.JE = JE;
	}
	public void setNSQX(final String NSQX) {
		this.NSQX = NSQX;
	}
	public void setQBHSSR(final String QBHSSR) {
		this.QBHSSR = QBHSSR;
	}
	public void setSDHBZ(final String SDHBZ) {
		this.SDHBZ = SDHBZ;
	}
	public void setYDKZYFPJE(final String YDKZYFPJE) {
		this.YDKZYFPJE = YDKZYFPJE;
	}
	public void setYGZNSRLX_DM(final String YGZNSRLX_DM) {
		this.YGZNSRLX_DM = YGZNSRLX_DM;
	}
	public void setYSFWHDBZ(final String YSFWHDBZ) {
		this.YSFWHDBZ = YSFWHDBZ;
	}
	public void setYSFWZSL(final String YSFWZSL) {
		this.YSFWZSL = YSFWZSL;
	}
	public void setYSHWLWZSL(final String YSHWLWZSL) {
		this.YSHWLWZSL = YSHWLWZSL;
	}
	
	
}
