// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): needs
// Google Play services on the device and Google's servers, which no machine here has. A Service whose
// subclass gets pushes in onMessageReceived and new tokens in onNewToken. A push reaches it the way the host
// delivers one: a start intent with action com.google.firebase.MESSAGING_EVENT whose string extras are the
// data map (keys starting "google." or "gcm." and "from", "message_type", "collapse_key" are the host's own);
// a new token comes with action com.google.firebase.messaging.NEW_TOKEN and the extra "token". A test may as
// well call onMessageReceived(new RemoteMessage.Builder(...).addData(...).build()) on the created service.
// Both are handled on the thread that starts the service (the main thread), and the service stops itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                onMessageReceived(fromIntent(intent));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static RemoteMessage fromIntent(Intent intent) {
        String from = intent.getStringExtra("from");
        RemoteMessage.Builder builder = new RemoteMessage.Builder(from != null && !from.isEmpty() ? from : "host");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !isHostKey(key)) {
                    builder.addData(key, (String) value);
                }
            }
        }
        return builder.build();
    }

    private static boolean isHostKey(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                || key.equals("message_type") || key.equals("collapse_key");
    }
}
