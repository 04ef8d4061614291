/*
 * Serializable holder for five string values with plain getters and setters. Every field starts
 * null, and nothing checks or converts what is set.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class MessageBody implements Serializable{
	private static final long serialVersionUID = -5844981543270859115L;
	private String BNLJ_YSFW;
	private String BNLJ_YSHWJLW;
	private String BQS_YSFW;
	private String BQS_YSHWJLW;
	/**
	 * HC, BNLJ_YSFW and BNLJ_YSHWJLW match the fields of MessageList.LJS, but the two types are
	 * separate and nothing copies values between them.
	 */
	private String HC;
	public String getHC() {
		return HC;
	}
	public void setHC(String hc) {
		HC = hc;
	}
	public String getBNLJ_YSFW() {
		return BNLJ_YSFW;
	}
	public void setBNLJ_YSFW(String bnljYsfw) {
		BNLJ_YSFW = bnljYsfw;
	}
	public String getBNLJ_YSHWJLW() {
		return BNLJ_YSHWJLW;
	}
	public void setBNLJ_YSHWJLW(String bnljYshwjlw) {
		BNLJ_YSHWJLW = bnljYshwjlw;
	}
	public String getBQS_YSFW() {
		return BQS_YSFW;
	}
	public void setBQS_YSFW(String bqsYsfw) {
		BQS_YSFW = bqsYsfw;
	}
	public String getBQS_YSHWJLW() {
		return BQS_YSHWJLW;
	}
	public void setBQS_YSHWJLW(String bqsYshwjlw) {
		BQS_YSHWJLW = bqsYshwjlw;
	}
}
