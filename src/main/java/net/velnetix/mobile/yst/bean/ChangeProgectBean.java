/*
 * Holds one selectable item as strings: per the field comments, a selection value XH, an item code
 * and name, a parent-level code P_XM_DM, a flag SYLC for whether lower items exist, plus BZ, DYZD
 * and a prompt TSXX. SYLC is text, so its yes/no encoding is whatever the sender uses; the class
 * keeps no child items and checks no codes.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ChangeProgectBean implements Serializable {

	private static final long serialVersionUID = 5983905025739975537L;

	/* 当前选择 项目 */
	private String XH;
	/* 项目代码 */
	private String XM_DM;
	/* 项目名称 */
	private String XM_MC;
	/* P XM 级次 代码 */
	private String P_XM_DM;
	/* 是否有下级项目 */
	private String SYLC;
	/* 收入决算级次项目 */
	private String BZ;
	/* 度预征对象 */
	private String DYZD;
	/* 提示信息 */
	private String TSXX;

	public String getBZ() {
		return BZ;
	}

	public String getDYZD() {
		return DYZD;
	}

	public String getP_XM_DM() {
		return P_XM_DM;
	}

	public String getSYLC() {
		return SYLC;
	}

	public String getTSXX() {
		return TSXX;
	}

	public String getXH() {
		return XH;
	}

	public String getXM_DM() {
		return XM_DM;
	}

	public String getXM_MC() {
		return XM_MC;
	}

	public void setBZ(String bZ) {
		BZ = bZ;
	}

	public void setDYZD(String dYZD) {
		DYZD = dYZD;
	}

	public void setP_XM_DM(String p_XM_DM) {
		P_XM_DM = p_XM_DM;
	}

	public void setSYLC(String sYLC) {
		SYLC = sYLC;
	}

	public void setTSXX(String tSXX) {
		TSXX = tSXX;
	}

	public void setXH(String xH) {
		XH = xH;
	}

	public void setXM_DM(String xM_DM) {
		XM_DM = xM_DM;
	}

	public void setXM_MC(String xM_MC) {
		XM_MC = xM_MC;
	}

}
