package com.eldevik.treadmill.utils;

import com.eldevik.treadmill.app.AppHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Some util methods for dates and calendars.
 */
public class CalendarUtils {

	/**
	 * Captured once when the class loads, so formatDateInDefaultZone does not see later changes to
	 * the device default zone.
	 */
	public static final TimeZone defaultTimeZone = TimeZone.getDefault();

	/**
	 * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK - 1 as computed in getWeekdayNameOfMillis.
	 * Any value outside 0..6 returns an empty string.
	 */
	public static String getWeekdayNameByIndex(int position) {
		String weekDayName = "";
		switch (position) {
			case 0:
				weekDayName = AppHolder.getContext().getString(2131822059);
				break;
			case 1:
				weekDayName = AppHolder.getContext().getString(2131821468);
				break;
			case 2:
				weekDayName = AppHolder.getContext().getString(2131822181);
				break;
			case 3:
				weekDayName = AppHolder.getContext().getString(2131822387);
				break;
			case 4:
				weekDayName = AppHolder.getContext().getString(2131822091);
				break;
			case 5:
				weekDayName = AppHolder.getContext().getString(2131821135);
				break;
			case 6:
				weekDayName = AppHolder.getContext().getString(2131821851);
				break;
		}
		return weekDayName;
	}

	/**
	 * Get current date with local timezone.
	 *
	 * @return yyyy-MM-dd [string]
	 */
	public static String getCurrentDate() {
		String result = "";
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		try {
			result = dateFormat.format(new Date());
		} catch (Exception e) {
			CoreUtils.reportException(e);
		}
		return result;
	}

	public static String getCurrentDateTimeCompact() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.CHINA);
		return dateFormat.format(date);
	}

	/**
	 * Format the timestamp in milli-seconds to minute date format.
	 *
	 * @param currentTime The timestamp to be formatted.
	 * @return Formatted data in string.
	 */
	public static String formatMillisMinute(long currentTime) {
		Date date = new Date(currentTime);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		return dateFormat.format(date);
	}

	/**
	 * Format the timestamp in milli-seconds to second date format.
	 *
	 * @param currentTime The timestamp to be formatted.
	 * @return Formatted data in string.
	 */
	public static String formatMillisSecond(long currentTime) {
		Date date = new Date(currentTime);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		return dateFormat.format(date);
	}

	/**
	 * Format the timestamp in milli-seconds to datetime format with dash.
	 *
	 * @param currentTime The timestamp to be formatted.
	 * @return Formatted data in string.
	 */
	public static String formatMillisFileStamp(long currentTime) {
		Date date = new Date(currentTime);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
		return dateFormat.format(date);
	}

	/**
	 * Format the timestamp in milli-seconds to hour-minute date format.
	 *
	 * @param currentTimeMillis The timestamp to be formatted.
	 * @return Formatted data in string.
	 */
	public static String formatMillisHourMinute(long currentTimeMillis) {
		Date date = new Date(currentTimeMillis);
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH-mm", Locale.CHINA);
		return dateFormat.format(date);
	}

	/**
	 * month is 1-based (1 gives "Jan"). Values outside 1..12 return an empty string.
	 */
	public static String getEnglishMonthAbbr(int month) {
		String result = "";
		switch (month) {
			case 1:
				result = "Jan";
				break;
			case 2:
				result = "Feb";
				break;
			case 3:
				result = "Mar";
				break;
			case 4:
				result = "Apr";
				break;
			case 5:
				result = "May";
				break;
			case 6:
				result = "Jun";
				break;
			case 7:
				result = "Jul";
				break;
			case 8:
				result = "Aug";
				break;
			case 9:
				result = "Sep";
				break;
			case 10:
				result = "Oct";
				break;
			case 11:
				result = "Nov";
				break;
			case 12:
				result = "Dec";
				break;
		}
		return result;
	}

	/**
	 * Get whether this two calendars represent the same day.
	 *
	 * @param calA The first calendar to be compared.
	 * @param calB The second calendar to be compared.
	 * @return true means the same day.
	 */
	public static boolean isSameDay(Calendar calA, Calendar calB) {
		// Each calendar's fields are read in its own time zone, so calendars in different zones
		// compare their local dates.
		if (calA.get(Calendar.YEAR) != calB.get(Calendar.YEAR)) {
			return false;
		}
		if (calA.get(Calendar.MONTH) != calB.get(Calendar.MONTH)) {
			return false;
		}
		if (calA.get(Calendar.DAY_OF_MONTH) != calB.get(Calendar.DAY_OF_MONTH)) {
			return false;
		}
		return true;
	}

	/**
	 * Format the timestamp to slash date format.
	 *
	 * @param timestamp Timestamp in seconds.
	 * @return [yyyy/MM/dd]
	 */
	public static String formatTimestampSlashDate(int timestamp) {
		Date date = new Date();
		// The 1000L multiplier promotes to long before multiplying, because int seconds times 1000
		// would overflow. For example, 1,500,000,000 s becomes 1,500,000,000,000 ms.
		date.setTime(timestamp * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * Format the timestamp to minute date format.
	 *
	 * @param timestamp Timestamp in seconds.
	 * @return yyyy-MM-dd HH:mm
	 */
	public static String formatTimestampMinute(int timestamp) {
		Date date = new Date();
		date.setTime(timestamp * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * Format date to minute format
	 *
	 * @param date The date to be formatted.
	 * @return yyyy-MM-dd HH:mm
	 */
	public static String formatDateMinute(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * Format the timestamp to dash date format.
	 *
	 * @param timestamp Timestamp in seconds.
	 * @return [yyyy-MM-dd]
	 */
	public static String formatTimestampDate(int timestamp) {
		Date date = new Date();
		date.setTime(timestamp * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * Format numerical date.
	 *
	 * @param timestamp Timestamp in seconds.
	 * @return yyyy年MM月dd日
	 */
	public static String formatTimestampChineseDate(int timestamp) {
		Date date = new Date();
		date.setTime(timestamp * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * Format the date with the pattern taken from the string resources.
	 *
	 * @param timestamp Timestamp in seconds.
	 * @return localized date
	 */
	public static String formatTimestampLocalDate(int timestamp) {
		Date date = new Date();
		date.setTime(timestamp * 1000L);
		// The pattern comes from string resources, so the layout can differ per language, while
		// Locale.CHINA still fixes the symbols.
		SimpleDateFormat sdf = new SimpleDateFormat(AppHolder.getContext().getString(2131822022), Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * Get weekday name of certain date.
	 *
	 * @param currentTime The date to be computed.
	 * @return Name of the weekday.
	 */
	public static String getWeekdayNameOfMillis(long currentTime) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(currentTime);
		// DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so subtracting 1 gives the 0..6 index
		// expected by getWeekdayNameByIndex. The clamp keeps it non-negative.
		int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (weekIndex < 0) {
			weekIndex = 0;
		}
		return getWeekdayNameByIndex(weekIndex);
	}

	/**
	 * Format month:day date.
	 *
	 * @return M月d日 or "Mon d"
	 */
	public static String formatMonthDay(long timeStamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeStamp);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is 0-based. Adding 1 gives 1..12 for getEnglishMonthAbbr and the Chinese
		// form.
		int month = calendar.get(Calendar.MONTH) + 1;
		if (LanguageUtils.isChinese()) {
			return String.format(Locale.CHINA, "%d月%d日", month, day);
		} else {
			return CalendarUtils.getEnglishMonthAbbr(month) + " " + day;
		}
	}

	/**
	 * Get year string.
	 *
	 * @param beginMonth Begin month (1-12).
	 * @return the current year, or the previous one if beginMonth is later than the current month.
	 */
	public static String getYearForBeginMonth(int beginMonth) {
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH) + 1;
		int year = calendar.get(Calendar.YEAR);

		// Example: in March (month 3), beginMonth 11 gives last year, while beginMonth 3 gives
		// this year.
		if (beginMonth > month) {
			return String.valueOf(year - 1);
		}
		return String.valueOf(year);
	}

	/**
	 * Whether two datetimes are in the same month.
	 *
	 * @param calA The first calendar to be compared.
	 * @param calB The second calendar to be compared.
	 * @return true means the same month.
	 */
	public static boolean isSameMonth(Calendar calA, Calendar calB) {
		if (calA.get(Calendar.YEAR) != calB.get(Calendar.YEAR)) {
			return false;
		}
		if (calA.get(Calendar.MONTH) != calB.get(Calendar.MONTH)) {
			return false;
		}
		return true;
	}

	/**
	 * Whether the two datetimes are in the same week.
	 *
	 * @param calA The first calendar to be compared.
	 * @param calB The second calendar to be compared.
	 * @return true means the same week.
	 */
	public static boolean isSameWeek(Calendar calA, Calendar calB) {
		// Weeks are counted from the epoch on raw UTC millis, not on each calendar's own week
		// fields. Since 1970-01-01 was a Thursday, adding 3 days makes every 7-day bucket start on
		// a UTC Monday.
		long timeA = calA.getTimeInMillis();
		timeA += (long) 3 * 86400 * 1000;
		long timeB = calB.getTimeInMillis();
		timeB += (long) 3 * 86400 * 1000;
		// One week is 604,800,000 ms. Equal quotients mean the same Monday-to-Sunday bucket.
		long weekA = timeA / (86400 * (long) 1000 * 7);
		long weekB = timeB / (86400 * (long) 1000 * 7);
		return weekA == weekB;
	}

	/**
	 * Whether two timestamps in millisecond are in the same day.
	 *
	 * @param time1 The first timestamp of calendar to be compared.
	 * @param time2 The second timestamp of calendar to be compared.
	 * @return yes for the same day.
	 */
	public static boolean isSameDayMillis(long time1, long time2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTimeInMillis(time1);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(time2);
		return isSameDay(cal1, cal2);
	}

	/**
	 * Calculate days between datetime A and B when A < B.
	 *
	 * @param smdate The earlier millis datetime to be compared.
	 * @param bdate  The later millis datetime to be compared.
	 * @return days between d1(a earlier datetime to be compared) and d2(a later datetime to be compared). 0 means the same day.
	 */
	public static int daysBetweenDates(Date smdate, Date bdate) {

		try {
			// Formatting and re-parsing through yyyy-MM-dd drops the time of day, leaving both at
			// local midnight. So 23:59 and 00:01 on the next day are 1 day apart.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			Date date1 = sdf.parse(sdf.format(smdate));
			Date date2 = sdf.parse(sdf.format(bdate));

			Calendar cal = Calendar.getInstance();
			cal.setTime(date1);
			long time1 = cal.getTimeInMillis();
			cal.setTime(date2);
			long time2 = cal.getTimeInMillis();
			// One day is 86,400,000 ms. The result is negative when smdate is the later date.
			long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

			return Integer.parseInt(String.valueOf(between_days));
		} catch (ParseException e) {
			CoreUtils.reportException(e);
		}
		// Parse failure returns 0, which is indistinguishable from "same day".
		return 0;
	}

	/**
	 * Format the date into certain formats.
	 *
	 * @param format e.g. "yyyy-MM-dd"
	 */
	public static String formatDateInDefaultZone(Date date, String format) {
		return formatDateInZone(date, defaultTimeZone, format);
	}

	/**
	 * Format the date into certain formats with specific timezone.
	 *
	 * @param date     e.g. Date()
	 * @param timeZone Timezone
	 * @param format   e.g. "yyyy-MM-dd"
	 * @return Datetime in string.
	 */
	public static String formatDateInZone(Date date, TimeZone timeZone, String format) {
		try {
			// This uses the device locale, unlike the other formatters here, which fix
			// Locale.CHINA. An invalid pattern throws and falls through to the fixed fallback
			// below.
			SimpleDateFormat formatter2 = new SimpleDateFormat(format, Locale.getDefault());

			formatter2.setTimeZone(timeZone);
			return formatter2.format(date);
		} catch (Throwable e) {
			CoreUtils.reportException(e);
		}

		// Do not return null or empty string.
		return "2015-10-10";
	}

	/**
	 * MM:SS or HH:MM:SS
	 */
	public static String formatDurationColon(int second) {
		// Examples: 59 gives "00:59", 125 gives "02:05", 3725 gives "01:02:05", and negative input
		// gives "00:00". Hours are not capped, so 360000 gives "100:00:00".
		int min = second / 60;
		if (second < 0)
			return "00:00";
		if (second < 60)
			return "00" + ":" + String.format(Locale.ENGLISH, "%02d", second);
		else {
			if (min < 60) {
				return String.format(Locale.ENGLISH, "%02d", min) + ":"
						+ String.format(Locale.ENGLISH, "%02d", (second % 60));
			} else {
				return String.format(Locale.ENGLISH, "%02d", min / 60) + ":"
						+ String.format(Locale.ENGLISH, "%02d", (min % 60)) + ":"
						+ String.format(Locale.ENGLISH, "%02d", (second % 60));
			}

		}
	}

	/**
	 * M'SS'' or HH:MM:SS
	 */
	public static String formatDurationQuote(int second) {
		// Examples: 125 gives "2'05''". From one hour up the output switches to the colon form, so
		// 3725 gives "01:02:05".
		int min = second / 60;
		if (second < 0)
			return "0'00''";
		if (second < 60)
			return "0'" + String.format(Locale.ENGLISH, "%02d", second) + "''";
		else {
			if (min < 60) {
				return String.format(Locale.ENGLISH, "%d", min) + "'" + String.format(Locale.ENGLISH, "%02d", (second % 60))
						+ "''";
			} else {
				return String.format(Locale.ENGLISH, "%02d", min / 60) + ":"
						+ String.format(Locale.ENGLISH, "%02d", (min % 60)) + ":"
						+ String.format(Locale.ENGLISH, "%02d", (second % 60));
			}
		}
	}

	/**
	 * Compares two dates for ordering.
	 *
	 * @param date1 first date, not null
	 * @param date2 second date, not null
	 * @return a negative integer, zero, or a positive integer as the first
	 * argument is less than, equal to, or greater than the second.
	 * @throws IllegalArgumentException if the Dates are <code>null</code>
	 */
	public static int compareDates(Date date1, Date date2) {
		if (date1 != null && date2 != null) {
			Calendar cal1 = Calendar.getInstance();
			cal1.setTime(date1);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(date2);

			return compareCalendars(cal1, cal2);
		} else {
			throw new IllegalArgumentException("The date must not be null");
		}
	}

	/**
	 * Compares two Calendars for ordering. Only the dates part is compared, the
	 * time part is ignored.
	 *
	 * @param cal1 first calendar
	 * @param cal2 second calendar
	 * @return 负整数比较前小于后日历，0比较前等于后日历，正整数比较前大于后日历
	 * @throws IllegalArgumentException if the Calendars are <code>null</code>
	 */
	public static int compareCalendars(Calendar cal1, Calendar cal2) {
		if (cal1 != null && cal2 != null) {
			// Era is compared first, then year, then day of year, so the time of day never affects
			// the order.
			int resultERA = Integer.compare(cal1.get(Calendar.ERA), cal2.get(Calendar.ERA));
			if (resultERA != 0) {
				return resultERA;
			} else {
				int resultYEAR = Integer.compare(cal1.get(Calendar.YEAR), cal2.get(Calendar.YEAR));
				if (resultYEAR != 0) {
					return resultYEAR;
				} else {
					// Day of year is only compared once the years are equal, so its reset every
					// January does not matter.
					return Integer.compare(cal1.get(Calendar.DAY_OF_YEAR), cal2.get(Calendar.DAY_OF_YEAR));
				}
			}
		} else {
			throw new IllegalArgumentException("The date must not be null");
		}
	}

	/**
	 * Calculate days between two millis timestamps when firstDate < lastDate.
	 *
	 * @param smDate The earlier millis timestamp to be compared.
	 * @param bDate  The later millis timestamp to be compared.
	 * @return days between d1(a earlier datetime to be compared) and d2(a later datetime to be compared). 0 means the same day.
	 */
	public static int daysBetweenMillis(long smDate, long bDate) {
		Date date1 = new Date(smDate);
		Date date2 = new Date(bDate);
		return daysBetweenDates(date1, date2);
	}

	/**
	 * Parse string date to datetime object.
	 *
	 * @param correctDate yyyy-MM-dd
	 * @return datetime
	 */
	public static Date parseDate(String correctDate) {
		try {
			// Returns null when the text does not match yyyy-MM-dd, so callers must check for
			// null.
			return CalendarUtils.dayDateFormat.parse(correctDate);
		} catch (Exception e) {
			CoreUtils.reportException(e);
			CoreUtils.reportException(e);
		}
		return null;
	}

	public static final SimpleDateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	/**
	 * datetime comparison
	 *
	 * @param timeStamp1 base timestamp
	 * @param timeStamp2 comparison timestamp
	 * @return 负整数比较前小于后日历，0比较前等于后日历，正整数比较前大于后日历
	 */
	public static int compareTimestamps(long timeStamp1, long timeStamp2) {
		Date date1 = new Date(timeStamp1);
		Date date2 = new Date(timeStamp2);
		return compareDates(date1, date2);
	}

	/**
	 * Get the current time of day moved back to the Sunday of the current week.
	 *
	 * @return millis timestamp on the Sunday of the current week.
	 */
	public static long getStartOfWeekMillis() {
		Calendar currentCalendar = Calendar.getInstance();
		currentCalendar.setTimeInMillis(System.currentTimeMillis());
		// Days since Sunday (0 on Sunday). The result keeps the current time of day, so Wednesday
		// 15:00 gives Sunday 15:00.
		int daysPassed = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		return System.currentTimeMillis() - daysPassed * 86400L * 1000L;
	}

	/**
	 * Formats time elapsed since timestamp to a readable string.
	 * Rule: same day: elapsed time; one day ago: yesterday;
	 *       otherwise the month and day in current language.
	 *
	 * @param timestamp second-level timestamp
	 * @return time elapsed since timestamp.
	 */
	public static String formatRelativeTime(int timestamp) {
		// timestamp is in seconds and is scaled to millis before comparing with now.
		boolean sameDay = CalendarUtils.isSameDayMillis(timestamp * 1000L, System.currentTimeMillis());
		int dayBetween = daysBetweenMillis(timestamp * 1000L, System.currentTimeMillis());

		if (sameDay) {
			return formatElapsedTime(timestamp);
		} else if (dayBetween == 1) {
			return AppHolder.getContext().getString(2131821787);
		}
		return formatMonthDay(timestamp * 1000L);
	}

	/**
	 * Get how long from timestamp to now: minutes under one hour, hours under one day.
	 *
	 * @param timestamp second-level timestamp
	 * @return how long it is from timestamp to now, or an empty string after one day.
	 */
	public static String formatElapsedTime(int timestamp) {
		// For a timestamp in the future this is negative, which gives hour 0 and a negative minute
		// count.
		Long second = (System.currentTimeMillis() / 1000) - timestamp;
		int hour = (int) (second / 3600);

		// Examples: 3,599 s gives hour 0 and 59 minutes, 7,200 s gives 2 hours, and 86,400 s or
		// more gives an empty string.
		if (hour <= 0) {
			// less than one hour
			return String.format(AppHolder.getContext().getString(2131821775), (second / 60));
		} else if (hour < 24) {
			// less than one day
			return String.format(AppHolder.getContext().getString(2131821773), hour);
		} else {
			String date = "";
			return date;
		}
	}

	/**
	 * Get the days since certain timestamp to now.
	 *
	 * @param timestamp second-level timestamp
	 * @return days from timestamp to now.
	 */
	public static int getDaysSince(int timestamp) {
		// Counts whole 24-hour spans, not calendar days, so 23 hours ago gives 0 even if that was
		// yesterday's date.
		return (int) ((System.currentTimeMillis() / 1000) - timestamp) / 86400;
	}

	/**
	 * Get current date with local timezone.
	 *
	 * @return yyyyMMdd [string]
	 */
	public static String getCurrentDateCompact() {
		Date date = new Date();
		date.setTime(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * Return the day number of the month represented by the given timestamp.
	 *
	 * @param currentTime millis timestamp
	 * @return two digit integer represent the days-in-month.
	 */
	public static String formatDayOfMonth(long currentTime) {
		Date date = new Date(currentTime);
		return new SimpleDateFormat("dd", Locale.CHINA).format(date);
	}

	/**
	 * Example: 3725 gives "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
	 */
	public static String formatSecondsClock(int spentSeconds) {
		// Format. Use 2-digit output for consistency.
		int seconds = spentSeconds % 60;
		// Subtracting the seconds first makes the division by 60 exact.
		int minutes = (spentSeconds - seconds) / 60 % 60;
		int hours = (spentSeconds - seconds - minutes * 60) / 3600;

		String spentTime = "";
		if (seconds < 10) {
			spentTime = ":0" + seconds + spentTime;
		} else {
			spentTime = ":" + seconds + spentTime;
		}

		if (minutes < 10) {
			spentTime = ":0" + minutes + spentTime;
		} else {
			spentTime = ":" + minutes + spentTime;
		}

		// Hours use at least 2 digits.
		if (hours < 10) {
			spentTime = "0" + hours + spentTime;
		} else {
			spentTime = hours + spentTime;
		}
		return spentTime;
	}
}
