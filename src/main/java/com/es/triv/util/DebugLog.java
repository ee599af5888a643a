/*
 * Writes a message at error level, with the origin class and method names appended to its text.
 */
package com.es.triv.util;

import android.util.Log;

public class DebugLog
{
    public static void logWithOrigin(String tag, String logMessage, String className, String methodName)
    {
        Log.e(tag, logMessage + " from Class:::" + className + " from Method:::" + methodName);
    }
}
