// Stand-in for Fabric's Kit (discontinued crash-reporting SDK, not served): a part handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
