// Stands in for PersianMaterialDateTimePicker's PersianCalendar (com.mohamadamin), which no
// registry here serves: a GregorianCalendar that reads and sets its day as a Persian date through
// the app's DateConverter. Persian months here are 0-based (0 is Farvardin), as Calendar's are.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;

/**
 * Only these getters and setPersianDate exist here. The library's PersianCalendar also has
 * addPersianDate and formatted strings such as getPersianShortDate.
 */
public class PersianCalendar extends GregorianCalendar {

    /**
     * Now, in the default time zone.
     */
    public PersianCalendar() {
    }

    public int getPersianYear() {
        return persianDate().getYear();
    }

    public int getPersianMonth() {
        return persianDate().getMonth() - 1;
    }

    public int getPersianDay() {
        return persianDate().getDayOfMonth();
    }

    public String getPersianMonthName() {
        return persianDate().getMonthName();
    }

    /**
     * Moves to that Persian day, keeping the time of day.
     */
    public void setPersianDate(int year, int month, int day) {
        CivilDate civil = DateConverter.persianToCivil(new PersianDate(year, month + 1, day));
        set(civil.getYear(), civil.getMonth() - 1, civil.getDayOfMonth());
    }

    private PersianDate persianDate() {
        return DateConverter.civilToPersian(new CivilDate(this));
    }
}
