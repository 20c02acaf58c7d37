/*
 * Pins DateConverter.civilToPersian at Persian new years and at the last day of Esfand in both a
 * leap and a common year. It also checks that PersianDate rejects month 13, and day 30 of Esfand
 * in a year that is not leap.
 */
package org.galdetia.asc.tebazdoor.calender;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateConverterTest {

    private static String persian(int year, int month, int day) {
        // GregorianCalendar months are 0-based, hence month - 1. The result is written without
        // padding, as in 1402/1/1.
        PersianDate date = DateConverter.civilToPersian(new CivilDate(new GregorianCalendar(year, month - 1, day)));
        return date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth();
    }

    @Test
    public void convertsAroundNewYearsAndTheLeapEsfand() {
        assertEquals("1402/1/1", persian(2023, 3, 21));
        assertEquals("1402/12/29", persian(2024, 3, 19));
        assertEquals("1403/1/1", persian(2024, 3, 20));
        assertEquals("1403/12/30", persian(2025, 3, 20));
        assertEquals("1404/1/1", persian(2025, 3, 21));
        assertEquals("فروردین", new PersianDate(1404, 1, 1).getMonthName());
    }

    @Test(expected = MonthOutOfRangeException.class)
    public void rejectsAThirteenthMonth() {
        new PersianDate(1403, 13, 1);
    }

    @Test(expected = DayOutOfRangeException.class)
    public void rejectsEsfand30InACommonYear() {
        new PersianDate(1402, 12, 30);
    }
}
