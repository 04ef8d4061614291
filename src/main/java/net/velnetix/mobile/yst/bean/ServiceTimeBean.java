/*
 * Describes one reservation time slot as a flat, serializable record of strings: counts, start and
 * end times, and ids for the slot and its date. It is plain data with paired getters and setters
 * and no checks, and ServiceTimeBeanList gathers instances of it.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/**
 * 预约时间段bean
 */
public class ServiceTimeBean implements Serializable {
	private static final long serialVersionUID = 3041736684591929333L;
	/**
	 * The counts are held as text, so numeric comparison needs parsing first; a null or
	 * non-numeric value makes Integer.parseInt throw.
	 */
	private String bookSchCount;// 已预约数
	private String bookedCount;// 已取票数
	private String creditCount;// 可预约数
	private String dateId;
	/**
	 * Held as a String rather than a boolean, so its values must be compared as text.
	 */
	private String disabled;
	private String endTime;// 结束时间
	private String startTime;// 开始时间
	private String timeSliceId;// 时间段id

	public String getBookSchCount() {
		return bookSchCount;
	}

	public String getBookedCount() {
		return bookedCount;
	}

	public String getCreditCount() {
		return creditCount;
	}

	public String getDateId() {
		return dateId;
	}

	public String getDisabled() {
		return disabled;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getTimeSliceId() {
		return timeSliceId;
	}

	public void setBookSchCount(String bookSchCount) {
		this.bookSchCount = bookSchCount;
	}

	public void setBookedCount(String bookedCount) {
		this.bookedCount = bookedCount;
	}

	public void setCreditCount(String creditCount) {
		this.creditCount = creditCount;
	}

	public void setDateId(String dateId) {
		this.dateId = dateId;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTimeSliceId(String timeSliceId) {
		this.timeSliceId = timeSliceId;
	}

}
