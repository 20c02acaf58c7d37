/*
 * Holds one Persian calendar day as three ints and does most of its calendar arithmetic itself.
 * Day of year and month lengths come from the fixed pattern of six 31-day months, five 30-day
 * months and a last month of 29 or 30 days. Leap years and the absolute day count come from
 * DateConverter. The weekday feeds weekOf, which serves both week of month and week of year.
 * Setters check one field at a time against the fields already held, and the roll methods wrap a
 * single field and then pull day back inside the new month's length.
 */
package org.galdetia.asc.tebazdoor.calender;

/**
 * A day of the Persian (solar hijri) calendar. Months are 1-based: 1 is Farvardin, 12 is Esfand.
 * Weeks start on Saturday, so getDayOfWeek() is 1 for Saturday through 7 for Friday.
 */
public class PersianDate extends AbstractDate {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /**
     * The setters keep these in range: year at least 1, month 1 to 12, and day from 1 to the
     * month's length. The roll methods keep the same ranges.
     */
    private int year, month, day;

    public PersianDate(int year, int month, int day) {
        setDate(year, month, day);
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public boolean isLeapYear() {
        return DateConverter.isPersianLeapYear(year);
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public int getDayOfYear() {
        // Months 1 to 6 have 31 days and 7 to 11 have 30, hence the two formulas. For example,
        // month 9 day 5 gives 30*8 + 6 + 5 = 251.
        return (month <= 7 ? 31 * (month - 1) : 30 * (month - 1) + 6) + day;
    }

    @Override
    public int getDayOfMonth() {
        return day;
    }

    @Override
    public int getDayOfWeek() {
        // Day 0, 1970-01-01, was a Thursday: the sixth day of a week that starts on Saturday.
        return (int) Math.floorMod(DateConverter.persianToDays(year, month, day) + 5, 7) + 1;
    }

    @Override
    public int getWeekOfMonth() {
        // Weeks run Saturday to Friday, and a partial first week counts as week 1.
        return weekOf(day);
    }

    @Override
    public int getWeekOfYear() {
        return weekOf(getDayOfYear());
    }

    @Override
    public void rollYear(int amount, boolean up) {
        // setYear throws before anything changes if the result is below 1. The clamp on the next
        // line then turns day 30 of month 12 into 29 when moving to a non-leap year.
        setYear(year + (up ? amount : -amount));
        day = Math.min(day, monthLength());
    }

    @Override
    public void rollMonth(int amount, boolean up) {
        // Wraps inside the same year without touching year. For example, month 12 rolled up by 1
        // gives floorMod(12, 12) + 1 = 1. The next line then cuts day 31 to 30 when moving into
        // months 7 to 12.
        month = Math.floorMod(month - 1 + (up ? amount : -amount), 12) + 1;
        day = Math.min(day, monthLength());
    }

    @Override
    public void rollDay(int amount, boolean up) {
        // Wraps within the current month only, and month never changes. For example, day 30 of a
        // 30-day month rolled up by 1 gives floorMod(30, 30) + 1 = 1.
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
        // The check uses the month and year already held, so set those first. Day 30 is refused in
        // month 12 of a non-leap year.
        if (monthDay < 1 || monthDay > monthLength())
            throw new DayOutOfRangeException("day " + monthDay + " is not in month " + month + " of " + year);
        this.day = monthDay;
    }

    @Override
    public String getMonthName() {
        // Relies on month being 1 to 12, which setMonth and rollMonth keep.
        return MONTH_NAMES[month - 1];
    }

    /**
     * The national day or holiday that falls on this date every year, or "" on other days.
     */
    @Override
    public String getEvent() {
        // month * 100 + day gives one distinct key per date because day stays below 100. For
        // example, month 11 day 22 becomes 1122.
        switch (month * 100 + day) {
            case 101: case 102: case 103: case 104: return "عید نوروز";
            case 112: return "روز جمهوری اسلامی";
            case 113: return "روز طبیعت";
            case 314: return "رحلت امام خمینی";
            case 315: return "قیام ۱۵ خرداد";
            case 1122: return "پیروزی انقلاب اسلامی";
            case 1229: return "روز ملی شدن صنعت نفت";
            default: return "";
        }
    }

    @Override
    public String[] getMonthsList() {
        // Hands out a copy, so callers cannot alter the shared static array.
        return MONTH_NAMES.clone();
    }

    private int monthLength() {
        // || binds tighter than ?:, so month 12 gets 30 days only in a leap year and 29 otherwise.
        return month <= 6 ? 31 : month <= 11 || isLeapYear() ? 30 : 29;
    }

    private int weekOf(int dayIndex) {
        // This is the zero-based weekday (Saturday 0) of day 1 of the period, found by stepping
        // back dayIndex - 1 days from this date's weekday.
        int firstDayOfWeek = Math.floorMod(getDayOfWeek() - dayIndex, 7);
        // The days before day 1 are counted into week 1. For example, if day 1 is a Wednesday
        // (offset 4), day 4 gives (3 + 4) / 7 + 1 = 2.
        return (dayIndex - 1 + firstDayOfWeek) / 7 + 1;
    }
}
