/*
 * Holds one row of survey data as flat strings. Survey-level fields, question fields and the
 * fields of one answer option sit side by side in the same record. Nothing in the class groups
 * options under their question, so any grouping must be done by the code that reads
 * SurveyQuestionBeanList.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/**
 * 问题bean
 */
public class SurveyQuestionBean implements Serializable {
	private static final long serialVersionUID = -1970097067713625167L;
	private String RQQ;
	private String RQZ;
	private String WSDC_BT;// 问卷标题
	private String WSDC_ID;
	private String WSDC_MS;// 问卷描述
	private String WTXX_ID;
	private String WTXX_NR;// 问题选项内容
	private String WTXX_SX;
	private String WTXX_XH;
	private String WT_BT;// 问题标题
	private String WT_ID;
	private String WT_LX;// 问题类型
	private String WT_MS;// 规则说明
	/**
	 * Ordering values such as WT_XH are strings, so sorting by them compares text: "10" sorts
	 * before "9" unless the caller parses them as numbers first.
	 */
	private String WT_XH;// 问题排序号

	public String getRQQ() {
		return RQQ;
	}

	public String getRQZ() {
		return RQZ;
	}

	public String getWSDC_BT() {
		return WSDC_BT;
	}

	public String getWSDC_ID() {
		return WSDC_ID;
	}

	public String getWSDC_MS() {
		return WSDC_MS;
	}

	public String getWTXX_ID() {
		return WTXX_ID;
	}

	public String getWTXX_NR() {
		return WTXX_NR;
	}

	public String getWTXX_SX() {
		return WTXX_SX;
	}

	public String getWTXX_XH() {
		return WTXX_XH;
	}

	public String getWT_BT() {
		return WT_BT;
	}

	public String getWT_ID() {
		return WT_ID;
	}

	public String getWT_LX() {
		return WT_LX;
	}

	public String getWT_MS() {
		return WT_MS;
	}

	public String getWT_XH() {
		return WT_XH;
	}

	/**
	 * Each setter parameter is the field name with its first letter lowered, for example rQQ for
	 * RQQ. Because the parameter does not shadow the field, the plain assignment writes the field
	 * without needing this.
	 */
	public void setRQQ(String rQQ) {
		RQQ = rQQ;
	}

	public void setRQZ(String rQZ) {
		RQZ = rQZ;
	}

	public void setWSDC_BT(String wSDC_BT) {
		WSDC_BT = wSDC_BT;
	}

	public void setWSDC_ID(String wSDC_ID) {
		WSDC_ID = wSDC_ID;
	}

	public void setWSDC_MS(String wSDC_MS) {
		WSDC_MS = wSDC_MS;
	}

	public void setWTXX_ID(String wTXX_ID) {
		WTXX_ID = wTXX_ID;
	}

	public void setWTXX_NR(String wTXX_NR) {
		WTXX_NR = wTXX_NR;
	}

	public void setWTXX_SX(String wTXX_SX) {
		WTXX_SX = wTXX_SX;
	}

	public void setWTXX_XH(String wTXX_XH) {
		WTXX_XH = wTXX_XH;
	}

	public void setWT_BT(String wT_BT) {
		WT_BT = wT_BT;
	}

	public void setWT_ID(String wT_ID) {
		WT_ID = wT_ID;
	}

	public void setWT_LX(String wT_LX) {
		WT_LX = wT_LX;
	}

	public void setWT_MS(String wT_MS) {
		WT_MS = wT_MS;
	}

	public void setWT_XH(String wT_XH) {
		WT_XH = wT_XH;
	}

}
