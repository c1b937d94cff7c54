/*
 * Converts compact "yyyyMMddHHmmss" strings into dotted, dashed or range display forms and
 * computes day gaps through DateUtil. Parsing uses static shared formatters.
 * getStrTimeWithFullYear sets the instance field showYear before calling formatDateTime, which
 * reads it. Parse errors are printed and give an empty result rather than an exception.
 */
package ctrip.android.destination.repository.remote.old.sender.help;

import android.annotation.SuppressLint;

import ctrip.foundation.util.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
	
	private static DateFormat dotDateFormat =  new SimpleDateFormat("yyyy.MM.dd");

	@SuppressLint("SimpleDateFormat")
	private static DateFormat compactDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	public static String getCurDateInLtEditFormate() {
		return compactDateFormat.format(new Date());
	}
	
	/**
	 * Right-pads with '0' to 14 characters, so "yyyyMMdd" becomes midnight of that day; longer
	 * input is returned unchanged and null throws NullPointerException.
	 */
	public static String getDateStr(String date){
		int len=14;
		while(date.length()<len)
			date=date+"0";
		return date;
	}

	/**
	 * Pads like getDateStr so date-only input still matches the 14-digit pattern, then reformats
	 * as "yyyy.MM.dd"; null or unparsable input yields "".
	 */
	public static String getLtEditDateStr(String datetime) {
		String date = "";
		if (datetime == null) {
			return date; 
		}
		int len=14;
		while(datetime.length()<len)
			datetime=datetime+"0";
		try {
			Date d = compactDateFormat.parse(datetime);
			date = dotDateFormat.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static int getDayCompare(final String beginDate, final String endDate) {
		// Treats the comparison result as milliseconds and divides by 86,400,000; the int cast
		// truncates toward zero.
		return (int) (dateCompare(beginDate, endDate) / (24 * 60 * 60 * 1000));
	}
	
	public static long dateCompare(final String first,final String second){
		final Calendar firstCal=getCalendar(first);
		final Calendar secondCal=getCalendar(second);
		return DateUtil.compareCalendarByLevel(firstCal, secondCal, 2);
	}
	
	public static Calendar getCalendar(String date){
		return DateUtil.getCalendarByDateTimeStr(date); 
	}
	
	/**
	 * Month is zero-based as in Calendar.MONTH: month 8 and date 7 give the year followed by
	 * "0907". There are no separators and no time part.
	 */
	public static String getLtEditDateStr(int year, int month, int date) {
		String monthStr = month + 1 < 10 ? "0" + (month + 1) : "" + (month + 1);
		String dateStr = date < 10 ? "0" + date : "" + date;
		return year + monthStr + dateStr;
	}

	public CharSequence getStrTime(String beginDateTime, String endDateTime){
		return getStrTimeWithFullYear(beginDateTime, endDateTime, true);
	}


	/**
	 * Produces "begin -- end"; the year is hidden only when both ends fall in the current year and
	 * show4Digital is false. getStrTime passes true, so it always shows the year.
	 */
	public CharSequence getStrTimeWithFullYear(String beginDateTime, String endDateTime, boolean show4Digital) {

		String strTime = "";

		// 把字符串转换成时间
		try {
			Date cBeginDateTime = compactDateFormat.parse(beginDateTime);
			Date cEndDateTime = compactDateFormat.parse(endDateTime);

			// 起止都在今年时不显示年份
			if (cBeginDateTime.getYear() == new Date().getYear()
					&& cEndDateTime.getYear() == new Date().getYear()) {
				showYear = false;
			} else {
				showYear = true;
			}
			if (show4Digital) {
				showYear = true;
			}

			CharSequence beginDateTimeStr = "";
			CharSequence endDateTimeStr = "";

			//是否同一天（年月日相同）
			boolean sameDay = isEqDay(cBeginDateTime, cEndDateTime);

			beginDateTimeStr = formatDateTime(cBeginDateTime, sameDay);
			endDateTimeStr = formatDateTime(cEndDateTime, sameDay);
			strTime = beginDateTimeStr + " -- " + endDateTimeStr;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return strTime;
	}

	/**
	 * Carries state between calls: formatDateTime reads whatever the last getStrTimeWithFullYear
	 * call set.
	 */
	private boolean showYear = false;

	//比较年月日是否相等
	public boolean isEqDay(Date date1, Date date2) {
		// Separators keep fields distinct: without them month 1 day 11 and month 11 day 1 would
		// both read "111".
		String day1 = "" + date1.getYear() + "-" + date1.getMonth()
				+ "-" + date1.getDate();
		String day2 = "" + date2.getYear() + "-" + date2.getMonth()
				+ "-" + date2.getDate();
		if (day1.equals(day2))
			return true;
		else
			return false;
	}

	public CharSequence getCmtStrTime(String beginDateTime) {
		return getCmtStrTime(beginDateTime, false);
	}

	/**
	 * 格式化 yyyyMMddHHmmss
	 * @return  yyyy-MM-dd HH:mm (非00:00)  / yyyy-MM-dd (00:00)
	 */
	public CharSequence getCmtStrTime(String beginDateTime, boolean sameDay) {
		CharSequence beginDateTimeStr = "";

		// 把字符串转换成时间
		try {
			Calendar cBeginDateTime = Calendar.getInstance();
			cBeginDateTime.setTime(compactDateFormat.parse(beginDateTime));
			// Only exact midnight (hour and minute zero, seconds ignored) drops the time, so
			// "...083000" ends in " 08:30".
			beginDateTimeStr = cBeginDateTime.get(Calendar.HOUR_OF_DAY) == 0
					&& cBeginDateTime.get(Calendar.MINUTE) == 0
					? cBeginDateTime.get(Calendar.YEAR)
					+ "-"
					+ padTwoDigits(cBeginDateTime.get(Calendar.MONTH) + 1)
					+ "-"
					+ padTwoDigits(cBeginDateTime.get(Calendar.DAY_OF_MONTH))
					: cBeginDateTime.get(Calendar.YEAR)
					+ "-"
					+ padTwoDigits(cBeginDateTime.get(Calendar.MONTH) + 1)
					+ "-"
					+ padTwoDigits(cBeginDateTime.get(Calendar.DAY_OF_MONTH))
					+ " "
					+ padTwoDigits(cBeginDateTime.get(Calendar.HOUR_OF_DAY))
					+ ":"
					+ padTwoDigits(cBeginDateTime.get(Calendar.MINUTE));

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return beginDateTimeStr;
	}

	/**
	 * @param cdt calendar的日期格式
	 * @param sameDay 筛选的起始结束时间，同一天才显示时分，否则只显示年、月、日
	 * 格式化时间返回  yyyy-MM-dd HH:mm
	 */
	private String formatDateTime(Date cdt, boolean sameDay) {
		String time = "";
		Calendar cBeginDateTime = Calendar.getInstance();
		cBeginDateTime.setTime(cdt);

		if (showYear) {
			time = time + cBeginDateTime.get(Calendar.YEAR) + "-";
		}
		//时间不为00:00时，加上时分
		if (sameDay
				&& (cBeginDateTime.get(Calendar.HOUR_OF_DAY) != 0 || cBeginDateTime
				.get(Calendar.MINUTE) != 0)) {
			time = time
					+ padTwoDigits(cBeginDateTime.get(Calendar.MONTH) + 1)
					+ "-"
					+ padTwoDigits(cBeginDateTime.get(Calendar.DAY_OF_MONTH))
					+ " "
					+ padTwoDigits(cBeginDateTime.get(Calendar.HOUR_OF_DAY))
					+ ":" + padTwoDigits(cBeginDateTime.get(Calendar.MINUTE));
		} else {
			time = time
					+ padTwoDigits(cBeginDateTime.get(Calendar.MONTH) + 1)
					+ "-"
					+ padTwoDigits(cBeginDateTime.get(Calendar.DAY_OF_MONTH));
		}
		return time;
	}

	private String padTwoDigits(int original) {
		return original < 10 ? "0" + original : "" + original;
	}
	
	/**
	 * @return 格式"yyyy-MM-dd"
	 */
	public static String getCurrentFormatDateStr(){
		String date = "";
		try {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			date = format.format(new Date(System.currentTimeMillis()));
		} catch (Exception e) {
		}
		return date;
	}
}
