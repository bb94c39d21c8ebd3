// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (firebase-iid): needs Google Play
// services on the device and Google's servers, which no machine here has. The instance id and its push
// token are made once, at random, on the first call, and kept for the life of the process; getInstanceId()
// gives them as a completed Task (a test reads the token with getInstanceId().getResult().getToken()).
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;

public final class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        byte[] idBytes = new byte[8];
        random.nextBytes(idBytes);
        byte[] tokenBytes = new byte[105];
        random.nextBytes(tokenBytes);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        id = encoder.encodeToString(idBytes);
        token = id + ":" + encoder.encodeToString(tokenBytes);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
