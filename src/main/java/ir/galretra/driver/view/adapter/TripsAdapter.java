/*
 * Lists the driver's trips, showing in each row the creation date, the route followed by the trip
 * code, and a status line. Rows are added through addTrips. Status text comes from getStatusText,
 * which for canceled trips also compares the saved user id with the id of whoever canceled.
 * Tapping a row opens TripDetailsFragment for that trip through the fragment manager given to the
 * constructor.
 */
package ir.galretra.driver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.DriverTripsResponse;
import ir.galretra.driver.view.common.DateFormatter;
import ir.galretra.driver.view.fragments.TripDetailsFragment;
import ir.galretra.driver.view.viewcomponent.FragmentNavigator;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import java.util.ArrayList;
import java.util.List;

import taxi.hailo.driver.R;

public class TripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DriverTripsResponse.Data.InnerData> trips;
    private androidx.fragment.app.FragmentManager fragmentManager;
    private DateFormatter dateFormatter;

    public TripsAdapter(Context context, androidx.fragment.app.FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        trips = new ArrayList<>();
        dateFormatter = new DateFormatter();
    }

    public void addTrips(List<DriverTripsResponse.Data.InnerData> trips) {
        // Appends to the trips already shown; nothing is removed, so adding the same trips twice
        // lists them twice.
        this.trips.addAll(trips);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trip_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DriverTripsResponse.Data.InnerData data = trips.get(position);
        // Each trip needs a trip response, and a trip request whose road has both cities, because
        // these getters are chained without null checks.
        String createAt = dateFormatter.format(data.getTripResponse().getCreatedAt());

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvDate.setText(createAt);
        myViewHolder.tvArrivalAndDeparture.setText(data.getTripRequest().getRoad().getDepartureCity().getTitle() + " - " +
                data.getTripRequest().getRoad().getArrivalCity().getTitle());
        // The trip code is added after the route, in the same text view.
        myViewHolder.tvArrivalAndDeparture.append(" کد سفر " + data.getCode());
        // The status sentence is placed into the trip_status_hint string resource with
        // String.format.
        myViewHolder.tvStatus.setText(String.format(context.getString(R.string.trip_status_hint), getStatusText(data.getStatus(), position)));
    }

    /**
     * Maps the status to a fixed message; a null or unknown status gives an empty string. The
     * position is used only in the canceled case, to read who canceled that same trip.
     */
    private String getStatusText(String status, int position) {
        if (status == null) {
            return "";
        }

        switch (status) {
            case "registered":
                return "پرداخت نشده است.";
            case "ready":
                return "در حال سفر.";
            case "done":
                return "سفر تمام شده است.";
            case "canceled":
                StringBuilder builder = new StringBuilder();
                builder.append("سفر لغو شده است ");

                // compare the stored user id with the id of the user who canceled the trip
                String id = MyApp.getPreferences().getString("userID");
                // When no canceller is set, only the base canceled message is returned, with no
                // suffix.
                if (trips.get(position).getCanceledBy() != null) {
                    String canceledUserId = String.valueOf(trips.get(position).getCanceledBy().getId());

                    // The stored userID must not be null, since equals is called on it.
                    if (id.equals(canceledUserId)) {
                        builder.append("توسط راننده.");
                    } else {
                        builder.append("توسط مسافر.");
                    }
                }

                return builder.toString();
        }

        return "";
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RegularTextView tvArrivalAndDeparture;
        RegularTextView tvDate;
        RegularTextView tvStatus;
        AppCompatImageView ivIcon;

        MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four view fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
            // The tapped trip is looked up when the tap arrives and passed to the new details
            // fragment, which FragmentNavigator.replaceWithTrips shows using the constructor's
            // fragment manager.
            itemView.setOnClickListener(v -> FragmentNavigator.replaceWithTrips(
                    TripDetailsFragment.newInstance(trips.get(getAdapterPosition())), fragmentManager));
        }
    }
}
