/*
 * Holds one long with no setter, so a new instance reads 0 until the field is filled.
 */
package com.es.triv.model;

/**
 * The data of the getTimeStamp, updateTimeStamp and sendSMS replies: the server's time stamp of
 * the user's data, under the JSON key timeStamp.
 */
public class MyTimeStamp {

    private long timeStamp;

    public long getTimeStamp() {
        return timeStamp;
    }
}
