/*
 * Connects a MapFragment to the views of its inflated layout: the constructor looks up each view
 * by resource id, stores the typed ones in the fragment's fields, and attaches debounced click
 * listeners that forward to the fragment's handler methods. Views that only carry a listener are
 * kept in this object's own fields, since the fragment holds no reference to them. unbind must run
 * once per binding; afterwards the fragment's view fields are null and every listener attached
 * here is removed, and a second call throws IllegalStateException.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class MapFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null and uses that null as the sign that bindings were
     * already cleared.
     */
    private MapFragment target;

    /**
     * Each view* field keeps a view that received a click listener so unbind can detach it later;
     * several of these views are not stored on the fragment at all.
     */
    private View viewBtnLocationTracking;

    private View viewIvMyLocation;

    private View viewBtnOperation;

    private View viewIvCancel;

    private View viewIvMenuBtn;

    private View viewBtnCallWithPassenger;

    private View viewBtnNavigation;

    private View viewBtnRefreshWallet;

    /**
     * Every lookup is required: if the layout lacks an id or a view has an unexpected class, the
     * Utils call throws at once with the quoted field or method text in its message, so the layout
     * and these ids must change together.
     */
    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        View view;
        target.tvLocationTracking = Utils.findRequiredViewAsType(source, R.id.tv_location_tracking, "field 'tvLocationTracking'", RegularTextView.class);
        // Stored as a plain View with no cast, so any view type is accepted for this id.
        target.circleLocationTracking = Utils.findRequiredView(source, R.id.circle_location_tracking, "field 'circleLocationTracking'");
        view = Utils.findRequiredView(source, R.id.btn_location_tracking, "field 'btnLocationTracking' and method 'onViewClicked'");
        target.btnLocationTracking = Utils.castView(view, R.id.btn_location_tracking, "field 'btnLocationTracking'", LinearLayout.class);
        viewBtnLocationTracking = view;
        // The anonymous listener captures the final target parameter, which is why unbind removes
        // it; the clicked view is passed on so the shared onViewClicked(View) can tell this button
        // from btnOperation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDriverLocation = Utils.findRequiredViewAsType(source, R.id.tv_driver_location, "field 'tvDriverLocation'", RegularTextView.class);
        target.layoutDriverState = Utils.findRequiredViewAsType(source, R.id.layout_driver_state, "field 'layoutDriverState'", ConstraintLayout.class);
        target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", RegularTextView.class);
        target.passengerInfoDateTime = Utils.findRequiredViewAsType(source, R.id.passenger_info_date_time, "field 'passengerInfoDateTime'", BoldTextView.class);
        target.passengerInfoArrival = Utils.findRequiredViewAsType(source, R.id.passenger_info_tv_arrival, "field 'passengerInfoArrival'", BoldTextView.class);
        target.passengerInfoDestination = Utils.findRequiredViewAsType(source, R.id.passenger_info_tv_destination, "field 'passengerInfoDestination'", BoldTextView.class);
        target.tvPassengerAddress = Utils.findRequiredViewAsType(source, R.id.tv_passenger_address, "field 'tvPassengerAddress'", RegularTextView.class);
        target.layoutPassengerInfoOnMap = Utils.findRequiredViewAsType(source, R.id.layout_passenger_info_on_map, "field 'layoutPassengerInfoOnMap'", ConstraintLayout.class);
        // The clicked view is dropped here because onGetMyLocation takes no argument.
        view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'ivMyLocation' and method 'onGetMyLocation'");
        target.ivMyLocation = Utils.castView(view, R.id.iv_my_location, "field 'ivMyLocation'", AppCompatImageView.class);
        viewIvMyLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetMyLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_operation, "field 'btnOperation' and method 'onViewClicked'");
        target.btnOperation = Utils.castView(view, R.id.btn_operation, "field 'btnOperation'", RegularTextView.class);
        viewBtnOperation = view;
        // Same handler as the location tracking button; the View argument v is the only thing that
        // separates the two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAccountWallet = Utils.findRequiredViewAsType(source, R.id.tv_account_wallet, "field 'tvAccountWallet'", BoldTextView.class);
        target.tvServerState = Utils.findRequiredViewAsType(source, R.id.tv_server_state, "field 'tvServerState'", RegularTextView.class);
        target.circleServerState = Utils.findRequiredView(source, R.id.circle_server_state, "field 'circleServerState'");
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onCancelTrip'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", AppCompatImageView.class);
        viewIvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelTrip();
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        // Bound only for its click and not stored on the fragment; it calls the no-argument
        // onViewClicked overload, not onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.iv_menu_btn, "method 'onViewClicked'");
        viewIvMenuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_call_with_passenger, "method 'onPassengerAction'");
        viewBtnCallWithPassenger = view;
        // The call and navigation buttons both reach onPassengerAction(v), so the passed view is
        // all that tells the two actions apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPassengerAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'onPassengerAction'");
        viewBtnNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPassengerAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refresh_Wallet, "method 'onActionRefreshWallet'");
        viewBtnRefreshWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionRefreshWallet();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the nulling below still reaches the
        // fragment.
        MapFragment target = this.target;
        // A null target means unbind already ran; a repeated call is treated as an error instead
        // of being ignored.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Clears every fragment field the constructor set, so the fragment stops referring to
        // views of a destroyed layout.
        target.tvLocationTracking = null;
        target.circleLocationTracking = null;
        target.btnLocationTracking = null;
        target.tvDriverLocation = null;
        target.layoutDriverState = null;
        target.tvPassengerName = null;
        target.passengerInfoDateTime = null;
        target.passengerInfoArrival = null;
        target.passengerInfoDestination = null;
        target.tvPassengerAddress = null;
        target.layoutPassengerInfoOnMap = null;
        target.ivMyLocation = null;
        target.btnOperation = null;
        target.tvAccountWallet = null;
        target.tvServerState = null;
        target.circleServerState = null;
        target.ivCancel = null;
        target.mapView = null;

        // Each listener is removed before its field is cleared; none of these fields can be null
        // here, because the constructor throws rather than leaving one unset.
        viewBtnLocationTracking.setOnClickListener(null);
        viewBtnLocationTracking = null;
        viewIvMyLocation.setOnClickListener(null);
        viewIvMyLocation = null;
        viewBtnOperation.setOnClickListener(null);
        viewBtnOperation = null;
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
        viewIvMenuBtn.setOnClickListener(null);
        viewIvMenuBtn = null;
        viewBtnCallWithPassenger.setOnClickListener(null);
        viewBtnCallWithPassenger = null;
        viewBtnNavigation.setOnClickListener(null);
        viewBtnNavigation = null;
        viewBtnRefreshWallet.setOnClickListener(null);
        viewBtnRefreshWallet = null;
    }
}
