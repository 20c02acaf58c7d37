/*
 * Holds one wallet transaction. setTime converts epoch milliseconds into the PersianDate shown
 * with it, and every other member is a plain field.
 */
package org.galdetia.asc.tebazdoor.constructors;

import java.util.Calendar;

import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;

/**
 * One wallet transaction. price is already formatted for display; state 40 is a successful one.
 * The server sends no VAT or discount, so those read null and the rows show their placeholder.
 */
public class TransactionItem {
    /**
     * price and factorNumber are held as text, and no arithmetic is done on price here.
     */
    private String price, customerName, factorNumber, vat, discount;
    /**
     * Both read 0 until set, and 0 is not the successful state 40.
     */
    private int state, type;
    private long time;
    private PersianDate persianDate;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getFactorNumber() {
        return factorNumber;
    }

    public void setFactorNumber(String factorNumber) {
        this.factorNumber = factorNumber;
    }

    public String getVat() {
        return vat;
    }

    public String getDiscount() {
        return discount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes epoch milliseconds. persianDate stays null until this runs.
     */
    public void setTime(long time) {
        this.time = time;
        // The conversion uses the device's default time zone, which decides the Persian day near
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.time);
        this.persianDate = DateConverter.civilToPersian(new CivilDate(calendar));
    }

    public PersianDate getPersianDate() {
        return persianDate;
    }
}
