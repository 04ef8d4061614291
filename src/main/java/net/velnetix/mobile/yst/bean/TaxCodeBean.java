/*
 * Flat record of six string fields, each with a plain getter and setter and no checks or
 * conversions; TaxCodeBeanList collects these entries.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 办税码表bean
 */
public class TaxCodeBean extends BaseBean {
	/**
	 * TaxCodeDetailsBean, TaxGuideBean and TaxGuideDetailsBean use the same serialVersionUID
	 * value. Java checks it per class, so changing it here affects only this class's serialized
	 * form.
	 */
	private static final long serialVersionUID = -689532175402184840L;
	private String BT;// 标题
	private String FL;// 分类
	private String ID;// id
	private String NR;// 内容
	private String SJ;// 时间
	private String WH;// 文号

	public String getBT() {
		return BT;
	}

	public String getFL() {
		return FL;
	}

	public String getID() {
		return ID;
	}

	public String getNR() {
		return NR;
	}

	public String getSJ() {
		return SJ;
	}

	public String getWH() {
		return WH;
	}

	public void setBT(String bT) {
		BT = bT;
	}

	public void setFL(String fL) {
		FL = fL;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setNR(String nR) {
		NR = nR;
	}

	public void setSJ(String sJ) {
		SJ = sJ;
	}

	public void setWH(String wH) {
		WH = wH;
	}

}
