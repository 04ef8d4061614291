/*
 * Formats dates as strings in the device's default time zone and picks a month of the previous
 * quarter. Each call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package net.velnetix.mobile.yst.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

	public static String currentDate() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		String dateString = formatter.format(calendar.getTime());
		return dateString;
	}

	/**
	 * 返回上一季度第n+1个月的月份（n取0至2），其他n返回当前月份
	 */
	public static String getQuarterEndMonth(int n) {
		String mon = "";
		Calendar calend = null;
		calend = Calendar.getInstance();
		// Setting the day to 1 first keeps the later month change from overflowing: on the 31st,
		// setting a 30-day month would roll the lenient Calendar into the next month.
		calend.set(Calendar.DAY_OF_MONTH, 1);
		int currentMonth = calend.get(Calendar.MONTH);
		try {
			// currentMonth is 0-based. Each quarter maps n 0 to 2 onto the 0-based months of the
			// quarter before, and January to March take October to December. The year is left
			// unchanged because only the month is returned.
			if (currentMonth + 1 >= 1 && currentMonth + 1 <= 3) {
				if (n == 0) {
					int month = 9;
					calend.set(Calendar.MONTH, month);
				} else if (n == 1) {
					int month = 10;
					calend.set(Calendar.MONTH, month);
				} else if (n == 2) {
					int month = 11;
					calend.set(Calendar.MONTH, month);
				}
			} else if (currentMonth + 1 >= 4 && currentMonth + 1 <= 6) {
				if (n == 0) {
					int month = 0;
					calend.set(Calendar.MONTH, month);

				} else if (n == 1) {
					int month = 1;
					calend.set(Calendar.MONTH, month);
				} else if (n == 2) {
					int month = 2;
					calend.set(Calendar.MONTH, month);
				}

			} else if (currentMonth + 1 >= 7 && currentMonth + 1 <= 9) {
				if (n == 0) {
					int month = 3;
					calend.set(Calendar.MONTH, month);
				} else if (n == 1) {
					int month = 4;
					calend.set(Calendar.MONTH, month);
				} else if (n == 2) {
					int month = 5;
					calend.set(Calendar.MONTH, month);
				}
			} else if (currentMonth + 1 >= 10 && currentMonth + 1 <= 12) {
				if (n == 0) {
					int month = 6;
					calend.set(Calendar.MONTH, month);
				} else if (n == 1) {
					int month = 7;
					calend.set(Calendar.MONTH, month);
				} else if (n == 2) {
					int month = 8;
					calend.set(Calendar.MONTH, month);
				}
			}
			// Example: in May currentMonth is 4, so n = 1 sets month 1 and this returns "2"; an n
			// outside 0 to 2 leaves May and returns "5".
			mon = (calend.get(Calendar.MONTH) + 1) + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mon;
	}

	/**
	 * 获取不带时分秒时间（yyyyMMdd）
	 */
	public static String formatCompactDate(long timeInMillis) {
		SimpleDateFormat formatThree = new SimpleDateFormat("yyyyMMdd");
		// format(Object) treats the boxed long as epoch milliseconds and gives eight digits: year,
		// then month, then day.
		return formatThree.format(timeInMillis);
	}

	/**
	 * 获取不带时分秒时间（yyyy-MM-dd）
	 */
	public static String formatDateOnly(String date) {
		String formatDate = "";
		// Null, empty or unparsable input returns "". parse needs only a leading match, so any
		// text after the seconds field is ignored.
		if (date != null && !date.equals("")) {
			SimpleDateFormat sdfS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date dateS = null;
			try {
				dateS = sdfS.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (dateS != null) {
				formatDate = new SimpleDateFormat("yyyy-MM-dd").format(dateS);
			}
		}
		return formatDate;
	}
}
