/*
 * Shows trip requests in a RecyclerView and lets the driver accept one. setTrips copies the given
 * trips into the adapter's own list and redraws every row. onBindViewHolder fills each row with
 * the route cities, the formatted final price and the departure time, converted to the Persian
 * calendar with a zero-padded clock. Each view holder listens to clicks from its row binding. A
 * click on the title view opens an accept dialog, and confirming it reports the trip id to
 * OnTripAcceptedListener and removes that row from the list.
 */
package ir.galretra.driver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTripListRequestsBinding;

import ir.galretra.driver.model.apiservice.entity.BaseTripRequest;
import ir.galretra.driver.view.common.DateParser;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.common.PriceFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import taxi.hailo.driver.R;

public class TripRequestAdapter extends RecyclerView.Adapter<TripRequestAdapter.TripViewHolder> {


    /**
     * The adapter owns this list. setTrips copies items into it, and the accept handler removes
     * from it, so row positions always index into this list.
     */
    private List<BaseTripRequest> trips = new ArrayList<>();
    /**
     * A single calendar instance is reused by every bind, so each bind resets its time zone and
     * time before reading any fields.
     */
    private ir.hamsaa.persiandatepicker.util.PersianCalendar calendar = new ir.hamsaa.persiandatepicker.util.PersianCalendar();

    /**
     * The "00" pattern pads to two digits, so hour 9 and minute 5 show as "09:05′".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");
    private Context context;
    private OnTripAcceptedListener listener;



    public TripRequestAdapter(Context context, OnTripAcceptedListener listener) {
        this.context = context;
        this.listener = listener;
    }



    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {

        BaseTripRequest trip = trips.get(position);

        // Every text is set on both branches, because a recycled holder still shows the previous
        // row's values until they are overwritten.
        if (trip.getRoad() != null) {

            holder.binding.arrivalText.setText(
                    trip.getRoad().getDepartureCity().getTitle());

            holder.binding.destinationText.setText(trip.getRoad().getArrivalCity().getTitle());
        } else {
            holder.binding.arrivalText.setText("");
            holder.binding.destinationText.setText("");
        }

        if(trip.getInvoice() != null) {
            holder.binding.pricesText.setText(PriceFormatter.formatTripPrice(trip.getInvoice().getFinalPrice()));
        } else
            holder.binding.pricesText.setText("");
        if (trip.getDepartureAt() != null) {

            // The time zone is set to the device default so that HOUR_OF_DAY and MINUTE give local
            // clock time for the parsed instant.
            calendar.setTimeZone(TimeZone.getDefault());
            Date date = DateParser.parse(trip.getDepartureAt());
            calendar.setTimeInMillis(date.getTime());

            // Persian calendar year, month and day
            int year = calendar.getPersianYear();
            int month = calendar.getPersianMonth();
            int day = calendar.getPersianDay();

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // The date_format resource receives year, month and day as three arguments in that
            // order.
            String datePart = String.format(context.getString(R.string.date_format), year, month, day);
            String timePart = String.format("%s:%s′", timeFormat.format(hour), timeFormat.format(minute));

            holder.binding.timeText.setText(datePart+"   "+timePart);
        } else
            holder.binding.timeText.setText("");
    }


    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        ItemTripListRequestsBinding binding = ItemTripListRequestsBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup, false);

        return new TripViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * The list is cleared before refilling, so the result holds only the new trips.
     */
    public void setTrips(List<BaseTripRequest> list) {
        this.trips.clear();
        this.trips.addAll(list);
        notifyDataSetChanged();
    }



    public interface OnTripAcceptedListener{
        void onTripAccepted(int tripId);
    }


    public class TripViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

        private ItemTripListRequestsBinding binding;

        public TripViewHolder(ItemTripListRequestsBinding inflated) {
            super(inflated.getRoot());
            this.binding = inflated;

            // The layout decides which views call this holder. onClick then acts only when the
            // click comes from titleText.
            inflated.setClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if(view.getId() == binding.titleText.getId()) {

                Dialogs.showAcceptTripDialog(context, new com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
                        super.onPositive(dialog);

                        // The trip id is read before the item is removed. After removal, the same
                        // position refers to the next trip.
                        listener.onTripAccepted(trips.get(getAdapterPosition()).getId());
                        trips.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());

                    }
                });
            }
        }
    }
}
