/*
 * Row holding a notification payload; the constructor sets only the payload, so timestamp stays 0
 * until setTimestamp is called.
 */
package com.zennetec.mobilesky.database.app;

public class NotificationRecord {


    long timestamp;

    String payload;

    public NotificationRecord(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
