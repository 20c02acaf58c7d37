/*
 * Implements every Logger method with an empty body: nothing is stored, printed or sent, and the
 * throwable overload ignores its exception too.
 */
package io.valtevex.sdk.call.log;

/**
 * Drops every line; the logger a call has until another is set.
 */
public class SilentLogger implements Logger {
    @Override
    public void verbose(String tag, String message) {
    }

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void info(String tag, String message) {
    }

    @Override
    public void warn(String tag, String message) {
    }

    @Override
    public void error(String tag, String message) {
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
    }
}
