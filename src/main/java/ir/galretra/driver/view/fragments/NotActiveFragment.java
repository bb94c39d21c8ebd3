/*
 * Shows a fixed layout with an exit control: onCreateView inflates and binds the layout, the
 * binding routes the exit button's click to onViewClicked, and onDestroyView releases that
 * binding.
 */
package ir.galretra.driver.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import taxi.hailo.driver.R;

public class NotActiveFragment extends Fragment {

    private View rootView;
    private Unbinder unbinder;
    public NotActiveFragment() {
    }

    /**
     * Factory for a new instance; no arguments are passed in.
     */
    public static Fragment newInstance() {
        return new NotActiveFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.not_active_fragment, container, false);
        // The returned Unbinder is kept for onDestroyView, which must call unbind exactly once per
        // inflated view.
        unbinder = ButterKnife.bind(this, rootView);
        getActivity();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Exits the whole app
    public void onViewClicked() {
        System.exit(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {

    }
}
