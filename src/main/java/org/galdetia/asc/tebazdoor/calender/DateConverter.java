/*
 * Both directions meet at one day number. Civil dates go through a UTC GregorianCalendar, and
 * Persian dates go through formulas for the days before a year and before a month, offset by
 * PERSIAN_EPOCH.
 */
package org.galdetia.asc.tebazdoor.calender;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts between civil (Gregorian) and Persian dates through day numbers counted from
 * 1970-01-01. Persian leap years follow the 33-year arithmetic rule: a year is leap when its
 * remainder by 33 is 1, 5, 9, 13, 17, 22, 26 or 30.
 */
public class DateConverter {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    // Day number of 1/1/1 in the Persian calendar: 1402/1/1 is 2023-03-21, day 19437.
    private static final long PERSIAN_EPOCH = -492268;

    public static PersianDate civilToPersian(CivilDate civil) {
        long days = civilToDays(civil.getYear(), civil.getMonth(), civil.getDayOfMonth()) - PERSIAN_EPOCH;
        // 12053 is the number of days in 33 Persian years (33 × 365 + 8); the two loops then
        // correct this estimate.
        int year = (int) Math.floorDiv(33 * days + 3, 12053) + 1;
        while (daysBeforePersianYear(year) > days) year--;
        while (daysBeforePersianYear(year + 1) <= days) year++;
        int dayOfYear = (int) (days - daysBeforePersianYear(year));
        // dayOfYear is 0-based, and the first six months have 31 days each, 186 in all: 185 gives
        // month 6, day 31, and 186 gives month 7, day 1.
        int month = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 6) / 30 + 1;
        return new PersianDate(year, month, dayOfYear - daysBeforePersianMonth(month) + 1);
    }

    public static CivilDate persianToCivil(PersianDate persian) {
        GregorianCalendar calendar = utcCalendar();
        // This is midnight UTC of that day, read back in UTC by CivilDate, so the local time zone
        // cannot shift the date.
        calendar.setTimeInMillis(persianToDays(persian.getYear(), persian.getMonth(), persian.getDayOfMonth()) * DAY_MILLIS);
        return new CivilDate(calendar);
    }

    static long civilToDays(int year, int month, int day) {
        GregorianCalendar calendar = utcCalendar();
        calendar.set(year, month - 1, day);
        // clear() left the time at midnight UTC, and floorDiv keeps days before the epoch
        // negative. The calendar is lenient, so a day of 32 in January rolls into February.
        return Math.floorDiv(calendar.getTimeInMillis(), DAY_MILLIS);
    }

    static long persianToDays(int year, int month, int day) {
        return PERSIAN_EPOCH + daysBeforePersianYear(year) + daysBeforePersianMonth(month) + day - 1;
    }

    static boolean isPersianLeapYear(int year) {
        // Example: 1403 gives (25 × 1403 + 11) mod 33 = 7, a leap year, while 1402 gives 15, not a
        // leap year.
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    private static long daysBeforePersianYear(int year) {
        // 365 days for each earlier year, plus the leap days among them: 1402 gives 511365 + 340 =
        // 511705.
        return 365L * (year - 1) + Math.floorDiv(8 * year + 21, 33);
    }

    private static int daysBeforePersianMonth(int month) {
        // Months 1 to 6 have 31 days and months 7 to 11 have 30, so month 8 starts after 186 + 30
        // = 216 days.
        return month <= 7 ? 31 * (month - 1) : 30 * (month - 1) + 6;
    }

    private static GregorianCalendar utcCalendar() {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}
