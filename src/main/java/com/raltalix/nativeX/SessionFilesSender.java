/*
 * Joins the stored strings of all given files into one body and sends it in a single POST; the
 * boolean result tells SessionFilesListener whether to delete the files or keep them.
 */
package com.raltalix.nativeX;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * POSTs the events of queued files to the events url, one JSON line each. A 2xx or 4xx answer
 * ends the files; other answers and failures keep them for a retry.
 */
final class SessionFilesSender implements FilesSender {

    private final String url;

    SessionFilesSender(String url) {
        this.url = url;
    }

    @Override
    public boolean send(List<File> files) {
        StringBuilder body = new StringBuilder();
        try {
            for (File file : files) {
                try (QueueFile events = new QueueFile(file)) {
                    for (String event : events.readStrings()) {
                        body.append(event).append('\n');
                    }
                }
            }
            return HttpStatusUtil.isRedirectOrServerError(AnalyticsHttp.send("POST", url, "application/json", body.toString())) == 0;
        } catch (IOException e) {
            return false;
        }
    }
}
