/*
 * Holds one node of a tree list of declaration form kinds as plain strings; setters fill it and
 * getters hand the same values back unchanged. The class holds no references to child or parent
 * nodes, so any tree shape must be rebuilt by the caller from code fields such as SBBZL_DM and
 * SBBZL_DM_SJ together with ISPARENT. Every field is a String, so nothing is parsed, checked or
 * defaulted here, and unset fields read as null.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/**
 * 办税(上报库)树状列表实体类
 */
public class TreeListBean implements Serializable {

	/**
	 * Java serialization compares this value when reading an instance back; changing it makes
	 * instances serialized earlier fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 3087869916117448741L;
	/**
	 * Kept as a String rather than a boolean, so any test on it must compare text and allow for
	 * null.
	 */
	private String ISPARENT;// 是否含有子节点
	private String NSRLX_DM;// 纳税人类型代码
	private String NSRSBH;// 纳税人识别号
	private String SBBZL_DM;// 申报表种类代码
	private String SBBZL_DM_SJ;// 申报表上级种类代码
	private String SBBZL_MC;// 申报表种类名称
	private String SSSQ_Q;// 所属时期起
	private String SSSQ_Z;// 所属时期止
	private String TSBZ;
	private String URL;// 接口url
	private String XH;// 序号
	private String YWBB;

	public String getISPARENT() {
		return ISPARENT;
	}

	public String getNSRLX_DM() {
		return NSRLX_DM;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public String getSBBZL_DM() {
		return SBBZL_DM;
	}

	public String getSBBZL_DM_SJ() {
		return SBBZL_DM_SJ;
	}

	public String getSBBZL_MC() {
		return SBBZL_MC;
	}

	public String getSSSQ_Q() {
		return SSSQ_Q;
	}

	public String getSSSQ_Z() {
		return SSSQ_Z;
	}

	public String getTSBZ() {
		return TSBZ;
	}

	public String getURL() {
		return URL;
	}

	public String getXH() {
		return XH;
	}

	public String getYWBB() {
		return YWBB;
	}

	public void setISPARENT(String iSPARENT) {
		ISPARENT = iSPARENT;
	}

	public void setNSRLX_DM(String nSRLX_DM) {
		NSRLX_DM = nSRLX_DM;
	}

	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	public void setSBBZL_DM(String sBBZL_DM) {
		SBBZL_DM = sBBZL_DM;
	}

	public void setSBBZL_DM_SJ(String sBBZL_DM_SJ) {
		SBBZL_DM_SJ = sBBZL_DM_SJ;
	}

	public void setSBBZL_MC(String sBBZL_MC) {
		SBBZL_MC = sBBZL_MC;
	}

	public void setSSSQ_Q(String sSSQ_Q) {
		SSSQ_Q = sSSQ_Q;
	}

	public void setSSSQ_Z(String sSSQ_Z) {
		SSSQ_Z = sSSQ_Z;
	}

	public void setTSBZ(String tSBZ) {
		TSBZ = tSBZ;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	public void setXH(String xH) {
		XH = xH;
	}

	public void setYWBB(String yWBB) {
		YWBB = yWBB;
	}

}
