/*
 * Plain holder for a patient's visit comment and its rate. Only setDate does work, turning epoch
 * milliseconds into the PersianDate that getPersianDate returns.
 */
package org.galdetia.asc.tebazdoor.constructors;

import java.util.Calendar;

import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;

/**
 * One patient's comment on a visit with a doctor, with the rate (stars) the patient gave. persianDate is derived from the date.
 */
public class CommentForVisitItem {
    private String name, pic, comment;
    private long date;
    private PersianDate persianDate;
    private int rate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Takes epoch milliseconds. persianDate stays null until this runs.
     */
    public void setDate(long date) {
        this.date = date;
        // The conversion uses the device's default time zone, so the same instant can land on a
        // different Persian day on devices in other zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.date);
        this.persianDate = DateConverter.civilToPersian(new CivilDate(calendar));
    }

    /**
     * Returns the stored object, not a copy.
     */
    public PersianDate getPersianDate() {
        return persianDate;
    }

    public int getRate() {
        return rate;
    }

    /**
     * No range check is made: any int is stored as the rate, and it reads 0 until set.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }
}
