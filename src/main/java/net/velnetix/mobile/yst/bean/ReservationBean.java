/*
 * Holds a reservation reply as plain data: a code, a message, a server time and one nested
 * ReservationInfoBean with the booking details. Each field is set and read only through its own
 * setter and getter. No method checks or converts anything, so every value, times included, stays
 * a String exactly as assigned and is null until its setter runs. ReservationInfoBean is a
 * non-static inner class, so it is built as outer.new ReservationInfoBean() and keeps a reference
 * to that outer object.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ReservationBean implements Serializable{
	/**
	 * Stream version for Java serialization of this class; changing it makes bytes written under
	 * the old value fail to read back with InvalidClassException.
	 */
	private static final long serialVersionUID = -5533062284210758263L;
	/**
	 * Field names start with a capital, so field-based access sees Code, Data, Message and
	 * ServerTime. JavaBean introspection of the getters instead yields code, data, message and
	 * serverTime.
	 */
	private String Code;
	private ReservationInfoBean Data;
	private String Message;
	private String ServerTime;
	public String getCode() {
		return Code;
	}
	/**
	 * Returns the nested object itself, not a copy, so changes made through it show up in this
	 * bean.
	 */
	public ReservationInfoBean getData() {
		return Data;
	}
	public String getMessage() {
		return Message;
	}
	public String getServerTime() {
		return ServerTime;
	}
	public void setCode(String code) {
		Code = code;
	}
	public void setData(ReservationInfoBean data) {
		Data = data;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public void setServerTime(String serverTime) {
		ServerTime = serverTime;
	}

	/**
	 * Non-static and Serializable, so Java serialization also writes the hidden reference to the
	 * enclosing ReservationBean; that works only because the outer class is Serializable too.
	 */
	public class ReservationInfoBean implements Serializable {

		/**
		 * Stream version of the inner class, kept separately from the outer one; each class is
		 * checked against its own value when read back.
		 */
		private static final long serialVersionUID = -5537600823354238818L;
		private String areaId;
		private String areaName;
		private String bookCounterId;
		private String bookEndTime;
		private String bookIdentity;
		private String bookPwd;
		private String bookStartTime;
		private String bookTicketItmeId;
		private String bookingDateIdx;
		private String createTime;
		private String locked;
		private String sessionId;
		private String state;
		private String ticketItemName;
		private String timeSliceId;
		private String transactionId;
		public String getAreaId() {
			return areaId;
		}
		public String getAreaName() {
			return areaName;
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
		public String getBookStartTime() {
			return bookStartTime;
		}
		public String getBookTicketItmeId() {
			return bookTicketItmeId;
		}
		public String getBookingDateIdx() {
			return bookingDateIdx;
		}
		public String getCreateTime() {
			return createTime;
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
		public String getTicketItemName() {
			return ticketItemName;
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
		public void setAreaName(String areaName) {
			this.areaName = areaName;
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
		public void setBookStartTime(String bookStartTime) {
			this.bookStartTime = bookStartTime;
		}
		public void setBookTicketItmeId(String bookTicketItmeId) {
			this.bookTicketItmeId = bookTicketItmeId;
		}
		public void setBookingDateIdx(String bookingDateIdx) {
			this.bookingDateIdx = bookingDateIdx;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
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
		public void setTicketItemName(String ticketItemName) {
			this.ticketItemName = ticketItemName;
		}
		public void setTimeSliceId(String timeSliceId) {
			this.timeSliceId = timeSliceId;
		}
		public void setTransactionId(String transactionId) {
			this.transactionId = transactionId;
		}
		
	}
	
}
