/*
 * Main driver screen. It hosts fragments inside a drawer layout and coordinates location tracking,
 * trip push events and session state. onCreate shows the home or inactive fragment based on the
 * stored isValid flag, builds the drawer menu, starts the LocationProvider and subscribes to
 * singleton LiveData stores. Each location fix is republished to LocationStore; when the timer has
 * flagged an update as due, the fix is also sent to the server, whose result is posted to the
 * tracking and server-state stores. For valid drivers, pause hands tracking to LiveLocationService
 * and resume takes it back.
 */
package ir.galretra.driver.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.TripRequestFromPassenger;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LocationTrackingRq;
import ir.galretra.driver.model.device.LiveLocationService;
import ir.galretra.driver.model.device.LocationProvider;
import ir.galretra.driver.model.device.UnSetAvailableDriverService;
import ir.galretra.driver.model.pushservice.event.InvoicePayedEvents;
import ir.galretra.driver.model.pushservice.event.DriverValidationEvents;
import ir.galretra.driver.model.pushservice.event.TripCanceledEvents;
import ir.galretra.driver.model.pushservice.event.TripRequestCanceledEvents;
import ir.galretra.driver.model.pushservice.event.TripRequestEvents;
import ir.galretra.driver.model.pushservice.trip.TripPushHandler;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.adapter.MenuAdapter;
import ir.galretra.driver.view.fragments.HomeFragment;
import ir.galretra.driver.view.fragments.MapFragment;
import ir.galretra.driver.view.fragments.NotActiveFragment;
import ir.galretra.driver.view.fragments.PendingFragment;
import ir.galretra.driver.view.fragments.ProfileFragment;
import ir.galretra.driver.view.fragments.TripAlertFragment;
import ir.galretra.driver.view.common.ListenerHolder;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.common.DeviceUtils;
import ir.galretra.driver.view.common.ServerStateStore;
import ir.galretra.driver.view.common.LocationTrackingStore;
import ir.galretra.driver.view.common.PendingStatusStore;
import ir.galretra.driver.view.common.PermissionUtils;
import ir.galretra.driver.view.common.UserProfileStore;
import ir.galretra.driver.view.common.ProfileScreenStore;
import ir.galretra.driver.view.common.KeyboardUtils;
import ir.galretra.driver.view.common.LocationStore;
import ir.galretra.driver.view.menu.DrawerItem;
import ir.galretra.driver.view.geocoding.ReverseGeocoder;
import ir.galretra.driver.view.viewcomponent.FragmentNavigator;

import app.di.cache.DaggerCacheComponent;

import java.util.Timer;
import java.util.TimerTask;

import taxi.hailo.driver.R;

public class MainActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {

    RecyclerView lvDrawer;
    DrawerLayout drawerLayout;

    /**
     * Set in onBackPressed when only one back stack entry remains, which triggers the exit dialog.
     */
    private boolean shouldExit = false;
    private Timer locationTimer;
    /**
     * Written true by the Timer thread each period and cleared by sendLocation. As a result, at
     * most one fix per 30-second tick is sent: the first one that arrives after the tick.
     */
    private boolean locationUpdateDue = false;
    /**
     * While true, onPause skips starting the foreground location service; logout's error path
     * resets it.
     */
    private boolean loggingOut = false;
    private LocationProvider locationTracker;
    private MenuAdapter drawerAdapter;
    private UserProfileResponse userProfile;
    private ReverseGeocoder reverseGeocoder;
    /**
     * Read once in onCreate. When false, onPause, onResume and the service steps of onDestroy all
     * return early.
     */
    private boolean isValid;
    private PowerManager.WakeLock wakeLock;

    /**
     * Observer of LocationStore. It skips null values and fixes without coordinates, then
     * reverse-geocodes the rest.
     */
    private void updateMapLocation(LocationTrackingRq location) {
        if (location == null) {
            return;
        }
        if (location.getLatLng() != null)
            reverseGeocoder.reverseGeocode(location.getLatLng());
    }

    /**
     * true uses restoreTopFragment; false pops the back stack through the PendingFragment entry.
     */
    private void showStatusFragment(Boolean hasStatusChanged) {
        // Chooses between the two navigation helpers according to the posted flag.
        if (hasStatusChanged) {
            FragmentNavigator.restoreTopFragment(PendingFragment.newInstance(), getSupportFragmentManager());
        } else {
            FragmentNavigator.popBackStackTo(PendingFragment.newInstance(), getSupportFragmentManager());
        }
    }

    /**
     * Runs when ProfileScreenStore's reload flag changes. On true it parses the userProfile JSON
     * saved in preferences with Gson, publishes the result to UserProfileStore and gives it to the
     * drawer adapter; false leaves everything as it is.
     */
    private void loadUserProfile(Boolean reload) {
        if (reload) {
            String profileJson = MyApp.getPreferences().getString("userProfile");
            userProfile = MyApp.getGson().fromJson(profileJson, UserProfileResponse.class);
            UserProfileStore.getInstance().getMutableProfile().postValue(userProfile);
            drawerAdapter.setProfile(userProfile);
        }
    }

    private void showHomeFragment() {
        // The back stack is cleared before the main content is replaced, so no earlier screens
        // remain beneath home.
        FragmentNavigator.clearBackStack(getSupportFragmentManager());
        FragmentNavigator.replaceWithMain(HomeFragment.newInstance(), getSupportFragmentManager());
    }

    private void stopLocationService() {
        Intent stopIntent = new Intent(MainActivity.this, LiveLocationService.class);
        // Stopping goes through startService with the stop action, so LiveLocationService receives
        // it as a command and handles its own shutdown.
        stopIntent.setAction("action.stop");
        startService(stopIntent);
    }

    private void logout() {
        // Set first so that a pause during the logout request does not restart the location
        // service. On error nothing navigates; the flag is cleared and tracking starts again.
        loggingOut = true;
        if (locationTracker != null)
            locationTracker.stop();
        Dialogs.showToast(this, "\u0644\u0637\u0641\u0627 \u0634\u06a9\u06cc\u0628\u0627 \u0628\u0627\u0634\u06cc\u062f");
        // A new cache component is built for each logout, and the request is sent with a null
        // argument. On success the login screen starts and finishAffinity closes this activity and
        // every activity below it in the task.
        DaggerCacheComponent.builder().build().logoutRepository().loadLogout(null, new ApiCallback<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finishAffinity();
            }

            @Override
            public void onError(ApiError error) {
                loggingOut = false;
                locationTracker.start();
            }
        });
    }

    /**
     * Period is 30000 ms with no initial delay, so the flag rises immediately and then every 30
     * seconds on the Timer's own thread. The only caller is onTrackingRestartRequested, so no fix
     * is sent before the first restart request.
     */
    private void startLocationTimer() {
        // Each call creates a new Timer; the caller cancels the previous one first.
        locationTimer = new Timer();
        locationTimer.scheduleAtFixedRate(new TimerTask() {

            public void run() {
                locationUpdateDue = true;
            }

        }, 0, 30000L);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press before any fragment navigation.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            // With one entry left, back asks to exit instead of popping to an empty container;
            // otherwise the default handling pops one entry.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                shouldExit = true;
            } else {
                shouldExit = false;
                super.onBackPressed();
            }
            if (shouldExit) {
                Dialogs.showExitDialog(this, new com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
                        super.onPositive(dialog);
                        MainActivity.this.onDestroy();
                        // On confirmation the process exits after a 200 ms delay posted to this
                        // thread's Handler.
                        new Handler().postDelayed(() -> System.exit(0), 200);

                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);
        // Runs before the first MyApp.getPreferences call below.
        MyApp.fromContext(KeyboardUtils.getAppContext(this));
        // Swiping cannot open the drawer; it is opened through the ListenerHolder callback
        // registered below.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        isValid = MyApp.getPreferences().getBoolean("isValid");
        if (isValid)
            FragmentNavigator.replaceWithMain(HomeFragment.newInstance(), getSupportFragmentManager());
        else
            FragmentNavigator.replaceWithMain(NotActiveFragment.newInstance(), getSupportFragmentManager());

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A dim-screen wake lock keeps the screen on. The timeout of 60 * 60 * 1000 = 3,600,000 ms
        // releases it after one hour if onDestroy has not released it first.
        wakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK),
                "driverapp:mywakelocktag");
        wakeLock.acquire(60 * 60 * 1000L);

        // Posting true before registering the observer means the observer, once active, receives
        // true and loads the profile from preferences.
        ProfileScreenStore.getInstance().getMutableReloadFlag().postValue(true);
        ProfileScreenStore.getInstance().getReloadFlag().observe(this, this::loadUserProfile);
        // init drawer menu
        lvDrawer.setHasFixedSize(true);
        lvDrawer.setLayoutManager(new LinearLayoutManager(this));
        drawerAdapter = new MenuAdapter(this);
        drawerAdapter.setItems(DrawerItem.createItems(this));
        lvDrawer.setAdapter(drawerAdapter);
        // A null fragment from the menu stands for the support item, which dials the support
        // number from resources instead of navigating.
        drawerAdapter.setNavigateListener(fragment -> {
            if (fragment == null) {
                // show call screen
                DeviceUtils.dialPhone(this, getString(R.string.contact_support_number));
                return;
            }
            FragmentNavigator.restoreTopFragment(fragment, getSupportFragmentManager());
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawers();
            }
            // The profile screen gets the cached profile through ProfileScreenStore, but only
            // after loadUserProfile has set it.
            if (fragment instanceof ProfileFragment)
                if (userProfile != null)
                    ProfileScreenStore.getInstance().getMutableProfile().postValue(userProfile);
        });
        // Lets fragments open and close the drawer through a shared holder without a reference to
        // this activity.
        ListenerHolder.getInstance().setListener(new ListenerHolder.DrawerListener() {
            @Override
            public void openDrawer() {
                drawerLayout.openDrawer(Gravity.END);
            }

            @Override
            public void closeDrawer() {
                drawerLayout.closeDrawers();
            }
        });
        // Created before the restart callback is wired; onTrackingRestartRequested returns early
        // while this is still null.
        locationTracker = new LocationProvider(this);
        locationTracker.getLocationData().observe(this, this::onLocationUpdated);
        locationTracker.start();
        reverseGeocoder = new ReverseGeocoder(this);
        LocationTrackingStore.getInstance().getTrackingRestartLiveData().observe(this, this::onTrackingRestartRequested);
        // Trip requests, cancellations, invoice payments, pending status and validity changes
        // arrive as singleton LiveData. With this activity as owner, they are delivered only while
        // it is started.
        TripRequestEvents.getInstance().getEvent().observe(this, this::showTripAlert);
        TripRequestCanceledEvents.getInstance().getEvent().observe(this, this::onTripCanceled);
        TripCanceledEvents.getInstance().getEvent().observe(this, this::onTripCanceled);
        InvoicePayedEvents.getInstance().getEvent().observe(this, this::onTripStatusChanged);
        PendingStatusStore.getInstance().getFlagLiveData().observe(this, this::showStatusFragment);
        LocationStore.getInstance().getLocationLiveData().observe(this, this::updateMapLocation);
        DriverValidationEvents.getInstance().getEvent().observe(this, this::onValidityChanged);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release is guarded because a timed wake lock that has already expired throws when
        // released.
        try {
            if (wakeLock != null)
                wakeLock.release();
        } catch (Throwable th) {
            // ignoring this exception
        }
        if (locationTimer != null)
            locationTimer.cancel();
        // Runs before the validity check, so the app is marked inactive for invalid drivers too.
        MyApp.setActive(false);
        if (!isValid)
            return;

        // For valid drivers, background tracking is stopped and the service named for clearing
        // driver availability is started.
        stopLocationService();
        startService(new Intent(MainActivity.this, UnSetAvailableDriverService.class));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resets the trip request event to null when a dialog is dismissed. showTripAlert ignores
        // null, so a later redelivery does not show the alert again.
        TripRequestEvents.getInstance().getMutableEvent().postValue(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isValid)
            return;

        // While the activity is hidden, tracking moves to the foreground service, unless a logout
        // is in progress.
        if (!loggingOut) {
            Intent startIntent = new Intent(MainActivity.this, LiveLocationService.class);
            startIntent.setAction("action.start.foreground");
            startService(startIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The grant results are not checked here: once the fine location request returns, the
        // stack is popped to the map entry and the map is shown again.
        if (requestCode == PermissionUtils.fineLocationRequestCode) {
            FragmentNavigator.popBackStackTo(MapFragment.newInstance(), getSupportFragmentManager());
            FragmentNavigator.replaceWithHome(MapFragment.newInstance(), getSupportFragmentManager());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isValid)
            return;

        // Mirrors onPause: the provider re-registers its sensor and the background service is told
        // to stop.
        locationTracker.registerSensor();
        stopLocationService();
    }

    /**
     * Bound to the logout button. logout runs only after the user confirms the dialog.
     */
    public void onViewClicked() {
        Dialogs.showLogoutDialog(this, new com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
                super.onPositive(dialog);
                logout();
            }
        });
    }

    private void onValidityChanged(Boolean isInvalid) {
        // On true, the stack is popped to the inactive screen and the activity is recreated, so
        // onCreate reads isValid from preferences again.
        if (isInvalid) {
            FragmentNavigator.popBackStackTo(NotActiveFragment.newInstance(), getSupportFragmentManager());
            this.recreate();
        }
    }

    /**
     * Shared by the trip-request-canceled and trip-canceled events. On true, either one returns to
     * a cleared home screen and shows a toast.
     */
    private void onTripCanceled(Boolean isCanceled) {
        if (isCanceled) {
            showHomeFragment();
            Dialogs.showToast(this, "\u0645\u0633\u0627\u0641\u0631 \u0627\u0632 \u0633\u0641\u0631 \u062e\u0648\u062f \u0627\u0646\u0635\u0631\u0627\u0641 \u062f\u0627\u062f");
        }
    }

    /**
     * A non-null invoice-paid payload clears the back stack and makes the map the main content.
     */
    private void onTripStatusChanged(TripPushHandler.TripData tripData) {
        if (tripData != null) {
            FragmentNavigator.clearBackStack(getSupportFragmentManager());
            FragmentNavigator.replaceWithMain(MapFragment.newInstance(), getSupportFragmentManager());
        }
    }

    private void showTripAlert(TripRequestFromPassenger tripRequestFromPassenger) {
        if (tripRequestFromPassenger != null)
            FragmentNavigator.restoreTopFragment(TripAlertFragment.newInstance(tripRequestFromPassenger), getSupportFragmentManager());
    }

    /**
     * sendLocation's error path posts true to the LiveData this method observes. Events that
     * arrive before the provider exists are ignored.
     */
    private void onTrackingRestartRequested(Boolean isRequested) {
        if (locationTracker == null)
            return;
        if (isRequested) {
            // Cancelling before rescheduling keeps a single timer running. The new timer raises
            // the due flag at once, so the next fix is sent.
            if (locationTimer != null)
                locationTimer.cancel();
            startLocationTimer();
            if (!locationTracker.isConnected())
                locationTracker.start();
        }
    }

    private void sendLocation(LocationTrackingRq trackingRq) {
        // Clearing the flag before the request makes later fixes wait for the next tick, even
        // while this request is still in flight.
        if (trackingRq == null) return;
        locationUpdateDue = false;
        MyApp.getLocationTrackingService().sendLocation(trackingRq, new ApiCallback<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                Log.i("res:", "location state " + response.getMessage());
                // On success, tracking and server state are both reported as up.
                LocationTrackingStore.getInstance().getMutableTrackingActive().postValue(true);
                ServerStateStore.getInstance().getMutableFlag().postValue(true);
            }

            @Override
            public void onError(ApiError error) {
                Log.i("res:", "error");
                // On failure, both states are reported as down and a tracking restart is
                // requested, which reschedules the timer through onTrackingRestartRequested.
                LocationTrackingStore.getInstance().getMutableTrackingActive().postValue(false);
                LocationTrackingStore.getInstance().getMutableTrackingRestart().postValue(true);
                ServerStateStore.getInstance().getMutableFlag().postValue(false);

            }
        });
    }

    /**
     * Every non-null fix goes to LocationStore, which feeds updateMapLocation and other observers;
     * only fixes that arrive while an update is due are sent.
     */
    private void onLocationUpdated(LocationTrackingRq locationTrackingRq) {
        if (locationTrackingRq == null) return;
        LocationStore.getInstance().getMutableLocation().postValue(locationTrackingRq);
        if (locationUpdateDue)
            sendLocation(locationTrackingRq);
    }
}
