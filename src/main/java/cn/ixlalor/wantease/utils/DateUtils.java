/*
 * Formats dates as strings, shifts dates by a unit, and turns timestamps into short relative
 * labels for display. Instance methods format with fixed or caller-given SimpleDateFormat patterns
 * in the default time zone. addToNow and addToDate share one Calendar field and reset it before
 * each shift, and nextDay builds on addToDate. The two static methods, formatRelative and
 * formatTimestamp, compare a time with today's midnight or with the local day number, then pick a
 * label such as 昨天, a weekday name or a full date.
 */
package cn.ixlalor.wantease.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期时间操作类
*/
public class DateUtils
{
	/**
	 * 用于标识当前系统的日历
	 */
	private Calendar calendar = Calendar.getInstance();

	/**
	 * 获取今天的日期
	 * 日期格式：yyyy-MM-dd，如：2014-11-11
	 */
	public String getToday()
	{
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return today;
	}

	/**
	 * 按照指定的格式返回当前时间
	 */
	public String formatNow(String format)
	{
		// A pattern that SimpleDateFormat cannot parse throws IllegalArgumentException here, and
		// the time is rendered in the default time zone.
		String now = new SimpleDateFormat(format).format(new Date());
		return now;
	}

	/**
	 * 按照 yyyy-MM-dd 格式格式化日期
	 */
	public String formatDate(Date date)
	{
		String formatedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
		return formatedDate;
	}
	
	/**
	 * Static counterpart of formatDate that takes any pattern, so it needs no DateUtils instance.
	 */
	public static String formatDateWith(Date date, String fmt)
	{
		String formatedDate = new SimpleDateFormat(fmt).format(date);
		return formatedDate;
	}

	/**
	 * 在当前时间上加上指定单位的时间量，返回 yyyy-MM-dd 格式的日期
	 * 单位：y（年），M（月），d（日），H（小时）；单位为空时返回null
	 */
	public String addToNow(String unitToAdd, int amount)
	{
		String time = null;
		// Resetting the shared calendar to the current moment first keeps an earlier addToDate
		// call from leaking into this result.
		calendar.setTime(new Date());
		// A null or empty unit returns null, while any other unknown unit skips the shift and
		// returns today's date unchanged.
		if (unitToAdd == null || unitToAdd.equals(""))
		{
			return time;
		}
		if (unitToAdd.equals("y"))
		{
			calendar.add(Calendar.YEAR, amount);
		} else if (unitToAdd.equals("M"))
		{
			calendar.add(Calendar.MONTH, amount);
		} else if (unitToAdd.equals("d"))
		{
			calendar.add(Calendar.DAY_OF_MONTH, amount);
		} else if (unitToAdd.equals("H"))
		{
			// Only the date part survives formatting, so hours matter only across midnight: at
			// 23:30, adding 1 H gives tomorrow's date.
			calendar.add(Calendar.HOUR, amount);
		}
		time = formatDate(calendar.getTime());
		return time;
	}

	public String addToDate(Date baseTime, String unitToAdd, int amount)
	{
		String time = null;
		// The calendar is set before the unit check, so even a null-unit call moves the shared
		// calendar to baseTime.
		calendar.setTime(baseTime);
		if (unitToAdd == null || unitToAdd.equals(""))
		{
			return time;
		}
		if (unitToAdd.equals("y"))
		{
			calendar.add(Calendar.YEAR, amount);
		} else if (unitToAdd.equals("M"))
		{
			calendar.add(Calendar.MONTH, amount);
		} else if (unitToAdd.equals("d"))
		{
			calendar.add(Calendar.DAY_OF_MONTH, amount);
		} else if (unitToAdd.equals("H"))
		{
			calendar.add(Calendar.HOUR, amount);
		}
		time = formatDate(calendar.getTime());

		return time;
	}

	/**
	 * 获取指定日期的下一天
	 */
	public String nextDay(String dateStr) throws ParseException
	{
		// Parses dateStr, adds one day through addToDate, then parses and formats the result
		// again, so 2014-12-31 becomes 2015-01-01; an unparseable string throws ParseException.
		String nextDay = addToDate(new SimpleDateFormat("yyyy-MM-dd").parse(dateStr), "d", 1);
		Date date = new SimpleDateFormat("yyyy-MM-dd").parse(nextDay);
		String result = new SimpleDateFormat("yyyy-MM-dd").format(date);
		return result;
	}

	/**
	 * 返回相对于今天的时间描述：今天只显示时分，昨天显示“昨天”，本周内显示星期，更早显示月日
	 */
	public static String formatRelative(long time)
	{
		String result = null;
		Date now = new Date();
		SimpleDateFormat todayFormater = new SimpleDateFormat("HH:mm");
		SimpleDateFormat mmddFormater = new SimpleDateFormat("MM-dd HH:mm");
		Calendar cur = Calendar.getInstance();
		Long curtime = cur.getTimeInMillis();
		int currentDay = cur.get(Calendar.DAY_OF_WEEK);
		// Midnight today in UTC+8, as a fixed offset whatever the device time zone is. The time is
		// moved 28800000 ms (8 hours) ahead, its remainder by 86400000 ms (one day) is the time
		// elapsed since 00:00 at UTC+8, and subtracting that gives the midnight. For example,
		// 10:00 UTC is 18:00 at UTC+8, so going 18 hours back gives 16:00 UTC the day before.
		Long todayTimeMillis = now.getTime() - ((now.getTime() + 28800000) % 86400000); //这是今天的零时的时间戳
		// Whole days between the time and today's midnight, truncated, so a time 3.5 days before
		// midnight gives 3.
		int timeDis = (int) ((todayTimeMillis - time) / 86400000); //时间距离时间点多少天
		// Times from today's midnight on, including future times, show only HH:mm.
		if (time >= todayTimeMillis)
		{
			result = todayFormater.format(new Date(time));
		} else
		{
			// A gap of under one day before midnight is yesterday; from one full day back, the
			// label depends on today's weekday.
			if (todayTimeMillis - time >= 86400000)
			{
				// currentDay follows Calendar numbering, 1 for Sunday to 7 for Saturday. On
				// Sunday, a time 3.5 days before midnight falls on Wednesday noon, timeDis is 3,
				// and the label is 星期三 followed by its HH:mm.
				if (currentDay == 1)
				{
					if (timeDis > 5)
					{
						result = mmddFormater.format(new Date(time));
					} else if (timeDis == 5)
					{
						result = "星期一 " + todayFormater.format(new Date(time));
					} else if (timeDis == 4)
					{
						result = "星期二 " + todayFormater.format(new Date(time));
					} else if (timeDis == 3)
					{
						result = "星期三 " + todayFormater.format(new Date(time));
					} else if (timeDis == 2)
					{
						result = "星期四 " + todayFormater.format(new Date(time));
					} else if (timeDis == 1)
					{
						result = "星期五 " + todayFormater.format(new Date(time));
					} else if (timeDis == 0)
					{
						result = "星期六 " + todayFormater.format(new Date(time));
					}
				} else if (currentDay == 2)
				{
					result = mmddFormater.format(new Date(time));
				} else if (currentDay == 3)
				{
					result = mmddFormater.format(new Date(time));
				} else if (currentDay == 4)
				{
					if (timeDis > 1)
					{
						result = mmddFormater.format(new Date(time));
					} else if (timeDis == 1)
					{
						result = "星期一 " + todayFormater.format(new Date(time));
					} else if (timeDis == 0)
					{
						result = "星期二 " + todayFormater.format(new Date(time));
					}
				} else if (currentDay == 5)
				{
					if (timeDis > 2)
					{
						result = mmddFormater.format(new Date(time));
					} else if (timeDis == 2)
					{
						result = "星期一 " + todayFormater.format(new Date(time));
					} else if (timeDis == 1)
					{
						result = "星期二 " + todayFormater.format(new Date(time));
					} else if (timeDis == 0)
					{
						result = "星期三 " + todayFormater.format(new Date(time));
					}
				} else if (currentDay == 6)
				{
					if (timeDis > 3)
					{
						result = mmddFormater.format(new Date(time));
					} else if (timeDis == 3)
					{
						result = "星期一 " + todayFormater.format(new Date(time));
					} else if (timeDis == 2)
					{
						result = "星期二 " + todayFormater.format(new Date(time));
					} else if (timeDis == 1)
					{
						result = "星期三 " + todayFormater.format(new Date(time));
					} else if (timeDis == 0)
					{
						result = "星期四 " + todayFormater.format(new Date(time));
					}
				} else if (currentDay == 7)
				{
					if (timeDis > 4)
					{
						result = mmddFormater.format(new Date(time));
					} else if (timeDis == 4)
					{
						result = "星期一 " + todayFormater.format(new Date(time));
					} else if (timeDis == 3)
					{
						result = "星期二 " + todayFormater.format(new Date(time));
					} else if (timeDis == 2)
					{
						result = "星期三 " + todayFormater.format(new Date(time));
					} else if (timeDis == 1)
					{
						result = "星期四 " + todayFormater.format(new Date(time));
					} else if (timeDis == 1)
					{
						result = "星期五 " + todayFormater.format(new Date(time));
					}
				}
			} else
			{
				result = "昨天 " + todayFormater.format(new Date(time));
			}
		}
		return result;
	}

	/**
	 * Labels a timestamp given in seconds by how many local days it lies before today. A gap of 0,
	 * 1 or 2 days gives HH:mm, 昨天 or 前天 with HH:mm; anything else, including future days that make
	 * the difference negative, gives yyyy/MM/dd HH:mm.
	 */
	public static String formatTimestamp(long timestamp)
	{
		String result = null;
		long cur = System.currentTimeMillis();
		// The current time is in milliseconds, but timestamp is read as seconds here and
		// multiplied by 1000 below. Both values are cut at local day boundaries of the default
		// time zone. For example, 1 Jan 23:00 and 2 Jan 01:00 local time are one day apart.
		long curDay = ((cur + TimeZone.getDefault().getOffset(cur)) / 1000 / 3600) / 24;
		long confDay = ((timestamp + TimeZone.getDefault().getOffset(timestamp * 1000) / 1000) / 3600) / 24;
		switch ((int) (curDay - confDay))
		{
		case 0:
			result = new SimpleDateFormat("HH:mm").format((timestamp) * 1000);
			break;
		case 1:
			result = "昨天 " + new SimpleDateFormat("HH:mm").format((timestamp) * 1000);
			break;
		case 2:
			result = "前天 " + new SimpleDateFormat("HH:mm").format((timestamp) * 1000);
			break;
		default:
			result = new SimpleDateFormat("yyyy/MM/dd HH:mm").format((timestamp) * 1000);
			break;
		}
		return result;
	}
}
