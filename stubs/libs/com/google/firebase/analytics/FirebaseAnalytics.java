// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): needs
// Google Play services on the device and Google's servers, which no machine here has. One instance per
// application; logged events are kept in memory, in order, and sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {

    private static final Map<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();

    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (INSTANCES) {
            FirebaseAnalytics instance = INSTANCES.get(app);
            if (instance == null) {
                instance = new FirebaseAnalytics();
                INSTANCES.put(app, instance);
            }
            return instance;
        }
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Event(name, params == null ? null : new Bundle(params)));
        }
    }

    // The events logged so far, oldest first.
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public static final class Event {

        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + (params == null ? "" : " " + params);
        }
    }
}
