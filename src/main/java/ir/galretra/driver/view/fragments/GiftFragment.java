package ir.galretra.driver.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.appinvite.AppInviteInvitation;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.view.common.DeviceUtils;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

/**
 * GiftFragment is a Fragment that allows the user to view their invite code
 * and share it with others, as well as handle user profile data.
 */
public class GiftFragment extends Fragment {

    // ============= View Declarations =============
    // These declarations are used to bind the views from the layout XML file to the fragment.

    private View rootView; // The root view of the fragment.
    /**
     * Created in onCreateView and released in onDestroyView. Each view creation pairs with exactly
     * one unbind.
     */
    private Unbinder unbinder; // Binder for unbinding the view.
    /**
     * Stays null until a stored profile is loaded. While it is null, the share click does nothing.
     */
    private String inviteLink = null; // The invite link for sharing.
    private String inviteCode = null; // The user's invite code.
    private Context activity; // Reference to the hosting activity.
    TextView tvInviteCode; // TextView to display the invite code.
    RegularTextView btnShareInviteCode; // Button to share the invite code.

    /**
     * Loads the user profile from the stored data and updates the UI with invite code.
     */
    private void loadUserProfile() {
        // Retrieve the stored user profile JSON string.
        String userProfileJson = MyApp.getPreferences().getString("userProfile");
        // Convert the JSON string to a UserProfileResponse object.
        UserProfileResponse userProfile = MyApp.getGson().fromJson(userProfileJson, UserProfileResponse.class);
        // Gson returns null for a null or empty string. A missing stored profile therefore leaves
        // both fields and the text view unchanged.
        if (userProfile != null) {
            // Set the invite code and link from the user profile data.
            inviteCode = userProfile.getData().getInviteCode();
            inviteLink = userProfile.getData().getInviteLink();

            // Display the invite code on the screen.
            tvInviteCode.setText(inviteCode);
        }
    }

    /**
     * Creates a new instance of the GiftFragment.
     *
     * @return A new instance of GiftFragment.
     */
    public static Fragment newInstance() {
        return new GiftFragment();
    }

    /**
     * Handles the back button click.
     */
    public void onBackClick() {
        getFragmentManager().popBackStack();
    }

    /**
     * Called to create the view hierarchy associated with the fragment.
     *
     * @param inflater           The LayoutInflater used to inflate the fragment layout.
     * @param container          The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState Contains data you supplied in onSaveInstanceState.
     * @return The view for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        rootView = inflater.inflate(R.layout.gift_fragment, container, false);
        // Bind the views using ButterKnife.
        unbinder = ButterKnife.bind(this, rootView);
        // Cached because onViewClicked passes it to the share helper. It is only set once the view
        // has been created.
        activity = getActivity();

        return rootView;
    }

    /**
     * Called when the fragment's view is being destroyed.
     * Cleans up references to views to avoid memory leaks.
     */
    @Override
    public void onDestroyView() {
        // After unbind, tvInviteCode and btnShareInviteCode are null, so no view work may follow.
        super.onDestroyView();
        // Unbind the views to avoid memory leaks.
        unbinder.unbind();
    }

    /**
     * Called when the share button is clicked.
     * It shares the invite code and link via a text-sharing feature.
     */
    public void onViewClicked() {
        // Only the link is checked. inviteCode is concatenated as is, so a null code appears as
        // the text "null" in the shared message.
        if (inviteLink != null) {
            // Share the invite code and link with others.
            DeviceUtils.shareText(activity, getString(R.string.gift_share_sentence) + "\nکد دعوت: " + inviteCode + "\n" + inviteLink);
            new AppInviteInvitation.IntentBuilder("").build();
        }
    }

    /**
     * Called after the view hierarchy is created.
     * Loads the user profile data to be displayed.
     *
     * @param view               The root view of the fragment.
     * @param savedInstanceState Contains data you supplied in onSaveInstanceState.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has bound tvInviteCode, which loadUserProfile writes to.
        super.onViewCreated(view, savedInstanceState);

        // Load user profile data.
        loadUserProfile();
    }
}
