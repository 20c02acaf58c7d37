/*
 * Declares the date operations a concrete calendar class must supply: field getters, rolling,
 * setters and month names. setDate is the only method with a body, and it is built from the three
 * abstract setters.
 */
package org.galdetia.asc.tebazdoor.calender;

public abstract class AbstractDate {

    public abstract int getYear();

    public abstract boolean isLeapYear();

    public abstract int getMonth();

    public abstract int getDayOfYear();

    public abstract int getDayOfMonth();

    public abstract int getDayOfWeek();

    public abstract int getWeekOfMonth();

    public abstract int getWeekOfYear();

    public abstract void rollYear(int amount, boolean up);

    public abstract void rollMonth(int amount, boolean up);

    public abstract void rollDay(int amount, boolean up);

    public abstract void setYear(int year);

    public abstract void setMonth(int month);

    public abstract void setDayOfMonth(int monthDay);

    /**
     * Sets year, then month, then day, so the day is set last, after the month and year it belongs
     * to.
     */
    public void setDate(int year, int month, int monthDay) {
        setYear(year);
        setMonth(month);
        setDayOfMonth(monthDay);
    }

    public abstract String getMonthName();

    public abstract String getEvent();

    public abstract String[] getMonthsList();

}
