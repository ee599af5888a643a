// Stand-in for Fabric's Logger (discontinued crash-reporting SDK, not served): debug messages.
package io.fabric.sdk.android;

public interface Logger {
    void d(String tag, String text);
}
