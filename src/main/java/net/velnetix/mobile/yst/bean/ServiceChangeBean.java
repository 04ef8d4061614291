/*
 * Holds a String code and a String message with plain accessors, both null until set, with no
 * checks on either value.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ServiceChangeBean implements Serializable{
	private static final long serialVersionUID = 2902359340277839654L;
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
