/*
 * Binds IncreaseWalletFragment's views from its inflated layout and wires its click handlers, and
 * unbind undoes all of it. The constructor writes five view fields straight into the fragment and
 * keeps the three clickable views so that unbind can clear their listeners. The payment and
 * remove-text buttons both route to onViewClicked, which tells them apart by view id, while the
 * back button routes to onBackClick.
 */
package ir.galretra.driver.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class IncreaseWalletFragment_ViewBinding implements Unbinder {

    private IncreaseWalletFragment target;

    private View viewBtnPayment;

    private View viewIvBackBtn;

    private View viewBtnRemoveText;

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws at bind time, and
     * the quoted string names the field or method in that error.
     */
    public IncreaseWalletFragment_ViewBinding(final IncreaseWalletFragment target, View source) {
        this.target = target;
        View view;
        target.tvAccountWallet = Utils.findRequiredViewAsType(source, R.id.tv_account_wallet, "field 'tvAccountWallet'", BoldTextView.class);
        target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", RegularEditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", RegularTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CustomProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
        target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", RegularTextView.class);
        viewBtnPayment = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onBackClick'");
        viewIvBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_remove_text, "method 'onViewClicked'");
        viewBtnRemoveText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so calling unbind a second time throws.
        IncreaseWalletFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's view fields is what lets showPaymentButton detect a destroyed
        // view when a late network answer arrives.
        target.tvAccountWallet = null;
        target.edAmount = null;
        target.tvAmount = null;
        target.progressBar = null;
        target.btnPayment = null;

        // Removing the listeners drops their reference to target, so a click on a retained view no
        // longer reaches the fragment.
        viewBtnPayment.setOnClickListener(null);
        viewBtnPayment = null;
        viewIvBackBtn.setOnClickListener(null);
        viewIvBackBtn = null;
        viewBtnRemoveText.setOnClickListener(null);
        viewBtnRemoveText = null;
    }
}
