package org.galdetia.asc.tebazdoor.calender;

/**
 * Unchecked exception for a year outside the accepted range.
 */
public class YearOutOfRangeException extends RuntimeException {

    private static final long serialVersionUID = -9154217686200590192L;

    /**
     * Creates the exception
     */
    public YearOutOfRangeException() {
        super();
    }

    /**
     * Creates the exception with a message
     */
    public YearOutOfRangeException(final String message) {
        super(message);
    }

}
