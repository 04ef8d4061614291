/*
 * Holds a history list of reservations in three levels: the outer bean carries one
 * HistoryReservationList in Data, which carries an ArrayList of HistoryReservation entries, each a
 * flat record of strings. Both nested types are non-static inner classes. Every
 * HistoryReservationList therefore needs an enclosing ServiceHistoryBean instance to be created,
 * and every HistoryReservation needs an enclosing HistoryReservationList. Callers reach the
 * entries through getData().getResult(), and either step can return null until the matching setter
 * has filled it.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 办税历史列表bean
 */
public class ServiceHistoryBean extends BaseBean {
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * of this class fail to load.
	 */
	private static final long serialVersionUID = -789290438415181092L;
	/**
	 * The field name is capitalized, but the accessors are still getData and setData. It stays
	 * null until setData is called, so a chained getData().getResult() needs a null check first.
	 */
	private HistoryReservationList Data;

	public HistoryReservationList getData() {
		return Data;
	}

	public void setData(HistoryReservationList data) {
		Data = data;
	}

	public class HistoryReservationList {
		/**
		 * getResult hands back this same list, not a copy, so a caller that adds or removes
		 * entries changes the bean's contents; it is null if never set.
		 */
		private ArrayList<HistoryReservation> result;

		public ArrayList<HistoryReservation> getResult() {
			return result;
		}

		public void setResult(ArrayList<HistoryReservation> result) {
			this.result = result;
		}

		/**
		 * Every field is a String, including the times, dates, state and locked flag, so callers
		 * must parse or compare them as text. Fields that are never set stay null.
		 */
		public class HistoryReservation {
			private String areaId;// 区域Id
			private String areaName;// 区域名称
			private String bookCounterId;// 柜台ID
			private String bookEndTime;// 预约结束时间
			private String bookIdentity;// 预约识别id
			private String bookPwd;// 预约密码
			private String bookStartTime;// 预约开始时间
			private String bookTicketItmeId;// 预约的业务ID
			private String bookingDate;// 可预约日期
			private String bookingDateIdx;
			private String createTime;// 创建时间
			private String lastModifiedTime;// 最后一次修改时间
			private String locked;// 是否已加锁
			private String sessionId;
			private String state;// 状态
			private String ticketItemName;// 业务名称
			private String timeSliceId;// 时间段Id
			private String transactionId;// 交易号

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

			/**
			 * Accessor names follow the field name bookTicketItmeId letter for letter; renaming
			 * the field or one accessor alone breaks code that uses the other spelling.
			 */
			public String getBookTicketItmeId() {
				return bookTicketItmeId;
			}

			public String getBookingDate() {
				return bookingDate;
			}

			public String getBookingDateIdx() {
				return bookingDateIdx;
			}

			public String getCreateTime() {
				return createTime;
			}

			public String getLastModifiedTime() {
				return lastModifiedTime;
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

			public void setBookingDate(String bookingDate) {
				this.bookingDate = bookingDate;
			}

			public void setBookingDateIdx(String bookingDateIdx) {
				this.bookingDateIdx = bookingDateIdx;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public void setLastModifiedTime(String lastModifiedTime) {
				this.lastModifiedTime = lastModifiedTime;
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
}
