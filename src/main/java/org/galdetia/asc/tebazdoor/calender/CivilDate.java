/*
 * Holds a Gregorian year, month and day. The weekday, the day of the year and the week numbers are
 * derived from DateConverter's day count rather than stored. The roll methods keep the day within
 * the month's length, which monthLength computes from the month and the leap-year rule.
 */
package org.galdetia.asc.tebazdoor.calender;

import java.util.Calendar;

/**
 * A day of the civil (Gregorian) calendar. Months are 1-based, unlike java.util.Calendar's.
 * Weeks start on Sunday, so getDayOfWeek() matches Calendar.DAY_OF_WEEK: 1 for Sunday through 7
 * for Saturday.
 */
public class CivilDate extends AbstractDate {

    /**
     * Persian-script names of the Gregorian months, indexed by month - 1.
     */
    private static final String[] MONTH_NAMES = {"ژانویه", "فوریه", "مارس", "آوریل", "مه", "ژوئن",
            "ژوئیه", "اوت", "سپتامبر", "اکتبر", "نوامبر", "دسامبر"};

    private int year, month, day;

    /**
     * Takes the calendar's date in the calendar's own time zone.
     */
    public CivilDate(Calendar calendar) {
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public boolean isLeapYear() {
        // The Gregorian rule: 2024 and 2000 are leap years, while 1900 is not.
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public int getDayOfYear() {
        // The difference in day numbers from January 1, plus one: March 1 of a leap year is 60
        // days later, so it is day 61.
        return (int) (DateConverter.civilToDays(year, month, day) - DateConverter.civilToDays(year, 1, 1)) + 1;
    }

    @Override
    public int getDayOfMonth() {
        return day;
    }

    @Override
    public int getDayOfWeek() {
        // Day 0, 1970-01-01, was a Thursday.
        return (int) Math.floorMod(DateConverter.civilToDays(year, month, day) + 4, 7) + 1;
    }

    @Override
    public int getWeekOfMonth() {
        return weekOf(day);
    }

    @Override
    public int getWeekOfYear() {
        return weekOf(getDayOfYear());
    }

    @Override
    public void rollYear(int amount, boolean up) {
        setYear(year + (up ? amount : -amount));
        // The clamp keeps February 29 valid: rolling it by one year gives February 28.
        day = Math.min(day, monthLength());
    }

    @Override
    public void rollMonth(int amount, boolean up) {
        // Wraps within the year without changing the year: month 12 rolled up by 1 becomes 1, and
        // January 31 becomes the last day of February.
        month = Math.floorMod(month - 1 + (up ? amount : -amount), 12) + 1;
        day = Math.min(day, monthLength());
    }

    @Override
    public void rollDay(int amount, boolean up) {
        // Wraps within the month: day 30 of a 31-day month rolled up by 3 gives day 2.
        day = Math.floorMod(day - 1 + (up ? amount : -amount), monthLength()) + 1;
    }

    @Override
    public void setYear(int year) {
        if (year < 1) throw new YearOutOfRangeException("year " + year + " is before 1");
        this.year = year;
    }

    @Override
    public void setMonth(int month) {
        if (month < 1 || month > 12) throw new MonthOutOfRangeException("month " + month + " is not in 1..12");
        this.month = month;
    }

    @Override
    public void setDayOfMonth(int monthDay) {
        // The limit depends on the current month and year, so set those before the day.
        if (monthDay < 1 || monthDay > monthLength())
            throw new DayOutOfRangeException("day " + monthDay + " is not in month " + month + " of " + year);
        this.day = monthDay;
    }

    @Override
    public String getMonthName() {
        return MONTH_NAMES[month - 1];
    }

    /**
     * The app keeps its events on the Persian calendar, so a civil date has none.
     */
    @Override
    public String getEvent() {
        return "";
    }

    @Override
    public String[] getMonthsList() {
        return MONTH_NAMES.clone();
    }

    private int monthLength() {
        return month == 2 ? (isLeapYear() ? 29 : 28) : month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }

    private int weekOf(int dayIndex) {
        // The 0-based weekday, with Sunday as 0, of the period's first day. If a month starts on a
        // Wednesday the offset is 3, so day 5, a Sunday, falls in week (4 + 3) / 7 + 1 = 2.
        int firstDayOfWeek = Math.floorMod(getDayOfWeek() - dayIndex, 7);
        return (dayIndex - 1 + firstDayOfWeek) / 7 + 1;
    }
}
