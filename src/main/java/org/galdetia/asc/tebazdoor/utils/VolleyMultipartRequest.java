/*
 * Builds a multipart/form-data request for Volley. One boundary, fixed when the request is made,
 * is shared by the Content-Type header and every delimiter in the body. getBody writes all text
 * fields first, then all files, then the closing delimiter. Subclasses supply the data by
 * overriding getParams and getByteData, and either may return null to send no parts of that kind.
 * The reply is passed on unparsed, from parseNetworkResponse to deliverResponse to the
 * constructor's listener.
 */
package org.galdetia.asc.tebazdoor.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request that sends a multipart/form-data body: one text part for each entry of
 * getParams() and one file part for each entry of getByteData(). It hands the raw reply to the
 * listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * Built once from the prefix and the current time in milliseconds, so the header from
     * getBodyContentType and the delimiters written in getBody always match.
     */
    private final String boundary = "tebazdoor-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The files to send, by form field name. Subclasses override it; none by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Volley's Request.getParams() returns null unless it is overridden, hence the check.
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // For params {a=1} and boundary B, this writes the lines --B, Content-Disposition:
                // form-data; name="a", Content-Type: text/plain; charset=UTF-8, an empty line and
                // then 1, each ended by CRLF.
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + param.getValue() + "\r\n");
            }
        }
        Map<String, DataPart> files = getByteData();
        if (files != null) {
            for (Map.Entry<String, DataPart> file : files.entrySet()) {
                DataPart part = file.getValue();
                // Guessed from the file name's extension: "post.jpg" gives image/jpeg, and a name
                // it doesn't know gives null and therefore application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(part.fileName);
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: "
                        + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                // The file bytes are copied raw, not encoded; the CRLF after them ends the part
                // before the next delimiter.
                body.write(part.data, 0, part.data.length);
                write(body, "\r\n");
            }
        }
        // The final delimiter carries two trailing dashes; with no params and no files, the body
        // is this line alone.
        write(body, "--" + boundary + "--\r\n");
        return body.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The reply's cache headers set the cache entry, while the body bytes, status and headers
        // reach the listener untouched.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Volley calls this on its delivery thread, which is the main thread by default.
        listener.onResponse(response);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Every header and value is encoded as UTF-8, which matches the charset declared in the
        // text parts.
        out.write(bytes, 0, bytes.length);
    }

    /**
     * One file part: the name it is sent under and its bytes.
     */
    public static class DataPart {
        /**
         * Private, yet getBody reads them directly, since Java lets an outer class reach a nested
         * class's private fields.
         */
        private final String fileName;
        private final byte[] data;

        public DataPart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }
}
