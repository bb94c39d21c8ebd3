// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (firebase-messaging): needs Google
// Play services on the device and Google's servers, which no machine here has. A push message: its data
// map. A test makes one as the host would, e.g.
//   new RemoteMessage.Builder("driver@fcm").addData("data", "{\"subject\":...,\"payload\":...}").build()
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    private final String to;
    private final Map<String, String> data;

    private RemoteMessage(String to, Map<String, String> data) {
        this.to = to;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getTo() {
        return to;
    }

    public static final class Builder {

        private final String to;
        private final Map<String, String> data = new LinkedHashMap<>();

        public Builder(String to) {
            if (to == null || to.isEmpty()) {
                throw new IllegalArgumentException("Invalid to: " + to);
            }
            this.to = to;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(to, data);
        }
    }
}
