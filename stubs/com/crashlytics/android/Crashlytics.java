// Stand-in for Crashlytics (discontinued crash-reporting SDK, not served): the kit handed to Fabric.with; reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
}
