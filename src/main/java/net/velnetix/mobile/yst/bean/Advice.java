package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 投诉建议实体类
 */
public class Advice extends BaseBean {

	/** Serial Version UID */
	private static final long serialVersionUID = 757192611492308952L;

	/** 反馈人电话 */
	private String FKRDH;

	/** 反馈人身份 */
	private String FKRSH;

	/** 反馈人邮箱 */
	private String FKRYX;

	/** 反馈内容 */
	private String NR;

	/**
	 * @return the FKRDH
	 */
	public String getFKRDH() {
		// Returns the value last set, or null before any set. This bean does no checking of its
		// own.
		return FKRDH;
	}

	/**
	 * @return the FKRSH
	 */
	public String getFKRSH() {
		return FKRSH;
	}

	/**
	 * @return the FKRYX
	 */
	public String getFKRYX() {
		return FKRYX;
	}

	/**
	 * @return the NR
	 */
	public String getNR() {
		return NR;
	}

	/**
	 * @param value
	 *            the FKRDH to set
	 */
	public void setFKRDH(String value) {
		// Stored as given, including null or empty text. No phone-number format check happens
		// here.
		FKRDH = value;
	}

	/**
	 * @param value
	 *            the FKRSH to set
	 */
	public void setFKRSH(String value) {
		FKRSH = value;
	}

	/**
	 * @param value
	 *            the FKRYX to set
	 */
	public void setFKRYX(String value) {
		FKRYX = value;
	}

	/**
	 * @param value
	 *            the NR to set
	 */
	public void setNR(String value) {
		// The feedback text is kept unchanged, with no trimming or length limit applied here.
		NR = value;
	}

}
