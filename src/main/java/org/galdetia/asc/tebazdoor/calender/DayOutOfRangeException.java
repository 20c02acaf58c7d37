package org.galdetia.asc.tebazdoor.calender;

/**
 * Unchecked, so callers of date setters are not forced to catch it.
 */
public class DayOutOfRangeException extends RuntimeException {

    private static final long serialVersionUID = -9053871584605015203L;

    /**
     * Creates the exception
     */
    public DayOutOfRangeException() {
        super();
    }

    /**
     * Creates the exception with a message
     */
    public DayOutOfRangeException(final String message) {
        super(message);
    }
}
