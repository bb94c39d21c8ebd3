/*
 * Turns trip-related subjects into effects: preference flags, analytics events, profile refreshes
 * and values posted to the event holders. Subjects arrive in two ways: from a push payload through
 * handlePayload, and from the server's list of active trips through fetchActiveTrips, which
 * derives a subject from the first trip's timestamps. One lazily created instance is shared, and
 * its injected sync task is filled in the constructor. The retry counter is instance state shared
 * by every fetch call.
 */
package ir.galretra.driver.model.pushservice.trip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.remote.service.di.component.DaggerAppComponent;
import ir.galretra.driver.model.api.response.ApiResponse;
import app.road.inject.DatabaseSyncTask;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.ActiveTripsResponse;
import ir.galretra.driver.model.apiservice.entity.InvoicePayedFromPassenger;
import ir.galretra.driver.model.apiservice.entity.TripRequestFromPassenger;
import ir.galretra.driver.model.pushservice.event.ArriveToPassengerEvents;
import ir.galretra.driver.model.pushservice.event.DriverValidationEvents;
import ir.galretra.driver.model.pushservice.event.GoToPassengerEvents;
import ir.galretra.driver.model.pushservice.event.InvoicePayedEvents;
import ir.galretra.driver.model.pushservice.event.TripCanceledEvents;
import ir.galretra.driver.model.pushservice.event.TripEndEvents;
import ir.galretra.driver.model.pushservice.event.TripRequestCanceledEvents;
import ir.galretra.driver.model.pushservice.event.TripRequestEvents;
import ir.galretra.driver.model.pushservice.event.TripStartEvents;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.LoginActivity;
import ir.galretra.driver.view.common.UserProfileStore;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches push payloads and the state of the active trip to the event holders.
 */

public class TripPushHandler {
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static TripPushHandler instance;
    @Inject
    DatabaseSyncTask databaseSyncTask;
    /**
     * Counts delayed retries after time-outs. It only ever grows, so its limit covers all
     * fetchActiveTrips calls on this instance together.
     */
    private int retryCount = 0;

    private TripPushHandler(Context context) {
        // This fills the databaseSyncTask field through the app component, so it must run before
        // fetchActiveTrips.
        MyApp.fromContext(context).getComponent().inject(this);
    }

    /**
     * Not synchronized. The first caller's context is used only to reach the app component for
     * injection.
     */
    public static TripPushHandler getInstance(Context context) {
        if (instance == null) {
            instance = new TripPushHandler(context);
        }
        return instance;
    }

    /**
     * Expects a JSON string with 'subject' and 'payload' string fields. A null string does
     * nothing, and a missing field throws JSONException to the caller. Push payloads carry no
     * active trip, so trip-step subjects post TripData with a null trip. Example:
     * {"subject":"TRIP_CANCELED","payload":"x"} sets showOnMap to false and posts true to the
     * canceled-trip holder.
     */
    public void handlePayload(String payloadString) throws JSONException {
        if (payloadString != null) {
            JSONObject jsonObject = new JSONObject(payloadString);

            String subject = jsonObject.getString("subject");
            String payload = jsonObject.getString("payload");
            dispatchSubject(subject, payload, null);
        }
    }

    /**
     * Maps each known subject to its effects; a null or unknown subject does nothing. postValue
     * lets this run off the main thread, and observers see only the latest of several quick posts
     * to one holder.
     */
    private void dispatchSubject(String subject, String payload, ActiveTripsResponse activeTripsResponse) {
        if (subject != null) {
            switch (subject) {
                case "DRIVER_VALIDATION":
                    MyApp.getPreferences().putBoolean("isValid",true);
                    DriverValidationEvents.getInstance().getMutableEvent().postValue(true);
                    break;
                case "CREDIT_INVOICE_PAYED":
                    MyApp.getFirebaseAnalytics().logEvent("driver_increase_wallet_end",null);
                    UserProfileStore.getInstance().fetchProfile();
                    // falls through
                case "PROMOTION":
                    UserProfileStore.getInstance().fetchProfile();
                    break;
                case "TRIP_REQUEST":
                    MyApp.getFirebaseAnalytics().logEvent("driver_offer_trip",null);
                    // Gson maps the inner payload string to a request object. A null or empty
                    // payload yields null, which observers receive just like a cleared value.
                    TripRequestFromPassenger requestFromPassenger = MyApp.getGson().fromJson(payload, TripRequestFromPassenger.class);
                    TripRequestEvents.getInstance().getMutableEvent().postValue(requestFromPassenger);
                    break;

                case "TRIP_REQUEST_CANCELED":
                    TripRequestCanceledEvents.getInstance().getMutableEvent().postValue(true);
                    break;
                case "TRIP_CANCELED":
                    // Cancellation and trip end both clear showOnMap; handleInvoicePayed sets it
                    // to true again.
                    MyApp.getPreferences().putBoolean("showOnMap",false);
                    TripCanceledEvents.getInstance().getMutableEvent().postValue(true);
                    break;
                case "INVOICE_PAYED":
                    handleInvoicePayed(payload,activeTripsResponse);
                    break;
                case "GO_TO_PASSENGER":
                    // From a push, the trip here is null; from handleActiveTrips, it is the first
                    // active trip.
                    GoToPassengerEvents.getInstance().getMutableEvent().postValue(new TripData(activeTripsResponse));
                    break;
                case "ARRIVE_TO_PASSENGER":
                    ArriveToPassengerEvents.getInstance().getMutableEvent().postValue(new TripData(activeTripsResponse));
                    break;
                case "TRIP_START":
                    TripStartEvents.getInstance().getMutableEvent().postValue(new TripData(activeTripsResponse));
                    break;
                case "TRIP_END":
                    MyApp.getPreferences().putBoolean("showOnMap",false);
                    TripEndEvents.getInstance().getMutableEvent().postValue(new TripData(activeTripsResponse));
                    break;
            }

        }
    }

    /**
     * Sets showOnMap to true, parses the invoice payload and posts the trip and the invoice
     * together. From the active-trips path the payload is null, so the invoice is null.
     */
    private void handleInvoicePayed(String payload, ActiveTripsResponse activeTripsResponse) {
        MyApp.getPreferences().putBoolean("showOnMap",true);

        InvoicePayedFromPassenger invoicePayedFromPassenger = MyApp.getGson().fromJson(payload, InvoicePayedFromPassenger.class);

        InvoicePayedEvents.getInstance().getMutableEvent().postValue(new TripData(activeTripsResponse,invoicePayedFromPassenger));
    }

    /**
     * Syncs the local database through the injected task, so the constructor's injection must have
     * run. It then loads active trips from the server. A success hands the list to
     * handleActiveTrips. Errors are handled below by status code and message.
     */
    public void fetchActiveTrips(Activity activity) {
        databaseSyncTask.syncDatabase();
        DaggerAppComponent.builder().build().getTripService().loadActiveTrips(null, new ApiCallback<ApiResponse<List<ActiveTripsResponse>>>() {
            @Override
            public void onSuccess(ApiResponse<List<ActiveTripsResponse>> result) {
                TripPushHandler.this.handleActiveTrips(result.getData());
                android.util.Log.i("res:","get active trip");
            }

            @Override
            public void onError(ApiError error) {
                android.util.Log.i("res:","error active trip");

                // A 401 clears the stored token, opens the login screen and finishes the calling
                // activity.
                if(error.getStatusCode()==401){
                    MyApp.getPreferences().putString("token",null);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                }else{
                    // Only a time-out message leads to a retry; any other non-401 error is logged
                    // and dropped.
                    if(error.getErrorMessage().getMessage().equalsIgnoreCase(error.TIME_OUT_MESSAGE)){
                        // A retry is scheduled five seconds later only while the shared counter is
                        // at most 6. The counter is raised after the new fetch has been started.
                        if (retryCount <= 6) {
                            // new Handler() binds to the calling thread's looper, so this callback
                            // must arrive on a looper thread such as the main one.
                            new Handler().postDelayed(() -> {
                                TripPushHandler.this.fetchActiveTrips(activity);
                                retryCount++;
                            }, 5000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks only at the first trip, and only when its status is 'ready' in any letter case and its
     * trip details are present. It first posts the invoice event with a null invoice, then
     * dispatches the first step whose timestamp is null or empty. For example, goToPassengerAt set
     * and arriveToPassengerAt empty dispatches ARRIVE_TO_PASSENGER. If all four timestamps are
     * set, only the invoice event is posted.
     */
    private void handleActiveTrips(List<ActiveTripsResponse> response) {
        if (response != null&&response.size()>0) {
            ActiveTripsResponse activeTripsResponse = response.get(0);
            if (activeTripsResponse.getTripResponse() != null && activeTripsResponse.getStatus() != null) {
                if (activeTripsResponse.getStatus().equalsIgnoreCase("ready")) {
                    handleInvoicePayed(null,activeTripsResponse);
                    if (activeTripsResponse.getTripResponse().getGoToPassengerAt() == null || activeTripsResponse.getTripResponse().getGoToPassengerAt().isEmpty()) {
                        dispatchSubject("GO_TO_PASSENGER", null, activeTripsResponse);
                    } else if (activeTripsResponse.getTripResponse().getArriveToPassengerAt() == null || activeTripsResponse.getTripResponse().getArriveToPassengerAt().isEmpty()) {
                        dispatchSubject("ARRIVE_TO_PASSENGER", null, activeTripsResponse);
                    } else if (activeTripsResponse.getTripResponse().getTripStartAt() == null || activeTripsResponse.getTripResponse().getTripStartAt().isEmpty()) {
                        dispatchSubject("TRIP_START", null, activeTripsResponse);
                    } else if (activeTripsResponse.getTripResponse().getTripEndAt() == null || activeTripsResponse.getTripResponse().getTripEndAt().isEmpty()) {
                        dispatchSubject("TRIP_END", null, activeTripsResponse);
                    }
                }
            }
        }
    }

    /**
     * Bundles an active trip with an optional invoice. The one-argument constructor leaves the
     * invoice null, and the trip is null for steps that came from a push.
     */
    public static class TripData {
        private ActiveTripsResponse tripResponse;
        private InvoicePayedFromPassenger invoice;

        public TripData(ActiveTripsResponse tripResponse) {
            this.tripResponse = tripResponse;
        }

        public ActiveTripsResponse getTripResponse() {
            return tripResponse;
        }

        public InvoicePayedFromPassenger getInvoice() {
            return invoice;
        }

        public TripData(ActiveTripsResponse tripResponse, InvoicePayedFromPassenger invoice) {
            this.tripResponse = tripResponse;
            this.invoice = invoice;
        }
    }
}
