/*
 * Shows OptionPicker options as a vertical list of labels and passes the tapped option to
 * OnOptionSelectedListener. Each row has an underline divider, hidden only on the last row.
 * setItems adds options to the ones already shown and redraws the list.
 */
package ir.galretra.driver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.galretra.driver.view.dialog.OptionPicker;

import java.util.ArrayList;
import java.util.List;

import taxi.hailo.driver.R;

public class SpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OptionPicker.OnOptionSelectedListener listener;
    private List<OptionPicker.Option> items = new ArrayList<>();

    public SpinnerAdapter(Context context, OptionPicker.OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<OptionPicker.Option> items) {
        // Appends to the options already held and never clears them first.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public SpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_spinner_item, parent, false);
        return new SpinnerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OptionPicker.Option item = items.get(position);
        SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder) holder;
        spinnerViewHolder.label.setText(item.getTitle());

        // the last entry has no underline
        if (position == items.size() - 1) {
            spinnerViewHolder.underline.setVisibility(View.GONE);
        } else {
            spinnerViewHolder.underline.setVisibility(View.VISIBLE);
        }
    }

    public class SpinnerViewHolder extends RecyclerView.ViewHolder {

        private TextView label;
        private View underline;

        SpinnerViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_label_item);
            underline = itemView.findViewById(R.id.view_underline);
            // The option is looked up by the row's current adapter position when it is tapped.
            itemView.setOnClickListener(v -> listener.onOptionSelected(items.get(getAdapterPosition())));
        }
    }
}
