/*
 * Two blocking helpers over HttpURLConnection. send writes a UTF-8 body with a given method and
 * content type and returns the status. get reads a 2xx body into the caller's StringBuilder. Both
 * open connections through open, which sets the timeouts, and both disconnect in finally, whatever
 * the outcome.
 */
package com.raltalix.nativeX;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * The HTTP calls of the analytics side: settings, app registration, events and hits.
 */
final class AnalyticsHttp {

    static final Charset UTF_8 = Charset.forName("UTF-8");

    private AnalyticsHttp() {
    }

    /**
     * Sends a body and returns the status code.
     */
    static int send(String method, String url, String contentType, String body) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            // try-with-resources closes the stream, ending the body, before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(UTF_8));
            }
            // A 4xx or 5xx status is returned like any other; only connection or I/O failures
            // throw.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * GETs the url into body, which stays empty unless the status is 2xx, and returns the status.
     */
    static int get(String url, StringBuilder body) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            int status = connection.getResponseCode();
            // Integer division keeps only the status class. For example, 204/100 is 2 and the body
            // is read, while 304/100 is 3 and the status is returned with the body unchanged.
            if (status / 100 != 2) {
                return status;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads 4 KB chunks until read returns -1, buffering every byte before decoding,
                // because decoding chunk by chunk could split a multi-byte UTF-8 character.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    data.write(buffer, 0, n);
                }
                // Appends, so any text already in body is kept in front.
                body.append(new String(data.toByteArray(), UTF_8));
                return status;
            }
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are 10000 ms; exceeding either throws SocketTimeoutException, an
        // IOException that send and get pass on.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }
}
