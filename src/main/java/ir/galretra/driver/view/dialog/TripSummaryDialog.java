/*
 * Shows a full-screen end-of-trip dialog with the route, passenger name and cost, where the driver
 * rates the passenger. The like and dislike buttons send rating "1" or "0" for the trip through
 * the pricing service. A progress bar is shown while the request runs. On success a toast appears
 * and the dialog closes, which also calls the caller's dismiss listener. On error a toast appears
 * and the dialog stays open, so the driver can tap again.
 */
package ir.galretra.driver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.di.pricing.DaggerPricingComponent;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.ScoreRq;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class TripSummaryDialog {

    private Dialog dialog ;
    private Context context;
    /**
     * Assigned in show and used by sendRate's callbacks, so sendRate relies on show having run
     * first.
     */
    private CustomProgressBar progressBar;


    public TripSummaryDialog(Context context){
        this.context = context;
    }

    public void show(String tripId,String passengerName, String origin, String destination, int cost, DialogInterface.OnDismissListener onDismissListener){
        // custom dialog
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_rate);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        // This listener fires for every dismissal: the back icon, and closing after a successful
        // rating.
        dialog.setOnDismissListener(onDismissListener);


        progressBar=  dialog.findViewById(R.id.progressBar);
        TextView costLabel =dialog.findViewById(R.id.cost_label);
        TextView tvTripRoute = dialog.findViewById(R.id.tv_passenger_trip_title);
        AppCompatImageView ivTips = dialog.findViewById(R.id.iv_tips);
        AppCompatImageView ivBack = dialog.findViewById(R.id.iv_back_btn);
        ImageView ivUserImg = dialog.findViewById(R.id.iv_passenger);
        TextView tvPassengerName = dialog.findViewById(R.id.tv_passenger_name);
        TextView tvTripPrice =dialog.findViewById(R.id.tv_trip_price);
        AppCompatImageView btnLike= dialog.findViewById(R.id.btn_like);
        AppCompatImageView btnDislike= dialog.findViewById(R.id.btn_dislike);

        tvTripRoute.setVisibility(View.VISIBLE);
        // Origin and destination appear on separate lines of one text view.
        tvTripRoute.setText(origin+"\n"+destination);
        tvPassengerName.setText(passengerName);
        tvTripPrice.setText(PriceFormatter.formatTripPrice(cost));

        // Kept hidden until sendRate starts a request.
        progressBar.setVisibility(View.GONE);

        ivTips.setVisibility(View.GONE);
        costLabel.setText(context.getString(R.string.rate_cost_lable));

        // Closing with the back icon sends no rating.
        ivBack.setOnClickListener(v -> dialog.dismiss());
        btnLike.setOnClickListener(view->{
            sendRate(tripId,"1");
        });
        btnDislike.setOnClickListener(view->{
            sendRate(tripId,"0");
        });
        dialog.show();
    }

    /**
     * Each tap builds a new pricing component and starts a separate request. Its callback hides
     * the progress bar on both outcomes.
     */
    private void sendRate(String tripId, String rate) {

        progressBar.setVisibility(View.VISIBLE);
        DaggerPricingComponent.builder()
               .build()
                .getPricingService()
                .loadScore(new ScoreRq(tripId, rate), new ApiCallback<MessageResponse>() {
                    @Override
                    public void onSuccess(MessageResponse model) {

                        Dialogs.showToast(context, "نظر شما باموفقیت ثبت شد");
                        progressBar.setVisibility(View.GONE);

                        // This dismissal triggers the onDismissListener passed to show.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(ApiError error) {

                        // The dialog is not dismissed here, so both rating buttons remain
                        // available.
                        progressBar.setVisibility(View.GONE);
                        Dialogs.showToast(context,"خطا در ارسال!");
                    }
                });
    }


}
