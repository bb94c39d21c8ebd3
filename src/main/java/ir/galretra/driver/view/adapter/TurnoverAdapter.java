/*
 * Lists credit turnover records. Each row shows the date, the amount labelled as a credit increase
 * or decrease, and the related trip code when there is one. addItems appends records and redraws
 * the list. The holder only keeps the views that ButterKnife fills in.
 */
package ir.galretra.driver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.galretra.driver.model.apiservice.entity.TurnoverResponse;
import ir.galretra.driver.view.common.DateFormatter;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import java.util.ArrayList;
import java.util.List;

import taxi.hailo.driver.R;

public class TurnoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TurnoverResponse.Data> items;
    private DateFormatter dateFormatter;
    private Context context;

    public TurnoverAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        dateFormatter = new DateFormatter();
    }

    public void addItems(List<TurnoverResponse.Data> turnoverItems) {
        // Appends; items already held stay in the list.
        items.addAll(turnoverItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_turnover_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TurnoverResponse.Data data = items.get(position);
        String date = dateFormatter.format(data.getCreatedAt());
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvDate.setText(date);

        // The sign chooses the label and the color, while Math.abs keeps the shown number
        // positive. Example: -5000 shows the formatted 5000 with the decrease label in redColor; 0
        // counts as an increase.
        int amount = data.getPrice();
        if (amount >= 0) {
            myViewHolder.tvPrice.setText(PriceFormatter.formatTripPrice(Math.abs(amount)) + " افزایش اعتبار ");
            myViewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.masterColor));
        } else {
            myViewHolder.tvPrice.setText(PriceFormatter.formatTripPrice(Math.abs(amount)) + " کاهش اعتبار ");
            myViewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.redColor));
        }

        // A row whose item has no service shows no trip code.
        if (data.getService() != null) {
            // The service id is used as the trip code.
            myViewHolder.tvTripCode.setText("کد سفر " + data.getService().getId());
        } else
            myViewHolder.tvTripCode.setText("");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RegularTextView tvPrice;
        RegularTextView tvTripCode;
        RegularTextView tvDate;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three text fields before onBindViewHolder sets their text.
            ButterKnife.bind(this, itemView);
        }
    }
}
