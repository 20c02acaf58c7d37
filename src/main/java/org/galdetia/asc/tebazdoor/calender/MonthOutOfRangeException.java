package org.galdetia.asc.tebazdoor.calender;

/**
 * Exception thrown when a wrong month is  added
 */
public class MonthOutOfRangeException extends RuntimeException {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 1871328381608677472L;

    /**
     * Creates the exception
     */
    public MonthOutOfRangeException() {
        super();
    }

    /**
     * Creates the exception with a message
     */
    public MonthOutOfRangeException(final String message) {
        super(message);
    }
}
