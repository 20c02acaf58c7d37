/*
 * Holds one support ticket. The two time setters each build their own PersianDate from epoch
 * milliseconds, so the created and updated dates are set independently. Either one can be null
 * while the other is set.
 */
package org.galdetia.asc.tebazdoor.constructors;

import java.util.Calendar;

import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;

/**
 * One ticket in the tickets list. Each Persian date is derived from its time, never set on its own.
 */
public class TicketListItem {
    private int id, subject, status;
    private String title;
    private boolean closed;
    private long createdAt, updatedAt;
    private PersianDate createdAtPersianDate, updatedAtPersianDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Takes epoch milliseconds. createdAtPersianDate stays null until this runs.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        // Each setter takes a fresh Calendar in the device's default time zone, so both Persian
        // dates follow that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.createdAt);
        this.createdAtPersianDate = DateConverter.civilToPersian(new CivilDate(calendar));
    }

    public PersianDate getCreatedAtPersianDate() {
        return createdAtPersianDate;
    }

    /**
     * Takes epoch milliseconds. updatedAtPersianDate stays null until this runs.
     */
    public void setUpdatedAt(long updatedAt) {
        // Setting updatedAt leaves createdAtPersianDate untouched.
        this.updatedAt = updatedAt;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.updatedAt);
        this.updatedAtPersianDate = DateConverter.civilToPersian(new CivilDate(calendar));
    }

    public PersianDate getUpdatedAtPersianDate() {
        return updatedAtPersianDate;
    }
}
