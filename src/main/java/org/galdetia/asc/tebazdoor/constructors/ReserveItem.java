/*
 * Holds one reservation as ids, names and status plus two epoch-millisecond stamps. Only setCreate
 * does any work, converting its stamp into the PersianDate that getPersianDate returns.
 */
package org.galdetia.asc.tebazdoor.constructors;

import java.util.Calendar;

import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;

/**
 * One reservation of a visit. persianDate is the day the reservation was made, derived from
 * create.
 */
public class ReserveItem {
    private int id, doctorId, customerId, status, holdovers;
    private String doctorName, customerName;
    /**
     * update is stored raw and never converted, so the Persian date always reflects creation,
     * never the last change.
     */
    private long create, update;
    private PersianDate persianDate;
    private boolean clickable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Stored as given with no range check, and reads 0 before setStatus runs.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHoldovers(int holdovers) {
        this.holdovers = holdovers;
    }

    /**
     * Takes epoch milliseconds. persianDate stays null until this runs.
     */
    public void setCreate(long create) {
        this.create = create;
        // The conversion uses the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.create);
        this.persianDate = DateConverter.civilToPersian(new CivilDate(calendar));
    }

    public void setUpdate(long update) {
        this.update = update;
    }

    public PersianDate getPersianDate() {
        return persianDate;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
