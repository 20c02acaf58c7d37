/*
 * Holds one health document. setTime derives the PersianDate from epoch milliseconds, and nothing
 * else does any work.
 */
package org.galdetia.asc.tebazdoor.constructors;

import java.util.Calendar;

import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;

/**
 * One uploaded health document: the image url, its title and description, and when it was added.
 */
public class HealthDocumentItem {
    private String url, title, dsc;
    private long time;
    private PersianDate persianDate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    /**
     * Takes epoch milliseconds. persianDate stays null until this runs.
     */
    public void setTime(long time) {
        this.time = time;
        // The conversion goes through the device's default time zone, which decides the Persian
        // day for times near midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.time);
        this.persianDate = DateConverter.civilToPersian(new CivilDate(calendar));
    }

    /**
     * Returns the stored instance, so changes made through it change this item.
     */
    public PersianDate getPersianDate() {
        return persianDate;
    }
}
