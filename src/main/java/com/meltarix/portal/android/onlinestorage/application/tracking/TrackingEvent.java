/*
 * Holds one tracking event: its section, its labels with spaces replaced by plus signs, and its
 * creation time. toString renders it with the absolute time. generateDerivedEvent renders it for a
 * batch URL, with the time as an offset from the batch's base time.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import com.meltarix.portal.android.lib.string.StringUtils;

public class TrackingEvent {
    private final String section;
    private String       labels;
    private final long   timestamp;

    /**
     * Null or empty labels become "", so neither rendering adds a dangling "&".
     */
    public TrackingEvent(final String section, final String labels) {
        this.labels = "";
        this.section = section;
        if (!StringUtils.isEmpty(labels)) {
            this.labels = labels.replace(" ", "+");
        }
        timestamp = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("?n=");
        stringBuilder.append(section);
        if (!StringUtils.isEmpty(labels)) {
            stringBuilder.append("&");
            stringBuilder.append(labels);
        }
        stringBuilder.append("&t=" + timestamp);
        return stringBuilder.toString();
    }

    public String generateDerivedEvent(final long baseTime) {
        // Example: created at 1,000,500 with a batch base time of 1,000,000, this gives
        // "?n=<section>&p=500", followed by "&<labels>" when labels exist.
        final long ppar = timestamp - baseTime;
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("?");
        stringBuilder.append("n=");
        stringBuilder.append(section);
        stringBuilder.append("&p=");
        stringBuilder.append(ppar);
        if (!StringUtils.isEmpty(labels)) {
            stringBuilder.append("&");
            stringBuilder.append(labels);
        }
        return stringBuilder.toString();
    }

    public boolean forceSend() {
        return labels != null && labels.contains("status=spring.CLOSED");
    }
}
