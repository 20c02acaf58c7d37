/*
 * Holds one ticket message: its text, writer, creation time and a boolean flag, filled through
 * setters after the no-argument constructor. Setting the creation time also derives a PersianDate
 * from it, so getCreatedAtDate returns null until setCreatedAt has been called.
 */
package org.galdetia.asc.tebazdoor.constructors;

import java.util.Calendar;

import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;

public class TicketItem {
    private String dsc, writer;
    private long createdAt;
    private PersianDate createdAtDate;
    private boolean me;

    public TicketItem() {
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        // Calendar.getInstance uses the default time zone, so the derived date follows the
        // device's local day for that instant rather than UTC; DateConverter turns the CivilDate
        // built from this calendar into the PersianDate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.createdAt);
        this.createdAtDate = DateConverter.civilToPersian(new CivilDate(calendar));
    }

    public PersianDate getCreatedAtDate() {
        return createdAtDate;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }
}
