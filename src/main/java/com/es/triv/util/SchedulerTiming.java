/*
 * Holds two static, mutable timing values: an initial delay of 10 and a period of 15.
 */
package com.es.triv.util;

public class SchedulerTiming {


    public static int initialDelay = 10;
    public static int period = 15;


}
