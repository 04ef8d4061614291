/*
 * Describes one bookable day with numbers: counts, calendar year, month, day and weekday, a
 * workday flag and a date id, plus one date string. SurplusReserveBeanList collects these.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 业务剩余预约bean
 */
public class SurplusReserveBean extends BaseBean {
	private static final long serialVersionUID = -3991230230699153894L;
	/**
	 * These are primitive ints, so a value that was never set reads as 0 and cannot be told apart
	 * from a real zero count.
	 */
	private int bookSchCount;// 已预约数
	private int calDate;// 日期
	private int calDay;// 星期
	private int calMonth;// 月份
	private int calYear;// 年份
	private int creditCount;// 可预约数
	private String dateValue;// 日期
	/**
	 * Held as an int flag rather than a boolean; the code here attaches no meaning to particular
	 * values.
	 */
	private int isWorkday;// 是否工作日
	private int schDateId;// 日期id

	public int getBookSchCount() {
		return bookSchCount;
	}

	public int getCalDate() {
		return calDate;
	}

	public int getCalDay() {
		return calDay;
	}

	public int getCalMonth() {
		return calMonth;
	}

	public int getCalYear() {
		return calYear;
	}

	public int getCreditCount() {
		return creditCount;
	}

	public String getDateValue() {
		return dateValue;
	}

	public int getIsWorkday() {
		return isWorkday;
	}

	public int getSchDateId() {
		return schDateId;
	}

	public void setBookSchCount(int bookSchCount) {
		this.bookSchCount = bookSchCount;
	}

	public void setCalDate(int calDate) {
		this.calDate = calDate;
	}

	public void setCalDay(int calDay) {
		this.calDay = calDay;
	}

	public void setCalMonth(int calMonth) {
		this.calMonth = calMonth;
	}

	public void setCalYear(int calYear) {
		this.calYear = calYear;
	}

	public void setCreditCount(int creditCount) {
		this.creditCount = creditCount;
	}

	public void setDateValue(String dateValue) {
		this.dateValue = dateValue;
	}

	public void setIsWorkday(int isWorkday) {
		this.isWorkday = isWorkday;
	}

	public void setSchDateId(int schDateId) {
		this.schDateId = schDateId;
	}

}
