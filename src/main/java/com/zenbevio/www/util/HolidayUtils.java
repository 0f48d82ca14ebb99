/*
 * Decides whether a date is a working day under a fixed 2026 calendar of public holidays and
 * weekend makeup working days, both stored as yyyyMMdd strings. Every lookup formats the date with
 * a per-thread formatter and checks set membership. Makeup days are checked before holidays and
 * weekends, so they win. Dates outside 2026 fall back to the plain Saturday/Sunday rule.
 */
package com.zenbevio.www.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class HolidayUtils {
    /**
     * Entries must match the formatter's yyyyMMdd pattern exactly, or lookups silently miss.
     */
    private static final Set<String> HOLIDAY_2026 = new HashSet<String>() {{
        // 元旦（1月1日-1月3日）
        add("20260101"); add("20260102"); add("20260103");
        // 春节（2月15日-2月23日）
        add("20260215"); add("20260216"); add("20260217"); add("20260218"); add("20260219"); add("20260220"); add("20260221");add("20260222"); add("20260223");
        // 清明节（4月4日-4月6日）
        add("20260404"); add("20260405"); add("20260406");
        // 劳动节（5月1日-5月5日）
        add("20260501"); add("20260502");add("20260503"); add("20260504");add("20260505");
        // 端午节（6月19日-6月21日）
        add("20260619"); add("20260620"); add("20260621");
        // 中秋节（9月25日-9月27日）
        add("20260925"); add("20260926"); add("20260927");
        // 国庆节（10月1日-10月7日）
        add("20261001"); add("20261002"); add("20261003");
        add("20261004");add("20261005");add("20261006");
        add("20261007");
    }};

    // 调休上班日（周末但需上班）
    private static final Set<String> WORK_REST_DAY_2026 = new HashSet<String>() {{
        add("20260104");add("20260214");add("20260228");add("20260509");add("20260920");add("20261010");
    }};

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; formatting uses
     * the default time zone.
     */
    private static final ThreadLocal<SimpleDateFormat> sdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd"));
    public static String getDateStr(Date date) { return sdf.get().format(date); }
    public static boolean isHoliday(Date date) { return HOLIDAY_2026.contains(getDateStr(date)); }
    public static boolean isWorkRestDay(Date date) { return WORK_REST_DAY_2026.contains(getDateStr(date)); }

    public static boolean isWeekend(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }

    public static boolean isNeedWork(Date date) {
        // Order matters: 20260214 is a Saturday, but it is in the makeup set, so this returns true
        // before the weekend check runs.
        if (isWorkRestDay(date)) return true;
        if (isHoliday(date)) return false;
        return !isWeekend(date);
    }

    public static boolean isNeedWork(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1; the default lenient calendar rolls
        // overflow, so (2026, 2, 30) becomes 20260302.
        cal.set(year, month - 1, day);
        return isNeedWork(cal.getTime());
    }

    /**
     * Uses the same precedence as isNeedWork, so the message always agrees with that result.
     */
    public static String getDayStatusDesc(Date date) {
        String dateStr = getDateStr(date);
        if (isWorkRestDay(date)) return dateStr + " \u8c03\u4f11\u5de5\u4f5c\u65e5\uff0c\u9700\u4e0a\u73ed";
        if (isHoliday(date)) return dateStr + " \u6cd5\u5b9a\u8282\u5047\u65e5\uff0c\u4f11\u606f";
        if (isWeekend(date)) return dateStr + " \u5468\u672b\uff0c\u4f11\u606f";
        return dateStr + " \u6b63\u5e38\u5de5\u4f5c\u65e5\uff0c\u9700\u4e0a\u73ed";
    }
    public static boolean getIsWorkDay(Date date){
        // Gives the same result as isNeedWork as one expression, and also logs it.
        boolean isWorkDay = HolidayUtils.isWorkRestDay(date) || (!HolidayUtils.isHoliday(date) && !HolidayUtils.isWeekend(date));
        DebugUtil.i("test", "\u662f\u5426\u4e3a\u5de5\u4f5c\u65e5\uff1a" + isWorkDay);
        return isWorkDay;
    }
}
