/*
 * Buffers every log line in memory and sends the whole buffer in one HTTP POST when dispose runs.
 * All six Logger methods feed the synchronized add, so lines written from several threads never
 * interleave and dispose always sees a complete buffer.
 */
package io.valtevex.sdk.call.log;

import android.util.Log;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpPost;
import com.koushikdutta.async.http.body.StringBody;

import java.util.Date;

/**
 * Keeps a call's log lines and uploads them as plain text to a log collector at the given URL
 * when the call is disposed.
 */
public class RemoteLogger implements Logger {
    private final String url;
    /**
     * Guarded by this object's monitor; it grows until dispose empties it.
     */
    private final StringBuilder lines = new StringBuilder();

    public RemoteLogger(String url) {
        this.url = url;
    }

    private synchronized void add(String level, String tag, String message, Throwable throwable) {
        // Each entry is the Date text, a space, the level letter, a slash, the tag, a colon and
        // the message, as in "I/Call: joined" after the timestamp.
        lines.append(new Date()).append(' ').append(level).append('/').append(tag).append(": ").append(message).append('\n');
        if (throwable != null) {
            lines.append(Log.getStackTraceString(throwable)).append('\n');
        }
    }

    @Override
    public void verbose(String tag, String message) {
        add("V", tag, message, null);
    }

    @Override
    public void debug(String tag, String message) {
        add("D", tag, message, null);
    }

    @Override
    public void info(String tag, String message) {
        add("I", tag, message, null);
    }

    @Override
    public void warn(String tag, String message) {
        add("W", tag, message, null);
    }

    @Override
    public void error(String tag, String message) {
        add("E", tag, message, null);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        add("E", tag, message, throwable);
    }

    /**
     * Uploads the lines kept so far and starts over.
     */
    public synchronized void dispose() {
        AsyncHttpPost post = new AsyncHttpPost(url);
        // The body is a snapshot taken before the buffer is cleared below, so clearing the buffer
        // cannot change what is sent.
        post.setBody(new StringBody(lines.toString()));
        // Asynchronous with no callback: dispose returns before the upload finishes, and the
        // upload's result is ignored.
        AsyncHttpClient.getDefaultInstance().executeString(post, null);
        lines.setLength(0);
    }
}
