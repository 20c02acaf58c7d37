/*
 * One method per log level, plus an error overload that carries a Throwable; RemoteLogger buffers
 * the lines and SilentLogger drops them.
 */
package io.valtevex.sdk.call.log;

/**
 * Where a call writes its log lines, one method per level.
 */
public interface Logger {
    void verbose(String tag, String message);

    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);
}
