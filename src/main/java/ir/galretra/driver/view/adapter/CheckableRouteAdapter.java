/*
 * Lists trips as "departure - arrival" rows with a check box, and toggles a trip's selection when
 * its row is tapped. The selected flag lives on each Trip object, so binding only mirrors it into
 * the check box. The click handler flips that flag, reports the new value to
 * OnRouteCheckedListener and then rebinds just that row. setItems replaces the whole list and
 * redraws it.
 */
package ir.galretra.driver.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemSearchRoadListBinding;

import ir.galretra.driver.model.api.response.Trip;

import java.util.ArrayList;
import java.util.List;

public class CheckableRouteAdapter extends RecyclerView.Adapter<CheckableRouteAdapter.CheckableRouteViewHolder> {
    private List<Trip> items = new ArrayList<>();
    private OnRouteCheckedListener listener;

    public CheckableRouteAdapter(Context context, OnRouteCheckedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CheckableRouteViewHolder holder, int position) {
        final Trip item = items.get(position);
        holder.binding.roadNameText.setText(item.getDepartureCity().getTitle() +
                " - " + item.getArrivalCity().getTitle());
        // Both branches set the box, because a recycled holder still carries the checked state of
        // the row it showed before.
        if (item.isSelected()) {
            holder.binding.checkBox.setChecked(true);
        } else {
            holder.binding.checkBox.setChecked(false);
        }
    }

    @Override
    public CheckableRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchRoadListBinding binding = ItemSearchRoadListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CheckableRouteViewHolder(binding);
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

    public class CheckableRouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemSearchRoadListBinding binding;

        public CheckableRouteViewHolder(ItemSearchRoadListBinding inflated) {
            super(inflated.getRoot());
            binding = inflated;
            inflated.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == binding.rootLayout.getId()) {
                // The flag is flipped first, then the listener gets the new value, then only this
                // row is redrawn. Example: a trip with selected false becomes true, the listener
                // receives (trip, true), and the rebind checks its box.
                boolean selected = items.get(getAdapterPosition()).isSelected();
                items.get(getAdapterPosition()).setSelected(!selected);
                listener.onRouteChecked(items.get(getAdapterPosition()), !selected);
                notifyItemChanged(getAdapterPosition());

            }
        }
    }

    public interface OnRouteCheckedListener {
        void onRouteChecked(Trip trip, boolean checked);
    }
}
