/*
 * Describes one calendar date as ten String fields: counts, the date split into year, month and
 * day, a workday flag and an id. Every value stays text, so callers must parse counts or dates
 * themselves, and no field is checked against the others.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ServiceDateBean implements Serializable{

	/**
	 * Java serialization compares this value only against streams of this same class, so its match
	 * with other classes' values has no effect. Changing it here stops old streams of this class
	 * from reading back.
	 */
	private static final long serialVersionUID = 2902359340277839654L;
	private String bookSchCount;
	private String bookedCount;
	private String calDate;
	private String calDay;
	private String calMonth;
	private String calYear;
	private String creditCount;
	private String dateValue;
	private String isWorkday;
	private String schDateId;
	public String getBookSchCount() {
		return bookSchCount;
	}
	public String getBookedCount() {
		return bookedCount;
	}
	public String getCalDate() {
		return calDate;
	}
	public String getCalDay() {
		return calDay;
	}
	public String getCalMonth() {
		return calMonth;
	}
	public String getCalYear() {
		return calYear;
	}
	public String getCreditCount() {
		return creditCount;
	}
	public String getDateValue() {
		return dateValue;
	}
	public String getIsWorkday() {
		return isWorkday;
	}
	public String getSchDateId() {
		return schDateId;
	}
	public void setBookSchCount(String bookSchCount) {
		this.bookSchCount = bookSchCount;
	}
	public void setBookedCount(String bookedCount) {
		this.bookedCount = bookedCount;
	}
	public void setCalDate(String calDate) {
		this.calDate = calDate;
	}
	public void setCalDay(String calDay) {
		this.calDay = calDay;
	}
	public void setCalMonth(String calMonth) {
		this.calMonth = calMonth;
	}
	public void setCalYear(String calYear) {
		this.calYear = calYear;
	}
	public void setCreditCount(String creditCount) {
		this.creditCount = creditCount;
	}
	public void setDateValue(String dateValue) {
		this.dateValue = dateValue;
	}
	public void setIsWorkday(String isWorkday) {
		this.isWorkday = isWorkday;
	}
	public void setSchDateId(String schDateId) {
		this.schDateId = schDateId;
	}
	
}
