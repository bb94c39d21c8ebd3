/*
 * Shows and edits a profile form: onCreateView inflates and binds the layout, then onViewCreated
 * attaches LiveData observers whose updates fill the form. Profile data comes from two sources,
 * the shared ProfileScreenStore and the ProfileViewModel's update result, and each non-null value
 * replaces the cached profileResponse and redraws the fields. actionUpdate sends the form's
 * current text and any picked picture path to the view model, whose loading LiveData switches
 * between the progress bar and the update button. Image picks go through startActivityForResult,
 * and onActivityResult tells them apart by request code.
 */
package ir.galretra.driver.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.viewmodel.ProfileViewModel;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.view.dialog.OptionPicker;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.common.FilePathResolver;
import ir.galretra.driver.view.common.FileSizeChecker;
import ir.galretra.driver.view.common.ImageLoader;
import ir.galretra.driver.view.common.ProfileScreenStore;
import ir.galretra.driver.view.typeface.TypefaceCache;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import taxi.hailo.driver.R;

public class ProfileFragment extends Fragment {

    ImageView ivUserImage;

    RegularEditText edName;
    RegularEditText edNumber;
    RegularEditText edEmail;

    CustomProgressBar customProgressBar;

    RegularTextView btnUpdateProfile;

    RegularEditText edIdCart;
    RegularTextView tvBirthday;
    RegularTextView tvGender;

    RegularEditText edBankName;

    RegularEditText edBankOwner;
    RegularEditText edBankShaba;
    RegularEditText edBankCart;
    /**
     * Created in setupListeners, so both image pick actions need onViewCreated to have run; the ID
     * card and profile picture picks reuse this same image intent.
     */
    private Intent pickIntent;
    /**
     * Set to the host activity in onCreateView; used for dialogs, the pickers and path resolution.
     */
    private Context context;

    private View rootView;
    private Unbinder unbinder;
    private ProfileViewModel viewModel;
    /**
     * Latest profile from either source; null until the first non-null one arrives, and
     * actionUpdate does nothing while it is null.
     */
    private UserProfileResponse profileResponse;
    /**
     * Path of the picked profile picture, or empty when none was picked; sent as it stands with
     * every update.
     */
    private String selectedPicturePath = "";
    private String selectedSuffix = " انتخاب شد ";
    private OptionPicker genderPicker;
    /**
     * Last date chosen in the picker as Persian calendar fields; birthYear 0 means nothing was
     * chosen in this instance, because bindProfileData sets only the text.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    public ProfileFragment() {
    }

    private void showBirthdayPicker() {

        // Used to read the current Persian year and, further down, as the initial date object.
        PersianCalendar currentDate = new PersianCalendar();
        int currentYear = currentDate.getPersianYear();

        PersianDatePickerDialog datePickerDialog = new PersianDatePickerDialog(context);
        datePickerDialog.setPositiveButtonString(getString(R.string.choose_hint));
        datePickerDialog.setNegativeButton(getString(R.string.cancel_hint));
        datePickerDialog.setTodayButtonVisible(false);
        datePickerDialog.setTypeFace(TypefaceCache.getInstance().getRegularTypeface(context));
        // Offered years run from 1300 up to ten years before the current Persian year, so no date
        // less than ten years back can be picked.
        datePickerDialog.setMinYear(1300);
        datePickerDialog.setMaxYear(currentYear - 10);
        datePickerDialog.setActionTextColorResource(R.color.text_black);
        datePickerDialog.setListener(new ir.hamsaa.persiandatepicker.Listener() {
            @Override
            public void onDateSelected(PersianCalendar persianCalendar) {
                birthYear = persianCalendar.getPersianYear();
                birthMonth = persianCalendar.getPersianMonth();
                birthDay = persianCalendar.getPersianDay();
                // The text is built from the date_format string resource with year, month and day
                // in that order; actionUpdate sends this text, not the int fields.
                tvBirthday.setText(String.format(getString(R.string.date_format),birthYear,birthMonth,birthDay));
            }

            @Override
            public void onDismissed() {

            }
        });

        // Start from the previously chosen date, if any
        if (birthYear != 0){
            currentDate.setPersianDate(birthYear,birthMonth,birthDay);
            datePickerDialog.setInitDate(currentDate);
        }

        datePickerDialog.show();
    }


    private void setupListeners() {
        pickIntent = new Intent();
        pickIntent.setType("image/*");
        pickIntent.setAction(Intent.ACTION_PICK);

        genderPicker = new OptionPicker(context);

        // Observers are bound to the view lifecycle, so they stop with the view and are added
        // again on the next onViewCreated.
        ProfileScreenStore.getInstance().getProfile().observe(getViewLifecycleOwner(), profileResponse -> {
            applyProfile(profileResponse);
        });


        viewModel = new ProfileViewModel();
        viewModel.hideLoading();

        viewModel.getLoading().observe(getViewLifecycleOwner(), visibility -> {
            setProgressState(visibility);
        });
        viewModel.getProfile().observe(getViewLifecycleOwner(), profileResponse -> {
            handleProfileResponse(profileResponse);

        });
    }

    private void bindProfileData() {

        // Every getData() call reads the same cached response; a getter that returns null leaves
        // its view empty.
        edNumber.setText(profileResponse.getData().getMobile());
        edName.setText(profileResponse.getData().getName());
        edEmail.setText(profileResponse.getData().getEmail());
        tvBirthday.setText(profileResponse.getData().getBirthDate());
        edBankName.setText(profileResponse.getData().getBankAccountBankName());
        edBankOwner.setText(profileResponse.getData().getBankAccountOwnerName());
        edBankShaba.setText(profileResponse.getData().getBankAccountShabaNumber());
        edBankCart.setText(profileResponse.getData().getBankAccountCardNumber());

        // Gender is left as it was when null; "male" in any letter case maps to the first label
        // and any other value to the second.
        if (profileResponse.getData().getGender() != null)
            tvGender.setText(profileResponse.getData().getGender().equalsIgnoreCase("male") ? "آقا" : "خانم");

        // The image is loaded only when a picture exists, so otherwise the current image stays.
        if (profileResponse.getData().getPicture() != null){
            ImageLoader.loadImage(profileResponse.getData().getPicture().getUrl(),ivUserImage);

        }
    }

    /**
     * visibility is a View visibility constant and must not be null, because setVisibility unboxes
     * it. The update button is hidden exactly while the progress bar is VISIBLE, so it cannot be
     * tapped during loading.
     */
    private void setProgressState(Integer visibility) {
        customProgressBar.setVisibility(visibility);
        if (visibility.equals(View.VISIBLE)) {
            btnUpdateProfile.setVisibility(View.GONE);
        } else {
            btnUpdateProfile.setVisibility(View.VISIBLE);
        }
    }

    public static Fragment newInstance() {

        return new ProfileFragment();
    }

    public void actionUpdate (){
        // Without a loaded profile there is no id to send, so a tap before data arrives is
        // ignored.
        if (profileResponse != null) {
            // Gender and birthday are sent as their displayed text, whether that came from the
            // server or from the pickers.
            viewModel.updateProfile(profileResponse.getData().getId(),
                    edName.getText().toString(),
                    edEmail.getText().toString(),
                    tvBirthday.getText().toString(),
                    tvGender.getText().toString(),
                    edBankName.getText().toString(),
                    edBankOwner.getText().toString(),
                    edBankShaba.getText().toString(),
                    edBankCart.getText().toString(),
                    selectedPicturePath);
        }

    }

    public void onActionSelectIDCart(){
    startActivityForResult(Intent.createChooser(pickIntent,"انتخاب تصویر کارت ملی"),95);
    }

    private void applyProfile(UserProfileResponse profileResponse) {
        if (profileResponse != null) {
            this.profileResponse = profileResponse;
            bindProfileData();
        }
    }

    private void handleProfileResponse(UserProfileResponse profileResponse) {
        if (profileResponse != null) {
            this.profileResponse = profileResponse;
            bindProfileData();
            // A message is toasted only when present and non-empty.
            if (profileResponse.getMessage() != null && !profileResponse.getMessage().isEmpty()) {
                Dialogs.showToast(context, profileResponse.getMessage());
            }
            // Every non-null update result raises the store's reload flag; postValue hands it to
            // the main thread.
            ProfileScreenStore.getInstance().getMutableReloadFlag().postValue(true);
        }
    }

    public void onActionSetBirthday() {
        showBirthdayPicker();
    }

    public void onActionSetGender(){

        // The chosen option's title becomes the gender text, which actionUpdate later sends.
        genderPicker.show(MyApp.getGenderOptions(), option -> {
            tvGender.setText(option.getTitle());
        });

    }

    // 95: national ID card image, 97: profile picture
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored; for either request code the path must resolve and pass
        // FileSizeChecker, or else the size-limit message is shown, formatted with 1.5.
        if (resultCode == Activity.RESULT_OK) {
            String filePath = FilePathResolver.resolvePath(context,data.getData());
            if (filePath != null && FileSizeChecker.isFileUnderLimit(filePath)) {
                if (requestCode == 95){
                    edIdCart.setHint("تصویر کارت ملی" + selectedSuffix);
                }else if (requestCode == 97) {
                    ImageLoader.loadUriImage(data.getData(),ivUserImage);
                    // This stored path is what actionUpdate sends as the picture.
                    selectedPicturePath = filePath;
                }
            } else {
                Dialogs.showToast(MyApp.getInstance(), String.format(getString(R.string.file_upload_limitation_msg), 1.5));
            }
        }
    }

    public void onBackClick(){
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so no code may touch them from here on.
        unbinder.unbind();
    }

    public void onViewClicked() {
        startActivityForResult(Intent.createChooser(pickIntent,"انتخاب عکس پروفایل"),97);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once onCreateView has bound the views and set context, both of which setupListeners
        // relies on.
        setupListeners();
    }
}
