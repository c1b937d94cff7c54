/*
 * Formats and compares date strings built around the 14-digit yyyyMMddHHmmss timestamp, padding
 * short inputs with zeros and rendering dates as yyyy.MM.dd, yyyy-MM-dd or yyyyMMdd. The two
 * shared formatters are static and reused by every call that needs them.
 */
package ctrip.android.destination.sender.destination.help;

import android.annotation.SuppressLint;

import ctrip.foundation.util.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** common helper classes[通用帮助类]
 *
 *
 */
public class DateHelper {
	
	@SuppressLint("SimpleDateFormat")
	private static DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	
	private static DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
	
	/**
	 * Returns the current time, formatted "yyyyMMddHHmmss".
	 * 返回当前格式化时间 "yyyyMMddHHmmss". 
	 */
	public static String currentTimestamp()
	{
		return timestampFormat.format(new Date());
	}

	/** Today as "2012.12.12". */
	public static String getCurrentDate()
	{
		return dateFormat.format(new Date());
	}

	/**
	 * Extends datetime format to 14 if given date time is shorter [字符串时间转换]
	 */
	public static String padTimestamp(String dateTime) {
		// A null argument throws NullPointerException; "20121212" becomes "20121212000000", and
		// strings of 14 or more characters are returned unchanged.
		while (dateTime.length() < 14) {
			dateTime += "0";
		}
		return dateTime;
	}
	
	/**
	 * Converts from "yyyyMMddHHmmss" to "2012.12.12" [字符串时间转换]
	 */
	public static String formatTimestampAsDate(String dateTime)
	{
		String fomattedDate = "";
		if (dateTime == null)
		{
			return fomattedDate;
		}
		
		// Padding lets date-only input parse: "20121212" becomes "20121212000000" and then
		// "2012.12.12"; unparseable input returns the empty string.
		while(dateTime.length() < 14)
		{
			dateTime += "0";
		}
		Date date;
		try {
			date = timestampFormat.parse(dateTime);
			fomattedDate = dateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return fomattedDate;
	}

	/**
	 * Get the amount of days between the giving from date and end date. [获取两个时间之间的间隔天数]
	 */
	public static int daysBetween(String from, String end)
	{
		// Whole days by integer division by 86,400,000 ms, so 1.5 days (129,600,000 ms) gives 1.
		return (int)(millisBetween(from, end) / (60 * 60 * 24 * 1000));
	}

	/**
	 * Get millis between 2 time values [计算两个时间差]
	 */
	public static long millisBetween(String from, String end)
	{
		return DateUtil.compareCalendarByLevel(toCalendar(from), toCalendar(end), 2);
	}

	public static Calendar toCalendar(String dateTime)
	{
		return DateUtil.getCalendarByDateTimeStr(dateTime);
	}
	
	/**
	 * Formats a date as "yyyyMMdd"; month is zero-based.
	 */
	public static String formatDate(int year, int month, int day) {
		String sm = "";
		// Month is zero-based: formatDate(2012, 0, 5) gives "2012" + "01" + "05" = "20120105"; the
		// year is not padded.
		if (month+1 < 10)
			sm = "0" + (month+1);
		else 
			sm = sm + (month+1);
		String sd = "";
		if (day < 10)
			sd = "0" + day;
		else 
			sd = sd + day;
		
		return year + sm + sd ;
	}


	/**
	 * get current date as "yyyy-MM-dd"
	 */
	public static String today() {
		String today = "";
		// A fresh formatter is built per call; any exception leaves the empty string as the
		// result.
		try {
	        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
	        Date curDate = new Date(System.currentTimeMillis());
	        today = f.format(curDate);
	    } catch (Exception e) {
	    }
		return today;
	}
}
