/*
 * Stand-in for ShowcaseView 5.4.3 (com.github.amlcurran.showcaseview:library), targets.ViewTarget.
 * The library is served, but it needs the old Android support library, whose resources clash with
 * AndroidX's and cannot load beside the AndroidX that the app uses.
 * Only what the app calls: a target named by a view id in an activity.
 */
package com.github.amlcurran.showcaseview.targets;

import android.app.Activity;
import android.view.View;

public class ViewTarget {

    private final int viewId;
    private final Activity activity;

    public ViewTarget(int viewId, Activity activity) {
        this.viewId = viewId;
        this.activity = activity;
    }

    /** Looked up on each call, so a view laid out after the target was made is still found. */
    public View getView() {
        return activity.findViewById(viewId);
    }
}
