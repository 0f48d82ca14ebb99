/*
 * JUnit tests of HolidayUtils, built on dates parsed from yyyyMMdd strings. They fix the order in
 * which a day is classified (make-up work day, then holiday, then weekend), the logging done by
 * getIsWorkDay, and getDateStr's output when several threads call it at once.
 */
package com.zenbevio.www.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

public class HolidayUtilsTest {
    /**
     * Builds a new formatter on each call, in the default time zone.
     */
    private static Date d(String s) throws Exception { return new SimpleDateFormat("yyyyMMdd").parse(s); }

    @Test
    public void isNeedWorkChecksMakeUpDayThenHolidayThenWeekend() throws Exception {
        assertTrue(HolidayUtils.isNeedWork(d("20260104")));  // make-up Sunday
        assertFalse(HolidayUtils.isNeedWork(d("20260101"))); // holiday Thursday
        assertFalse(HolidayUtils.isNeedWork(d("20260307"))); // plain Saturday
        assertTrue(HolidayUtils.isNeedWork(d("20260309")));  // plain Monday
        assertTrue(HolidayUtils.isNeedWork(d("20270101")));  // outside 2026: weekday test only
    }

    @Test
    public void isNeedWorkCountsMonthsFromOne() {
        // The month is counted from 1, so this is the same day as 20260104 in the test above.
        assertTrue(HolidayUtils.isNeedWork(2026, 1, 4));
        // This day is a Monday but is expected to be a rest day, so the holiday lookup must decide
        // it.
        assertFalse(HolidayUtils.isNeedWork(2026, 2, 16));
    }

    @Test
    public void getIsWorkDayMatchesIsNeedWorkAndLogs() throws Exception {
        // Keeps the real stream so the finally block can restore it.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log));
        try {
            assertTrue(HolidayUtils.getIsWorkDay(d("20260104")));
            assertFalse(HolidayUtils.getIsWorkDay(d("20260101")));
        } finally {
            System.setOut(out);
        }
        // \R matches any line break, so the split works with either platform separator.
        String[] lines = log.toString().trim().split("\\R");
        assertEquals(2, lines.length);
        assertTrue(lines[0].startsWith("I/test: ") && lines[0].endsWith("true"));
        assertTrue(lines[1].endsWith("false"));
    }

    @Test
    public void getDayStatusDescGivesOneOfFourTextsInCheckOrder() throws Exception {
        // Each text starts with the date and a space. 20260221 is a Saturday but expects the
        // holiday text, which shows holidays are checked before weekends.
        assertEquals("20260104 \u8c03\u4f11\u5de5\u4f5c\u65e5\uff0c\u9700\u4e0a\u73ed", HolidayUtils.getDayStatusDesc(d("20260104")));
        assertEquals("20260221 \u6cd5\u5b9a\u8282\u5047\u65e5\uff0c\u4f11\u606f", HolidayUtils.getDayStatusDesc(d("20260221")));
        assertEquals("20260307 \u5468\u672b\uff0c\u4f11\u606f", HolidayUtils.getDayStatusDesc(d("20260307")));
        assertEquals("20260309 \u6b63\u5e38\u5de5\u4f5c\u65e5\uff0c\u9700\u4e0a\u73ed", HolidayUtils.getDayStatusDesc(d("20260309")));
    }

    @Test
    public void dateLookups() throws Exception {
        assertEquals("20260104", HolidayUtils.getDateStr(d("20260104")));
        assertTrue(HolidayUtils.isHoliday(d("20261007")));
        assertFalse(HolidayUtils.isHoliday(d("20270101")));
        assertTrue(HolidayUtils.isWorkRestDay(d("20261010")));
        assertFalse(HolidayUtils.isWorkRestDay(d("20261007")));
        assertTrue(HolidayUtils.isWeekend(d("20260307")) && HolidayUtils.isWeekend(d("20260308")));
        assertFalse(HolidayUtils.isWeekend(d("20260309")));
    }

    @Test
    public void getDateStrFromSeveralThreads() throws Exception {
        String[] days = {"20260104", "20260221", "20260307", "20261010"};
        // A one-element array lets the lambdas set a flag they capture.
        boolean[] wrong = new boolean[1];
        Thread[] threads = new Thread[days.length];
        for (int i = 0; i < days.length; i++) {
            Date date = d(days[i]);
            String day = days[i];
            threads[i] = new Thread(() -> {
                for (int n = 0; n < 20000; n++) if (!day.equals(HolidayUtils.getDateStr(date))) wrong[0] = true;
            });
            threads[i].start();
        }
        // Joining every thread before the assertion makes their writes to wrong visible here.
        for (Thread t : threads) t.join();
        assertFalse(wrong[0]);
    }
}
