package com.es.triv.util;

public class DefaultLimits {


    public static int lowLimit = 10;
    public static int highLimit = 15;


}
