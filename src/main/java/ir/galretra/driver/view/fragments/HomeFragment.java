package ir.galretra.driver.view.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.viewmodel.DriverAvailabilityViewModel;
import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.pushservice.event.InvoicePayedEvents;
import ir.galretra.driver.model.pushservice.trip.TripPushHandler;
import ir.galretra.driver.view.common.DriverAvailabilityStore;
import ir.galretra.driver.view.common.ListenerHolder;
import ir.galretra.driver.view.common.LocationUtils;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.common.ShowcaseHelper;
import ir.galretra.driver.view.common.AddressStore;
import ir.galretra.driver.view.common.ServerStateStore;
import ir.galretra.driver.view.common.LocationTrackingStore;
import ir.galretra.driver.view.common.UserProfileStore;
import ir.galretra.driver.view.dialog.LoadingDialog;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.FragmentNavigator;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

/**
 * HomeFragment is the main fragment of the app, responsible for displaying
 * the user's home screen, handling user interactions, and managing the state
 * of various UI elements and real-time updates related to driver availability,
 * profile information, and more.
 */
public class HomeFragment extends Fragment {

    // ============= UI Components Declarations =============
    // These declarations are used to bind the views from the layout XML file to the fragment.

    private View rootView; // The root view of the fragment.
    private Unbinder unbinder; // Binder for unbinding the view.
    private Context activity;
    /**
     * Replaced on every setupObservers call and used by onLoadingStatusChanged. It stays null
     * until onViewCreated has run.
     */
    private LoadingDialog progressDialog; // Dialog for showing loading progress.

    // Layouts and Views for the fragment.
    LinearLayout lytPaymentHistory; // Layout for payment history section.
    LinearLayout lytRate; // Layout for rating section.
    LinearLayout lytMap; // Layout for map section.
    LinearLayout lytTravels; // Layout for travels section.
    AppCompatImageView ivMenuBtn; // Menu button for the app.
    LinearLayout bottomPanel;
    LinearLayout topPanel; // Panel for top UI elements.
    RegularTextView tvDriverLocation; // Text view to display the driver's location.
    RegularTextView tvServerState; // Text view for the server state.
    BoldTextView tvAccountWallet; // Text view to display the user's account balance.
    RegularTextView tvUserRate; // Text view to display the user's rating.
    RegularTextView tvLocationTracking; // Text view for location tracking status.
    View circleLocationTracking; // View(background) for displaying status circle.
    RegularTextView tvOutOfReachMsg; // Text view for displaying out-of-reach message.
    RegularTextView tvOutOfReach; // Text view for displaying out-of-reach status.
    View stateOutOfReach; // View(background) for out-of-reach state.
    View circleOutOfReach; // View(background) for displaying status circle.
    ConstraintLayout btnOutOfReach; // Button indicating out-of-reach status.
    View stateAvailable; // View(background) for available state.
    RegularTextView tvAvailable; // Text view for displaying available status.
    View circleAvailable; // View(background) for displaying status circle.
    View circleServerState; // View(background) for displaying server state.
    ConstraintLayout btnAvailable; // Button for available status.

    // ============= View Model & API Declarations =============
    // These declarations are used to interact with the app's view model.
    private DriverAvailabilityViewModel viewModel; // ViewModel for driver availability state.

    // ============= UI Methods =============

    /**
     * Sets the height of a view to half of the value from MyApp.getScreenHeight() minus 60.
     *
     * @param view The view to be resized.
     */
    private void setHalfScreenHeight(View view) {
        // The cast requires the view's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Integer division, then minus 60, in pixels. For example, 1920 and 1921 both give 900. A
        // value of 118 gives -1, which equals MATCH_PARENT, and 116 gives -2, which equals
        // WRAP_CONTENT.
        params.height = (MyApp.getScreenHeight() / 2) - 60;
        view.setLayoutParams(params);
        view.postInvalidate();
    }

    /**
     * Updates the server state view based on the provided value.
     *
     * @param isServerActive Indicates whether the server is active.
     */
    private void updateServerState(Boolean isServerActive) {
        // The Boolean is unboxed, so a null value throws NullPointerException.
        if (isServerActive) {
            // Server is active; update UI to reflect that.
            tvServerState.setTextColor(getResources().getColor(R.color.masterColor));
            tvServerState.setText("فعال");
            // The tag records the shown state as "1" here and "0" in the other branch, alongside
            // the text.
            tvServerState.setTag("1");
            circleServerState.setBackgroundResource(R.drawable.green_circle);
        } else {
            // Server is inactive; update UI accordingly.
            tvServerState.setTextColor(getResources().getColor(R.color.text_gray));
            tvServerState.setText("غیرفعال");
            tvServerState.setTag("0");
            circleServerState.setBackgroundResource(R.drawable.gray_circle);
        }
    }

    /**
     * Updates the availability UI based on the passed boolean.
     *
     * @param isAvailable Indicates whether the driver is available.
     */
    private void updateAvailability(Boolean isAvailable) {
        // Resets first, so only the chosen branch's views end up visible. Switching state never
        // leaves both indicators on.
        resetStatusViews();
        if (isAvailable) {
            // Driver is available; update UI to reflect that.
            stateAvailable.setVisibility(View.VISIBLE);
            circleAvailable.setBackgroundResource(R.drawable.green_circle);
            tvAvailable.setTextColor(getResources().getColor(R.color.masterColor));
            topPanel.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.VISIBLE);
        } else {
            // Driver is out of reach; update UI accordingly.
            tvOutOfReach.setTextColor(getResources().getColor(R.color.redColor));
            // In this branch the top and bottom panels stay hidden from the reset.
            circleOutOfReach.setBackgroundResource(R.drawable.red_circle);
            stateOutOfReach.setVisibility(View.VISIBLE);
            tvOutOfReachMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Displays a dialog asking the user to enable location services if they are disabled.
     */
    private void showLocationSettingsDialog() {
        // Show a dialog for enabling location settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("لوکیشن شما خاموش است، برای در دسترس قرار گرفتن لازم است لوکیشن خود را روشن کنید");
        builder.setCancelable(false);
        builder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Only opens the system location settings. Nothing here re-checks location or
                // retries going online afterwards.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Attempts to put the driver online if location services are enabled.
     */
    private void goOnline() {
        // goOnline is requested only when location is enabled. Otherwise the dialog is shown
        // and the driver state is left unchanged.
        if (LocationUtils.isLocationEnabled(activity)) {
            viewModel.goOnline();
        } else {
            showLocationSettingsDialog();
        }
    }

    /**
     * Sets up observers for various data streams, such as user profile changes and availability status.
     */
    private void setupObservers() {
        ShowcaseHelper.showAccountWalletTip(activity);
        // Created before the loading observer is registered, because onLoadingStatusChanged calls
        // it.
        progressDialog = new LoadingDialog(activity);

        TripPushHandler.getInstance(getContext()).fetchActiveTrips(getActivity());

        // Observe changes and state of driver status.
        LocationTrackingStore.getInstance().getMutableTrackingRestart().postValue(true);
        DriverAvailabilityStore.getInstance().getMutableFlag().postValue(MyApp.getPreferences().getBoolean("driverAvailable"));
        LocationTrackingStore.getInstance().getTrackingActiveLiveData().observe(getViewLifecycleOwner(), this::updateLocationTracking);
        ServerStateStore.getInstance().getFlagLiveData().observe(getViewLifecycleOwner(), this::updateServerState);
        DriverAvailabilityStore.getInstance().getFlagLiveData().observe(getViewLifecycleOwner(), this::updateAvailability);

        // Observe changes in the user's profile.
        UserProfileStore.getInstance().getProfileLiveData().observe(getViewLifecycleOwner(), this::updateProfile);

        // Initialize viewModel and setup observers for real-time driver availability updates.
        viewModel = new DriverAvailabilityViewModel();
        // viewModel is assigned only in setupObservers, so the availability buttons rely on
        // onViewCreated having run. Each call replaces it with a new instance.
        viewModel.hideLoading();
        viewModel.getMessageResponse().observe(getViewLifecycleOwner(), this::onMessageReceived);
        viewModel.getLoadingStatus().observe(getViewLifecycleOwner(), this::onLoadingStatusChanged);

        // Observe the driver location changes.
        AddressStore.getInstance().getLiveValue().observe(getViewLifecycleOwner(), this::updateDriverLocation);
        InvoicePayedEvents.getInstance().getEvent().observe(getViewLifecycleOwner(), this::onPushReceived);
    }

    /**
     * Resets the status views (available, out of reach) and hides some components.
     */
    private void resetStatusViews() {
        tvAvailable.setTextColor(getResources().getColor(R.color.homeTopTitle));
        tvOutOfReach.setTextColor(getResources().getColor(R.color.homeTopTitle));
        circleAvailable.setBackgroundResource(R.drawable.gray_circle);
        circleOutOfReach.setBackgroundResource(R.drawable.gray_circle);
        stateAvailable.setVisibility(View.GONE);
        stateOutOfReach.setVisibility(View.GONE);
        topPanel.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        tvOutOfReachMsg.setVisibility(View.GONE);
    }

    /**
     * Static factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment HomeFragment.
     */
    public static Fragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Handles the navigation actions for the home screen based on the clicked section.
     *
     * @param view The view that triggered the action.
     */
    public void actionHome(View view) {
        // Only the map, payment history and travels layouts navigate. Any other id does nothing.
        switch (view.getId()) {
            case R.id.lyt_map:
                FragmentNavigator.replaceWithHome(MapFragment.newInstance(), getFragmentManager());
                break;
            case R.id.lyt_payment_history:
                FragmentNavigator.replaceWithHome(TurnoverFragment.newInstance(), getFragmentManager());
                break;
            case R.id.lyt_travels:
                FragmentNavigator.replaceWithHome(TripsFragment.newInstance(), getFragmentManager());
                break;
        }
    }

    /**
     * Handles the menu button click by notifying the listener held in ListenerHolder.
     */
    public void onBackClick() {
        ListenerHolder.getInstance().getListener().openDrawer();
    }

    /**
     * Inflates the layout for the fragment and sets up the view.
     *
     * @param inflater           The LayoutInflater used to inflate the fragment's layout.
     * @param container          The parent view that will contain the fragment's UI.
     * @param savedInstanceState Contains data from the previous instance, if any.
     * @return The root view of the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding must come before setHalfScreenHeight, which reads the bound layout fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Cached for setupObservers and goOnline, which both run after onCreateView.
        activity = getActivity();

        // Adjust the height of certain layout elements.
        setHalfScreenHeight(lytPaymentHistory);
        setHalfScreenHeight(lytMap);
        setHalfScreenHeight(lytRate);
        setHalfScreenHeight(lytTravels);

        return rootView;
    }

    /**
     * Cleans up resources and references when the fragment's view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, and a second unbind throws.
        unbinder.unbind();
    }

    /**
     * Handles click events for clickable UI elements like go online and go offline buttons.
     *
     * @param view The view that was clicked.
     */
    public void onViewClicked(View view) {
        // Only the two availability buttons are handled. The analytics event is logged before
        // goOnline, even when location is off and no request follows.
        switch (view.getId()) {
            case R.id.btn_available:
                MyApp.getFirebaseAnalytics().logEvent("driver_available", null);
                goOnline();
                break;
            case R.id.btn_out_of_reach:
                MyApp.getFirebaseAnalytics().logEvent("driver_unavailable", null);
                viewModel.goOffline();
                break;
        }
    }

    /**
     * Sets up the initial views and observers once the view has been created.
     *
     * @param view               The root view of the fragment.
     * @param savedInstanceState Contains data from the previous instance, if any.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the views and activity are set before any observer is
        // registered.
        setupObservers();
    }

    /**
     * Updates the UI with the latest driver location.
     *
     * @param driverLocation The new driver location.
     */
    private void updateDriverLocation(String driverLocation) {
        // A null or empty value keeps the previously shown location.
        if (driverLocation != null && !driverLocation.isEmpty()) {
            tvDriverLocation.setText(driverLocation);
        }
    }

    /**
     * Called when the "Refresh Wallet" button is clicked.
     * Initiates the refresh of the user profile to update the wallet balance.
     */
    public void onViewClicked() {
        // Refresh the user profile when the refresh button is clicked.
        UserProfileStore.getInstance().refreshProfile();
    }

    /**
     * Updates the user profile when new data is received.
     *
     * @param userProfile The updated user profile.
     */
    private void updateProfile(UserProfileResponse userProfile) {
        // A null profile leaves the wallet and rate unchanged. A missing driver skips only the
        // rate.
        if (userProfile != null) {
            tvAccountWallet.setText(PriceFormatter.formatTripPrice(userProfile.getData().getWallet()));
            // Update the driver's rating if available.
            if (userProfile.getData().getDriver() != null) {
                tvUserRate.setText(String.format(getString(R.string.user_rate), userProfile.getData().getDriver().getScore()));
            }
        }
    }

    /**
     * Updates the location tracking view based on the passed boolean.
     *
     * @param isTrackingEnabled Indicates whether location tracking is enabled.
     */
    private void updateLocationTracking(Boolean isTrackingEnabled) {
        // The Boolean is unboxed, so null throws NullPointerException.
        if (isTrackingEnabled) {
            // Location tracking is active; update UI.
            tvLocationTracking.setTextColor(getResources().getColor(R.color.masterColor));
            tvLocationTracking.setText("فعال");
            tvLocationTracking.setTag("1");
            circleLocationTracking.setBackgroundResource(R.drawable.green_circle);
        } else {
            // Location tracking is inactive; update UI.
            tvLocationTracking.setTextColor(getResources().getColor(R.color.text_gray));
            tvLocationTracking.setText("غیرفعال");
            tvLocationTracking.setTag("0");
            circleLocationTracking.setBackgroundResource(R.drawable.gray_circle);
        }
    }

    /**
     * Handles changes in the driver's loading status.
     *
     * @param state The new loading state (0 hides the progress dialog, any other value shows it).
     */
    private void onLoadingStatusChanged(Integer state) {
        // Unboxing means null throws. Any non-zero value, such as 1 or -1, shows the dialog.
        if (state == 0) {
            progressDialog.hide();
        } else {
            progressDialog.show();
        }
    }

    /**
     * Handles incoming messages when the driver controller receives a message.
     *
     * @param messageResponse The message response.
     */
    private void onMessageReceived(MessageResponse messageResponse) {
        // Logic to handle incoming messages, currently not implemented.
    }

    /**
     * Handles events delivered by InvoicePayedEvents.
     *
     * @param tripData The trip data received with the event.
     */
    private void onPushReceived(TripPushHandler.TripData tripData) {
        // Logic to handle these events, currently not implemented.
    }
}
