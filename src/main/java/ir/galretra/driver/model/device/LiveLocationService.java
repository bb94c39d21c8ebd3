/*
 * Runs a foreground service that, once started with the start action, collects location samples
 * from a LocationProvider and uploads them through the app's location tracking service. A Timer
 * sets a shared canSendLocation flag on each tick, and each upload clears it. Samples that arrive
 * while the flag is false are dropped, not queued. The stop action tears down the provider and the
 * timer, then stops the service. Both start paths post an ongoing notification under id 951, using
 * a channel on Android O and later.
 */
package ir.galretra.driver.model.device;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LocationTrackingRq;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.view.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import taxi.hailo.driver.R;

public class LiveLocationService extends Service implements LocationProvider.LocationCallback {

    private LocationProvider locationProvider;
    /**
     * Set by the timer thread and cleared by each upload. It starts false, but the first tick
     * fires immediately.
     */
    private boolean         canSendLocation    = false;

    private Timer timer;

    /**
     * Android O and later need a channel before a notification can be posted to it. Creating a
     * channel with an existing id does not add a second one.
     */
    private void startForegroundWithChannel() {
        String NOTIFICATION_CHANNEL_ID = "ir.galretra.driver";
        String channelName = "Location tracking service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, android.app.NotificationManager.IMPORTANCE_NONE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle(getString(R.string.gps_title));
        notificationBuilder.setContentText(getString(R.string.gps_message));
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher, 5);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        Notification notification = notificationBuilder.build();
        // The compat path uses the same id 951, so either path shows one notification, and
        // stopForeground(true) removes it.
        startForeground(951, notification);
    }

    /**
     * Pre-O path: no channel is created. Because of the NEW_TASK and CLEAR_TASK flags, tapping the
     * notification opens MainActivity in a fresh task.
     */
    private void startForegroundCompat() {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setAction("action.main");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // With request code 0 and no flags, a later call with an equal intent returns the same
        // PendingIntent.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(getString(R.string.gps_title));
        builder.setContentText(getString(R.string.gps_message));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);

        Notification notification = builder.build();

        startForeground(951, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_STICKY, the system may restart the service with a null intent after killing
        // it. That case, and an intent with no action, skip the switch and do nothing, so tracking
        // does not resume on its own.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "action.start.foreground":
                    // Each start action builds a new provider here and a new timer below,
                    // replacing the earlier references.
                    locationProvider = new LocationProvider(this);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        startForegroundWithChannel();
                    else
                        startForegroundCompat();

                    // The listener is attached after start(). A sample that arrives while no
                    // listener is set is not forwarded. The heading sensor is registered after
                    // start(), which fetches the sensor manager.
                    locationProvider.start();
                    locationProvider.registerSensor();
                    locationProvider.setListener(this);

                    // The timer starts only after the listener is attached.
                    startLocationTimer();

                    break;
                case "action.stop":
                    // Teardown runs in order: notification, location client and heading sensor,
                    // timer, then the service itself. The null checks cover a stop with no prior start.
                    stopForeground(true);

                    if (locationProvider != null)
                        locationProvider.stop();

                    if (timer != null)
                        timer.cancel();

                    stopSelf();
                    break;
            }
        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLocationTrackingChanged(LocationTrackingRq pLocationData) {
        if (pLocationData == null)
            return;

        // Each new sample from the provider arrives here. It is uploaded only if a tick has
        // reopened the gate since the last upload.
        if (canSendLocation)
            sendLocation(pLocationData);
    }

    // Allows one location upload every 30 seconds.
    private void startLocationTimer() {
        timer = new Timer();
        // Delay 0 and period 30 000 ms give ticks at 0 s, 30 s and 60 s, run on the Timer's own
        // thread. With samples at 10 s, 20 s and 40 s, the 10 s sample is sent, the 20 s sample is
        // dropped, and the 40 s sample is sent after the 30 s tick.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                canSendLocation = true;
            }
        }, 0, 30 * 1000);
    }

    private void sendLocation(LocationTrackingRq locationData) {
        if (locationData == null)
            return;

        // The gate is closed before the request goes out, so samples arriving while it is in
        // flight are not sent too. A failed upload is not retried; the next tick simply reopens
        // the gate.
        canSendLocation = false;

        MyApp.getLocationTrackingService().sendLocation(locationData, new ApiCallback<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {

                Log.i("res:", "location state " + response.getMessage());
            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }

}
