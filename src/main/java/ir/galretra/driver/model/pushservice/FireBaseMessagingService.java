/*
 * Handles incoming push messages. A message is dropped when no login token is stored. Otherwise
 * the service brings the main screen forward when the app is not marked active and passes the
 * message's 'data' JSON to the trip handler. For trip requests and trip cancellations it also
 * posts a system notification. It extends the token service, so the same service also receives new
 * tokens.
 */
package ir.galretra.driver.model.pushservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.pushservice.trip.TripPushHandler;
import ir.galretra.driver.view.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import taxi.hailo.driver.R;

/**
 * Receives push messages for the driver, hands their data to the trip handler and shows notifications for trip events.
 */

public class FireBaseMessagingService extends FireBaseInstanceIDService {
    /**
     * Id for the next notification. It is raised after each post, so notifications from this
     * service instance don't replace one another.
     */
    private int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null stored token is treated as no logged-in driver, so the message is dropped before
        // any screen or event is touched.
        if(MyApp.getPreferences().getString("token")==null){
            return;
        }
        Log.i("res:","app is run:"+MyApp.isActive());
        // A service has no task of its own, so NEW_TASK is needed to start the activity. The
        // active flag is set afterwards, so later messages skip this launch.
        if (!MyApp.isActive()) {
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            MyApp.setActive(true);
            Log.i("res:","run application");
        }

        try {
            // The trip handler parses the same 'data' string and posts to the event holders. A
            // malformed payload throws JSONException, which skips the notification and lands in
            // the catch.
            TripPushHandler.getInstance(this.getApplicationContext()).handlePayload(remoteMessage.getData().get("data"));
            if (MyApp.isActive()) {
                // This intent both brings the main screen up and becomes the notification's tap
                // target.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                String data= remoteMessage.getData().get("data");
                if(data != null) {
                    JSONObject json = new JSONObject(data);
                    String subject = json.getString("subject");
                    String message;
                    // Only the two trip subjects produce a notification; any other subject leaves
                    // the switch with nothing shown. A missing 'subject' key throws JSONException
                    // from getString.
                    switch (subject) {
                        case "TRIP_REQUEST":
                            message = "در خواست سفر";
                            showNotification(intent, message);
                            break;
                        case "TRIP_CANCELED":
                            message = "سفر کنسل شد";
                            showNotification(intent, message);
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged whether or not parsing succeeded, since it comes after the try block.
        Log.i("res:","pushReceive: "+remoteMessage.getData().get("data"));
    }

    /**
     * Builds and posts one high-priority notification whose tap opens the given intent a single
     * time (FLAG_ONE_SHOT). Request code 0 is used on every call.
     */
    private void showNotification(Intent intent, String message) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id of the channel.
        String id = "Sesame";
        // The user-visible name of the channel.
        CharSequence name = "Sesame";
        // The user-visible description of the channel.
        String description = "chanel description";
        // On Android O and later, a HIGH importance channel makes a sound and peeks on screen.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Notification channels exist only from Android O. On older versions the builder's
        // priority and sound settings govern how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // In a vibration pattern, the first value is the wait before vibrating, and the rest
            // alternate on and off durations in milliseconds.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this, "Seasame");
        noBuilder.setContentTitle("رهنما");
        noBuilder.setContentText(message);
        noBuilder.setSmallIcon(R.mipmap.ic_launcher);
        noBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        noBuilder.setAutoCancel(true);
        noBuilder.setSound(sound);
        noBuilder.setContentIntent(pendingIntent);
        // setChannelId overrides the id given to the builder's constructor, so the notification is
        // posted to the channel with this id.
        noBuilder.setChannelId("Sesame");
        noBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // The id is used first and then incremented: the first notification gets id 0, the next 1,
        // and so on.
        mNotificationManager.notify(notificationId, noBuilder.build());
        notificationId++;
    }

}
