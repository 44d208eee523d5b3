package io.dcloud.haichuang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time helpers. Timestamps from the server are epoch seconds; text is in the device's
 * time zone. Compare codes: timeCompare gives 3 when the second time is later, 1 when it is
 * earlier, 2 when equal; timeCompares and timeComparesDay give 1 when the first is earlier, 3 when
 * it is later, 2 when equal.
 */
public class DateUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * A new SimpleDateFormat is made on each call because one shared instance gives wrong results
     * across threads. Locale.CHINA keeps the output the same whatever the device language.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static Date parse(String pattern, String text) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Monday 00:00 of the current week. */
    private static Calendar thisMonday() {
        // In Calendar, Sunday is 1 and ends the week here. MONDAY - dow would give +1 and land on
        // next week's Monday, so Sunday goes back 6 days instead. A Wednesday (4) goes back 2.
        Calendar c = today();
        int dow = c.get(Calendar.DAY_OF_WEEK);
        c.add(Calendar.DAY_OF_MONTH, dow == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dow);
        return c;
    }

    private static int compare(Date a, Date b) {
        // Gives 1 when a is earlier, 2 when equal, 3 when later.
        return a.getTime() < b.getTime() ? 1 : a.getTime() == b.getTime() ? 2 : 3;
    }

    /** Seconds to whole minutes, e.g. 2700 gives 45. */
    public static int changeMinute(int seconds) {
        // Truncates toward zero, so 119 gives 1.
        return seconds / 60;
    }

    /** Seconds to whole minutes, for study-time totals. */
    public static int getMin(int seconds) {
        return seconds / 60;
    }

    /** Seconds as a clock, "mm:ss" below an hour, else "HH:mm:ss"; e.g. 3725 gives "01:02:05". */
    public static String toTime(int seconds) {
        // Hours are not capped, so 90000 gives "25:00:00".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** Epoch seconds given as text to "yyyy-MM-dd". */
    public static String changeYue(String seconds) {
        // Non-numeric or null text throws NumberFormatException. Multiplying as long avoids int
        // overflow.
        return format(DATE, Long.parseLong(seconds) * 1000);
    }

    /** Epoch seconds given as text to "yyyy-MM-dd HH:mm". */
    public static String timedate(String seconds) {
        return format(MINUTE, Long.parseLong(seconds) * 1000);
    }

    /** Now as "yyyy-MM-dd HH:mm". */
    public static String getCurDate() {
        return format(MINUTE, System.currentTimeMillis());
    }

    /** Now in epoch seconds. */
    public static long getCurTimeLong() {
        return System.currentTimeMillis() / 1000;
    }

    /** Start of the chart range in epoch seconds: the 1st of the month eleven months back. */
    public static long getChuo() {
        Calendar c = today();
        // The day is set to 1 before months are subtracted. In month 12 this gives the 1st of
        // month 1 of the same year.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -11);
        return c.getTimeInMillis() / 1000;
    }

    /** "HH:mm" of epoch seconds. */
    public static String getStringEnd(int seconds) {
        // The 1000L makes the product long. seconds * 1000 in int would overflow past about 2.1
        // million seconds.
        return format("HH:mm", seconds * 1000L);
    }

    /** "yyyy-MM-dd HH:mm" of epoch seconds. */
    public static String getStringTime(int seconds) {
        return format(MINUTE, seconds * 1000L);
    }

    /** "yyyy-MM-dd HH:mm:ss" of epoch seconds; the form getTime reads. */
    public static String getStringTimes(int seconds) {
        return format(SECOND, seconds * 1000L);
    }

    /** "MM-dd HH:mm" of epoch seconds. */
    public static String getStringTimess(int seconds) {
        return format("MM-dd HH:mm", seconds * 1000L);
    }

    /** "yyyy-MM-dd" of epoch seconds; the form main and timeCompares read. */
    public static String getStringTimesss(int seconds) {
        return format(DATE, seconds * 1000L);
    }

    /** "yyyy年MM月dd日" of epoch seconds: the day label lists are grouped by. */
    public static String getYear(int seconds) {
        return format("yyyy年MM月dd日", seconds * 1000L);
    }

    /** "yyyy-MM-dd" to epoch seconds of that day's start; unreadable text gives 0. */
    public static long getStringToDate(String date) {
        try {
            // Gives midnight in the device time zone. The parse is lenient, so month 13 rolls into
            // the next year.
            return parse(DATE, date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Today plus days as "yyyy-MM-dd" (days may be negative). */
    public static String getOldDate(int days) {
        Calendar c = today();
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(DATE, c.getTimeInMillis());
    }

    /** Start of today plus days, in epoch seconds. */
    public static long getOldDateChuo(int days) {
        Calendar c = today();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis() / 1000;
    }

    /** A "MM.dd" label moved by days, e.g. datePlus("03.11", -1) is "03.10". */
    public static String datePlus(String monthDay, int days) {
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            c.setTime(parse("MM.dd", monthDay));
            // "MM.dd" parses into 1970, so the current year is set before shifting. This way
            // "02.28" plus 1 gives "02.29" in a leap year, and "01.01" minus 1 gives "12.31".
            c.set(Calendar.YEAR, year);
            c.add(Calendar.DAY_OF_MONTH, days);
            return format("MM.dd", c.getTimeInMillis());
        } catch (ParseException e) {
            return monthDay;
        }
    }

    /** Whole days from today to the day of the epoch seconds, negative once it has passed. */
    public static String day(int seconds) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(seconds * 1000L);
        target.set(Calendar.HOUR_OF_DAY, 0);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        // Both ends are at midnight. Rounding the millisecond gap still counts a 23- or 25-hour
        // daylight-saving day as one day.
        return String.valueOf(Math.round((target.getTimeInMillis() - today().getTimeInMillis()) / (double) DAY_MS));
    }

    public static boolean isToday(int seconds) {
        // Both sides are compared as date text in the device zone, so the time of day does not
        // matter.
        return format(DATE, seconds * 1000L).equals(format(DATE, System.currentTimeMillis()));
    }

    /** Whether a "yyyy年MM月dd日" label is today. */
    public static boolean isTodays(String label) {
        // The label must match exactly, including the zero-padded month and day.
        return format("yyyy年MM月dd日", System.currentTimeMillis()).equals(label);
    }

    public static boolean isCurrentYea(int year) {
        return Calendar.getInstance().get(Calendar.YEAR) == year;
    }

    /** Whether now is after the epoch seconds, both taken at the precision of pattern. */
    public static boolean compareNowTime(int seconds, String pattern) {
        try {
            String now = format(pattern, System.currentTimeMillis());
            String time = format(pattern, seconds * 1000L);
            // Formatting and re-parsing cut both times to the pattern's precision. Under
            // "yyyy-MM-dd HH:mm" the same minute gives false, as does an equal time.
            return parse(pattern, now).after(parse(pattern, time));
        } catch (ParseException e) {
            return false;
        }
    }

    /** The span from start to end (epoch seconds) as "X天X小时X分". */
    public static String getTimeDefence(int start, int end) {
        // Because of the absolute value, argument order does not matter. Leftover seconds are
        // dropped: 90061 gives "1天1小时1分".
        long diff = Math.abs((long) end - start);
        return diff / 86400 + "天" + diff % 86400 / 3600 + "小时" + diff % 3600 / 60 + "分";
    }

    /** Minutes from start to end, both "yyyy-MM-dd HH:mm:ss". */
    public static long getTime(String start, String end) throws ParseException {
        // Truncates to whole minutes. The result is negative when end is before start. Unreadable
        // text throws.
        return (parse(SECOND, end).getTime() - parse(SECOND, start).getTime()) / (60 * 1000);
    }

    /** Days from start to end, both "yyyy-MM-dd". */
    public static int main(String start, String end) throws ParseException {
        // Rounding absorbs the hour gained or lost across a daylight-saving change.
        return (int) Math.round((parse(DATE, end).getTime() - parse(DATE, start).getTime()) / (double) DAY_MS);
    }

    /** The last seven days, oldest first, ending today. */
    public static List<Date> main() {
        List<Date> list = new ArrayList<>();
        for (int i = -6; i <= 0; i++) {
            Calendar c = today();
            c.add(Calendar.DAY_OF_MONTH, i);
            // Each entry is 00:00 of its day.
            list.add(c.getTime());
        }
        return list;
    }

    /** The last twelve months as "MM", oldest first, ending with the current month. */
    public static List<String> getMonth() {
        List<String> list = new ArrayList<>();
        for (int i = -11; i <= 0; i++) {
            Calendar c = today();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, i);
            list.add(format("MM", c.getTimeInMillis()));
        }
        return list;
    }

    /**
     * Week boundaries as "MM.dd" for the weeks firstWeek .. firstWeek + weeks, counted from this
     * week (0). Index 0 is the Sunday before the first week; then each week adds its Monday (odd
     * indices) and its Sunday (even indices).
     */
    public static List<String> mainWeek(int firstWeek, int weeks) {
        return weekBounds(firstWeek, weeks, "MM.dd");
    }

    /** The same list as mainWeek, as "yyyy-MM-dd". */
    public static List<String> mainWeeks(int firstWeek, int weeks) {
        return weekBounds(firstWeek, weeks, DATE);
    }

    private static List<String> weekBounds(int firstWeek, int weeks, String pattern) {
        List<String> list = new ArrayList<>();
        Calendar c = thisMonday();
        // Starts on the Sunday just before week firstWeek's Monday.
        c.add(Calendar.DAY_OF_MONTH, firstWeek * 7 - 1);
        list.add(format(pattern, c.getTimeInMillis()));
        // Runs weeks + 1 times, giving 2 * weeks + 3 entries. With (0, 0) the list is last Sunday,
        // this Monday and this Sunday.
        for (int i = 0; i <= weeks; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            list.add(format(pattern, c.getTimeInMillis()));
            c.add(Calendar.DAY_OF_MONTH, 6);
            list.add(format(pattern, c.getTimeInMillis()));
        }
        return list;
    }

    /** Mondays ("yyyy-MM-dd") of the week before last, last week, this week and next week. */
    public static List<String> geLastLastWeekMonday() {
        List<String> list = new ArrayList<>();
        Calendar c = thisMonday();
        // Two weeks back, then steps of 7 days.
        c.add(Calendar.DAY_OF_MONTH, -14);
        for (int i = 0; i < 4; i++) {
            list.add(format(DATE, c.getTimeInMillis()));
            c.add(Calendar.DAY_OF_MONTH, 7);
        }
        return list;
    }

    /**
     * The week-of-year number (weeks start on Monday, ISO numbering) of each "yyyy-MM-dd" date,
     * as text such as "9"; an unreadable date gives "".
     */
    public static List<String> getWeekOfYear(List<String> dates) {
        List<String> list = new ArrayList<>();
        for (String date : dates) {
            try {
                Calendar c = Calendar.getInstance();
                c.setFirstDayOfWeek(Calendar.MONDAY);
                // Monday start plus at least four days in week 1 is the ISO rule. Late December
                // dates may give 1, and early January dates 52 or 53.
                c.setMinimalDaysInFirstWeek(4);
                c.setTime(parse(DATE, date));
                list.add(String.valueOf(c.get(Calendar.WEEK_OF_YEAR)));
            } catch (ParseException e) {
                list.add("");
            }
        }
        return list;
    }

    /** Compares two "yyyy-MM-dd HH:mm" times; see the class comment for the codes. */
    public static int timeCompare(String first, String second) {
        try {
            // 4 - compare flips the codes, so an earlier first time gives 3. Unreadable text gives
            // 0.
            return 4 - compare(parse(MINUTE, first), parse(MINUTE, second));
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Compares two "yyyy-MM-dd" dates; see the class comment for the codes. */
    public static int timeCompares(String first, String second) {
        try {
            return compare(parse(DATE, first), parse(DATE, second));
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Compares the days of two "yyyy-MM-dd HH:mm:ss" times; see the class comment for the codes. */
    public static int timeComparesDay(String first, String second) {
        try {
            // The round trip through date text drops the time of day, so only the days are
            // compared.
            return compare(parse(DATE, format(DATE, parse(SECOND, first).getTime())),
                    parse(DATE, format(DATE, parse(SECOND, second).getTime())));
        } catch (ParseException e) {
            return 0;
        }
    }
}
