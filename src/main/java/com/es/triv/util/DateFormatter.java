/*
 * Formats the current local time as day, short month name, two-digit year and 12-hour clock time
 * with an AM/PM marker; any exception gives an empty string.
 */
package com.es.triv.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String currentTimestamp() {
        String timeStamp = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yy hh:mm a");
            timeStamp = simpleDateFormat.format(new Date());
        } catch (Exception e) {

        }
        return timeStamp;
    }

}
