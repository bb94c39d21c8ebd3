/*
 * Stand-in for io.fabric.sdk.android.Fabric. Fabric is not served by any registry here, and a
 * crash reporter must send nothing from this build.
 * with() keeps the application context and the kits it was given; it starts nothing and sends
 * nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(context.getApplicationContext(), Collections.unmodifiableList(Arrays.asList(kits)));
    }
}
