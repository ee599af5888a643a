package com.es.triv.util;

import android.util.Log;

public class DebugLog
{
    public static void logWithOrigin(String tag, String logMessage, String className, String methodName)
    {
        String concatenatedMessage = logMessage + " from Class:::" + className + " from Method:::" + methodName;
        Log.e(tag, concatenatedMessage);
    }
}
