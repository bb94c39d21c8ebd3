/*
 * Stand-in for com.crashlytics.android.Crashlytics. Crashlytics is not served by any registry
 * here, and a crash reporter must send nothing from this build.
 * A kit for Fabric.with that reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
