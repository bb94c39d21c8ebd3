/*
 * Shows a pending screen from layout_pending and plays the notification sound once its view is
 * built. ButterKnife bindings are made with the view and released when the view is destroyed.
 */
package ir.galretra.driver.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.galretra.driver.view.common.DeviceUtils;

import taxi.hailo.driver.R;

public class PendingFragment extends Fragment {

    private Context context;
    private View rootView;
    private Unbinder unbinder;

    private void initLoading() {
        DeviceUtils.playNotificationSound(context);
    }

    public static Fragment newInstance() {
        return new PendingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_pending, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The context is stored here because onViewCreated, which runs after this method returns,
        // needs it to play the sound.
        this.context = getActivity();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings made for the old view must not outlive it; a recreated view gets a fresh binder
        // from onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoading();
    }
}
