/*
 * Lets the driver type an amount and pay it into the wallet, showing the typed amount formatted
 * next to the current balance. A text watcher keeps the amount in walletAmount, and the payment
 * button reads it and starts a two-step chain. The first step is a credit request that returns an
 * invoice, and the second fetches a payment URL for that invoice and opens it on the device.
 * showLoading swaps the payment button for the progress bar when the chain starts, and
 * showPaymentButton swaps them back at every end of it, on success or on error. Views are bound by
 * ButterKnife in onCreateView and must exist before onViewCreated sets up the input.
 */
package ir.galretra.driver.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import network.feature.DaggerFeatureComponent;

import app.di.content.item.DaggerItemComponent;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.CreditResponse;
import ir.galretra.driver.model.apiservice.entity.PaymentUrlResponse;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.DeviceUtils;
import ir.galretra.driver.view.common.KeyboardUtils;
import ir.galretra.driver.view.common.PriceFormatter;
import ir.galretra.driver.view.common.UserProfileStore;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class IncreaseWalletFragment extends Fragment {

    BoldTextView    tvAccountWallet;
    RegularEditText edAmount;
    RegularTextView tvAmount;
    CustomProgressBar progressBar;
    RegularTextView   btnPayment;
    private       Unbinder unbinder;
    private       View     rootView;
    private       Context  activity;
    /**
     * Amount parsed from edAmount, or 0 when the box is empty; the payment click ignores the press
     * while this is 0.
     */
    private int walletAmount = 0;

    /**
     * First step of the payment chain: it asks the item repository for credit of walletAmount and,
     * when the answer carries an invoice, passes that invoice's id to requestPaymentUrl.
     */
    private void requestCredit() {
        showLoading();
        MyApp.getFirebaseAnalytics().logEvent("driver_increase_wallet_start", null);
        DaggerItemComponent.builder().build().getItemRepository().loadCredit(walletAmount, new ApiCallback<CreditResponse>() {
            @Override
            public void onSuccess(CreditResponse response) {
                // A missing response, data or invoice at any level counts as no invoice, so the
                // chain stops here and the button comes back instead of a NullPointerException.
                if (response == null || response.getData() == null || response.getData().getInvoice() == null) {
                    showPaymentButton();
                } else {
                    int invoiceId = response.getData().getInvoice().getId();
                    requestPaymentUrl(invoiceId);
                }
            }

            @Override
            public void onError(ApiError error) {
                showPaymentButton();
            }
        });
    }

    private void showPaymentButton() {
        // An answer that arrives after onDestroyView finds the views unbound and leaves them.
        if (progressBar == null) return;
        progressBar.setVisibility(View.GONE);
        btnPayment.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from onViewCreated, after ButterKnife has bound the views; the profile observer is tied
     * to the view lifecycle, so it stops at onDestroyView.
     */
    private void setupAmountInput() {
        progressBar.setVisibility(View.GONE);
        UserProfileStore.getInstance().getProfileLiveData().observe(getViewLifecycleOwner(), this::showWalletBalance);
        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    // Example: typing 50000 sets walletAmount to 50000 and shows the hint string
                    // followed by the formatted price.
                    walletAmount = Integer.parseInt(charSequence.toString());
                    tvAmount.setText(getString(R.string.price_to_increase_wallet_hint) + " " + PriceFormatter.formatTripPrice(walletAmount));
                } else {
                    // Clearing the box, including through btn_remove_text, resets the amount to 0,
                    // so a later payment click starts nothing.
                    walletAmount = 0;
                    tvAmount.setText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        btnPayment.setVisibility(View.GONE);
    }

    public static Fragment newInstance() {
        return new IncreaseWalletFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.increase_wallet_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        activity = getActivity();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAmountInput();
    }

    /**
     * Shared click handler for the payment and remove-text buttons as wired in the view binding;
     * the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_payment:
                if (walletAmount == 0) {
                    return;
                }
                requestCredit();
                Log.i("res:", "amount: " + walletAmount);
                break;
            case R.id.btn_remove_text:
                edAmount.setText(null);
                break;
        }
    }


    /**
     * The context cached in onCreateView is cast to Activity for the keyboard helper before this
     * fragment is popped off the back stack.
     */
    public void onBackClick() {
        KeyboardUtils.hideKeyboard(((Activity) activity));
        getFragmentManager().popBackStack();
    }


    /**
     * Profile observer: a null profile leaves the shown balance unchanged.
     */
    private void showWalletBalance(UserProfileResponse response) {
        if (response != null) {
            tvAccountWallet.setText(PriceFormatter.formatTripPrice(response.getData().getWallet()));
        }
    }

    /**
     * Second step of the chain: the button is restored before the URL is opened, and a response
     * without data opens nothing.
     */
    private void requestPaymentUrl(int invoiceId) {
        DaggerFeatureComponent.builder().build().getService().loadPaymentUrl(invoiceId, new ApiCallback<PaymentUrlResponse>() {
            @Override
            public void onSuccess(PaymentUrlResponse response) {
                showPaymentButton();
                if (response != null && response.getData() != null) {
                    DeviceUtils.openUrl(activity, response.getData().getUrl());
                }
            }

            @Override
            public void onError(ApiError error) {
                showPaymentButton();
            }
        });
    }
}
