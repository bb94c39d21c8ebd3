/*
 * Lists trips as "departure - arrival" rows and reports a trip to OnRouteClickListener when its
 * check icon is tapped. setItems replaces the list and redraws it. The holder looks up the trip by
 * its current adapter position when the click arrives, so the trip it reports is the one now shown
 * in that row.
 */
package ir.galretra.driver.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemDriverRoadListBinding;

import ir.galretra.driver.model.api.response.Trip;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> {
    private List<Trip> items = new ArrayList<>();
    private OnRouteClickListener listener;

    public RouteAdapter(Context context, OnRouteClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        final Trip item = items.get(position);
        holder.binding.roadNameText.setText(item.getDepartureCity().getTitle() +
                " - " + item.getArrivalCity().getTitle());
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDriverRoadListBinding binding = ItemDriverRoadListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RouteViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Trip> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemDriverRoadListBinding binding;

        public RouteViewHolder(ItemDriverRoadListBinding inflated) {
            super(inflated.getRoot());
            binding = inflated;
            // The binding sends clicks to onClick, which acts only on the check icon's id; taps on
            // other parts of the row report nothing.
            inflated.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == binding.checkIcon.getId()) {
                // The listener must be non-null, since it is called here without a check.
                listener.onRouteSelected(items.get(getAdapterPosition()));
            }
        }
    }

    public interface OnRouteClickListener {
        void onRouteSelected(Trip trip);
    }
}
