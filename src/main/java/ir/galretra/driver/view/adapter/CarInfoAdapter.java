/*
 * Shows a list of cars, each row showing its brand title and color title, and opens a detail
 * screen for the tapped car. setItems refills the adapter's own list and redraws every row. The
 * view holder reads that same list at click time, so a tap always resolves to the car now shown in
 * that row. The context is cast to AppCompatActivity to reach its fragment manager, and the
 * Refreshable listener is handed on to each detail fragment that is opened.
 */
package ir.galretra.driver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCarListBinding;

import ir.galretra.driver.model.api.response.car.Car;

import ir.galretra.driver.view.fragments.CarInfoFragment;
import ir.galretra.driver.view.fragments.cars.Refreshable;
import ir.galretra.driver.view.viewcomponent.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class CarInfoAdapter extends RecyclerView.Adapter<CarInfoAdapter.CarInfoViewHolder> {

    /**
     * Must be an AppCompatActivity, because openCarInfo casts it to one to get the support
     * fragment manager.
     */
    private Context context;
    private List<Car> items = new ArrayList<>();
    /**
     * Not used by the adapter itself; it is passed to each CarInfoFragment opened from a row.
     */
    private Refreshable listener;

    public CarInfoAdapter(Context context, Refreshable listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CarInfoViewHolder holder, int position) {
        final Car item = items.get(position);
        holder.binding.carModel.setText(item.getBrand().getTitle());
        holder.binding.carColor.setText(item.getColor().getTitle());
    }

    @Override
    public CarInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCarListBinding binding = ItemCarListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CarInfoViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Car> items) {
        // Copies the given cars into the adapter's own list, so later changes to the caller's list
        // show only after another setItems call; an empty list clears all rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class CarInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemCarListBinding binding;

        public CarInfoViewHolder(ItemCarListBinding inflated) {
            super(inflated.getRoot());
            binding = inflated;
            // Makes this holder the click target for the layout binding; onClick then checks for
            // the root layout's id, so only that view opens the details.
            inflated.setClickListener(this);
        }

        private void openCarInfo() {
            CarInfoFragment fragment =
                    CarInfoFragment.newInstance(items.get(getAdapterPosition()).getId());
            fragment.setListener(listener);
            FragmentNavigator.replaceWithCarList(fragment, ((AppCompatActivity) context).getSupportFragmentManager());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == binding.rootLayout.getId()) {
                openCarInfo();
            }
        }
    }
}
