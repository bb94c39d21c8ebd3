/*
 * Stand-in for io.fabric.sdk.android (Fabric) Kit. Fabric is not served by any registry here, and
 * a crash reporter must send nothing from this build.
 * The type of what Fabric.with starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
