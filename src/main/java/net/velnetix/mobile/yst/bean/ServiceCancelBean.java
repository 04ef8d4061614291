/*
 * Holds a code and a message as Strings, both null until set; nothing checks or interprets either
 * value.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ServiceCancelBean implements Serializable{
	private static final long serialVersionUID = -8956693062456581285L;
	private String Code;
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
