/*
 * Carries a code and message pair as two Strings, both null until set; this class neither checks
 * nor interprets either value.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class BookingResulteBean implements Serializable {

	private static final long serialVersionUID = 7575124900052364230L;

	/* 响应码 */
	private String Code;
	/* 消息 */
	private String Message;

	public String getCode() {
		return Code;
	}

	public String getMessage() {
		return Message;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setMessage(String message) {
		Message = message;
	}

}
