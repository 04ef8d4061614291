package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/**
 * @Description 我的发帖实体类
 */
public class BackQuestionBean implements Serializable {

	/** Serial Version UID */
	private static final long serialVersionUID = -5520351057323146183L;

	/** 留言时间 */
	private String LRRQ;

	/**
	 * The row number is kept as text. Nothing here parses or range-checks it.
	 */
	private String ROWNO;

	/**
	 * The total is also text and is not checked against ROWNO.
	 */
	private String TOTAL;

	/** 信息用户ip */
	private String USER_IP;

	/** 调查ID */
	private String WSDC_ID;

	/** 留言内容 */
	private String WSDC_WJYJ;

	/** 问题类型 */
	private String WTXX_SX;

	/** 问题ID */
	private String WT_ID;

	/**
	 * @return the LRRQ
	 */
	public String getLRRQ() {
		return LRRQ;
	}

	/**
	 * @return the ROWNO
	 */
	public String getROWNO() {
		return ROWNO;
	}

	/**
	 * @return the TOTAL
	 */
	public String getTOTAL() {
		return TOTAL;
	}

	/**
	 * @return the USER_IP
	 */
	public String getUSER_IP() {
		// The address is plain text. No IPv4 or IPv6 format check happens here.
		return USER_IP;
	}

	/**
	 * @return the WSDC_ID
	 */
	public String getWSDC_ID() {
		// The survey ID and question ID are independent. Setting one does not affect the other.
		return WSDC_ID;
	}

	/**
	 * @return the WSDC_WJYJ
	 */
	public String getWSDC_WJYJ() {
		return WSDC_WJYJ;
	}

	/**
	 * @return the WTXX_SX
	 */
	public String getWTXX_SX() {
		return WTXX_SX;
	}

	/**
	 * @return the WT_ID
	 */
	public String getWT_ID() {
		return WT_ID;
	}

	/**
	 * @param value
	 *            the LRRQ to set
	 */
	public void setLRRQ(String value) {
		// The message time is the raw string. Nothing parses it, so any format passes through.
		LRRQ = value;
	}

	/**
	 * @param value
	 *            the ROWNO to set
	 */
	public void setROWNO(String value) {
		ROWNO = value;
	}

	/**
	 * @param value
	 *            the TOTAL to set
	 */
	public void setTOTAL(String value) {
		TOTAL = value;
	}

	/**
	 * @param value
	 *            the uSER_IP to set
	 */
	public void setUSER_IP(String value) {
		USER_IP = value;
	}

	/**
	 * @param value
	 *            the WSDC_ID to set
	 */
	public void setWSDC_ID(String value) {
		WSDC_ID = value;
	}

	/**
	 * @param value
	 *            the WSDC_WJYJ to set
	 */
	public void setWSDC_WJYJ(String value) {
		WSDC_WJYJ = value;
	}

	/**
	 * @param value
	 *            the WTXX_SX to set
	 */
	public void setWTXX_SX(String value) {
		// The question type is stored as given. This bean does not limit it to known values.
		WTXX_SX = value;
	}

	/**
	 * @param value
	 *            the WT_ID to set
	 */
	public void setWT_ID(String value) {
		WT_ID = value;
	}

}
