/*
 * Holds a service detail reply: a code, a message and one nested ServiceDetail with fifteen String
 * booking fields, each reached only through its own getter and setter. No method validates or
 * converts anything, and each field stays null until set. ServiceDetail is a non-static inner
 * class, so an instance is created as outer.new ServiceDetail() and keeps a reference to that
 * outer object.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ServiceDetailsBean implements Serializable{
	private static final long serialVersionUID = 2902359340277839654L;
	/**
	 * Field names start with a capital, so field-based access sees Code, Data and Message.
	 * Introspection of getCode, getData and getMessage yields code, data and message instead.
	 */
	private String Code; 
	private ServiceDetail Data; 
	private String Message;
	public String getCode() {
		return Code;
	}
	/**
	 * Returns the stored ServiceDetail itself, so edits through it change this reply.
	 */
	public ServiceDetail getData() {
		return Data;
	}
	public String getMessage() {
		return Message;
	}
	public void setCode(String code) {
		Code = code;
	}
	public void setData(ServiceDetail data) {
		Data = data;
	}
	public void setMessage(String message) {
		Message = message;
	}

	/**
	 * Serializable inner class: serializing it also writes its enclosing ServiceDetailsBean
	 * through the hidden outer reference, which works only because the outer class is Serializable
	 * as well.
	 */
	public class ServiceDetail implements Serializable{

		/**
		 * Separate stream version from the outer class's; each class is checked against its own
		 * value when deserialized.
		 */
		private static final long serialVersionUID = 4240840307001567671L;
		private String areaId;
		private String bookCounterId;
		private String bookEndTime;
		private String bookIdentity;
		private String bookPwd;
		private String bookRemarks;
		private String bookStartTime;
		private String bookTicketItmeId;
		private String bookingDate;
		private String bookingDateIdx;
		private String locked;
		private String sessionId;
		private String state;
		private String timeSliceId;
		private String transactionId;
		public String getAreaId() {
			return areaId;
		}
		public String getBookCounterId() {
			return bookCounterId;
		}
		public String getBookEndTime() {
			return bookEndTime;
		}
		public String getBookIdentity() {
			return bookIdentity;
		}
		public String getBookPwd() {
			return bookPwd;
		}
		public String getBookRemarks() {
			return bookRemarks;
		}
		public String getBookStartTime() {
			return bookStartTime;
		}
		public String getBookTicketItmeId() {
			return bookTicketItmeId;
		}
		public String getBookingDate() {
			return bookingDate;
		}
		public String getBookingDateIdx() {
			return bookingDateIdx;
		}
		public String getLocked() {
			return locked;
		}
		public String getSessionId() {
			return sessionId;
		}
		public String getState() {
			return state;
		}
		public String getTimeSliceId() {
			return timeSliceId;
		}
		public String getTransactionId() {
			return transactionId;
		}
		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}
		public void setBookCounterId(String bookCounterId) {
			this.bookCounterId = bookCounterId;
		}
		public void setBookEndTime(String bookEndTime) {
			this.bookEndTime = bookEndTime;
		}
		public void setBookIdentity(String bookIdentity) {
			this.bookIdentity = bookIdentity;
		}
		public void setBookPwd(String bookPwd) {
			this.bookPwd = bookPwd;
		}
		public void setBookRemarks(String bookRemarks) {
			this.bookRemarks = bookRemarks;
		}
		public void setBookStartTime(String bookStartTime) {
			this.bookStartTime = bookStartTime;
		}
		public void setBookTicketItmeId(String bookTicketItmeId) {
			this.bookTicketItmeId = bookTicketItmeId;
		}
		public void setBookingDate(String bookingDate) {
			this.bookingDate = bookingDate;
		}
		public void setBookingDateIdx(String bookingDateIdx) {
			this.bookingDateIdx = bookingDateIdx;
		}
		public void setLocked(String locked) {
			this.locked = locked;
		}
		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}
		public void setState(String state) {
			this.state = state;
		}
		public void setTimeSliceId(String timeSliceId) {
			this.timeSliceId = timeSliceId;
		}
		public void setTransactionId(String transactionId) {
			this.transactionId = transactionId;
		}
		
	}
}
