/*
 * Lets a driver create a new car or edit an existing one, where a non-zero car id from the
 * arguments means an existing car is loaded and its brand, colour, type and plate are filled into
 * the form. onCreateView binds the views and gets the view model, and onViewCreated then runs
 * setupViews. setupViews starts the property and car loads, subscribes to the view model's
 * LiveData and wires text watchers that copy each plate part into a field and move focus between
 * the plate inputs. Pickers and image results fill brandId, colorId, typeId and three file paths,
 * which the submit handler sends with the joined plate to updateCar or createCar. An error message
 * from the view model shows a toast, hides the loading dialog and asks the listener to reload.
 */
package ir.galretra.driver.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.databinding.CarInfoFragmentBinding;
import app.viewmodel.CarViewModel;

import ir.galretra.driver.model.api.response.car.Car;
import ir.galretra.driver.model.api.response.car.CarBrand;
import ir.galretra.driver.model.api.response.car.CarColor;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.CarPropertyResponse;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.common.FilePathResolver;
import ir.galretra.driver.view.common.FileSizeChecker;
import ir.galretra.driver.view.dialog.OptionPicker;
import ir.galretra.driver.view.dialog.LoadingDialog;
import ir.galretra.driver.view.fragments.cars.CarsViewModel;
import ir.galretra.driver.view.fragments.cars.Refreshable;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import java.util.ArrayList;
import java.util.List;

import taxi.hailo.driver.R;

public class CarInfoFragment extends Fragment
{
    /**
     * Distinct request codes that onActivityResult switches on to decide which of the three image
     * paths a picked file fills.
     */
    private static final int CAR_CART_IMAGE_REQUEST_CODE = 96;
    private static final int LICENSE_CART_IMAGE_REQUEST_CODE = 99;
    private static final int TAXI_CART_IMAGE_REQUEST_CODE = 98;
    /**
     * Package-visible so CarInfoFragment_ViewBinding can assign them during ButterKnife.bind in
     * onCreateView; unbind sets them back to null, so they are usable only between onCreateView
     * and onDestroyView.
     */
    RegularEditText edIdCarCart;
    RegularEditText edIdLicenseCart;
    RegularEditText edIdTaxiCart;
    CustomProgressBar progressBar;
    RegularTextView btnUpdateProfile;
    RegularEditText edLicensePlate;
    BoldTextView tvLicensePlate;
    RegularEditText edPersianLicensePlate;
    RegularEditText edIrLicensePlate;
    RegularEditText edPreIrLicensePlate;
    RegularTextView tvCarBrand;
    RegularTextView tvCarColor;
    RegularTextView tvCarType;
    BoldTextView tvIrLicensePlate;

    private CarInfoFragmentBinding binding;
    /**
     * Image paths stay empty until a picked file resolves to a path and passes the size check;
     * they are passed unchanged to the view model on submit.
     */
    private String carCartPath = "";
    private String licenseCartPath = "";
    private String taxiCartPath = "";
    /**
     * The four plate parts, kept in step with the edit texts by the watchers, the letter picker
     * and bindCarInfo; the submit handler joins them and bindCarInfo splits them in the same
     * order.
     */
    private String licensePlate = "", persianLicensePlate = "", irLicensePlate = "", preIrLicensePlate = "";
    /**
     * Filled by showCarProperties; until the property response arrives they are empty and the
     * picker has nothing to offer.
     */
    private List<OptionPicker.Option> brandOptions = new ArrayList<>();
    private List<OptionPicker.Option> colorOptions = new ArrayList<>();
    private Context context;
    private Intent pickerIntent;
    private Unbinder unbinder;
    private CarViewModel viewModel;
    private OptionPicker optionPicker;

    /**
     * Zero means a new car; onCreate sets it from the "carID" argument.
     */
    private int carId;
    private LoadingDialog progressDialog;

    /**
     * Ids sent on submit: brand and colour start at 0 and type at 1, and a picker choice or a
     * loaded car overwrites them.
     */
    private int brandId = 0;
    private int colorId = 0;
    private int typeId = 1;

    /**
     * Set through setListener; showError calls reload on it.
     */
    private Refreshable listener;

    private void setupViews()
    {
        // Tells the layout binding whether the form is for a new car, using the same carId == 0
        // test that decides create versus update on submit.
        binding.setNewCar(carId == 0);
        progressDialog = new LoadingDialog(context);
        // Shown until showCarProperties or showError hides it, so every opening of the form waits
        // on the property response.
        progressDialog.show();

        if (carId != 0)
        {
            // Only an existing car is fetched; its observer fills the form through bindCarInfo.
            viewModel.loadCar(carId);
            viewModel.getCarModel().observe(getViewLifecycleOwner(), this::bindCarInfo);
        }

        viewModel.loadCarProperty();
        viewModel.getCarProperty().observe(getViewLifecycleOwner(), this::showCarProperties);
        viewModel.getMessage().observe(getViewLifecycleOwner(), this::showError);

        // One ACTION_PICK intent for images is shared by all three image buttons; only the chooser
        // title and request code differ per button.
        pickerIntent = new Intent();
        pickerIntent.setType("image/*");
        pickerIntent.setAction(Intent.ACTION_PICK);

        optionPicker = new OptionPicker(context);
        viewModel.getLoadingVisibility().observe(getViewLifecycleOwner(), this::updateProgress);

        // Plate focus chain: two characters here move focus to edPreIrLicensePlate, three there
        // move to edIrLicensePlate, and emptying a later field moves focus back one step.
        // bindCarInfo's setText calls also fire these watchers.
        edLicensePlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                licensePlate = s.toString();
                updateLicensePlateLabel();
                if (s.toString().length() == 2)
                    edPreIrLicensePlate.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        edPreIrLicensePlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // preIrLicensePlate is the third argument of the plate label, so each keystroke
                // refreshes tvLicensePlate.
                preIrLicensePlate = s.toString();
                updateLicensePlateLabel();
                int length = s.toString().length();
                if (length == 3)
                    edIrLicensePlate.requestFocus();
                else if (length == 0)
                    edLicensePlate.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        edIrLicensePlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // This part appears only in its own label, tvIrLicensePlate, and not in the
                // formatted plate string.
                irLicensePlate = s.toString();
                updateIrPlateLabel();
                if (s.toString().length() == 0)
                    edPreIrLicensePlate.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    private void updateIrPlateLabel()
    {
        tvIrLicensePlate.setText(irLicensePlate);
    }

    private void updateLicensePlateLabel()
    {
        // R.string.plate_format gets three arguments in this order: licensePlate,
        // persianLicensePlate, preIrLicensePlate.
        tvLicensePlate.setText(String.format(getString(R.string.plate_format), licensePlate, persianLicensePlate, preIrLicensePlate));
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * arguments travel through newInstance.
     */
    public CarInfoFragment()
    {
    }

    /**
     * Click target for the brand, colour and type buttons; the chosen option's id goes into the
     * matching field and its title into the label. Type options come from MyApp.getServiceClasses,
     * not from the property response.
     */
    public void actionClickOnSpinner(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_car_brand:
                if (brandOptions != null)
                    optionPicker.show(brandOptions, option -> {
                        brandId = option.getId();
                        tvCarBrand.setText(option.getTitle());
                    });
                break;
            case R.id.btn_car_color:
                if (colorOptions != null)
                    optionPicker.show(colorOptions, option -> {
                        colorId = option.getId();
                        tvCarColor.setText(option.getTitle());
                    });
                break;
            case R.id.btn_car_type:
                optionPicker.show(MyApp.getServiceClasses(), option -> {
                    typeId = option.getId();
                    tvCarType.setText(option.getTitle());
                });
                break;
        }
    }

    /**
     * Click target for the three image buttons; each starts a chooser with its own request code so
     * the result reaches the correct path field.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_id_car:
                startActivityForResult(Intent.createChooser(pickerIntent, "انتخاب تصویر کارت خودرو"), CAR_CART_IMAGE_REQUEST_CODE);
                break;
            case R.id.btn_license:
                startActivityForResult(Intent.createChooser(pickerIntent, "انتخاب تصویر گواهینامه"), LICENSE_CART_IMAGE_REQUEST_CODE);
                break;
            case R.id.btn_taxi:
                startActivityForResult(Intent.createChooser(pickerIntent, "انتخاب تصویر کارت تاکسیرانی"), TAXI_CART_IMAGE_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled picks are ignored. A picked Uri that resolves to no path or fails the size
        // check shows the limit toast, and a path that passes is stored by request code with the
        // hint changed to show it was chosen.
        if (resultCode == Activity.RESULT_OK)
        {
            String filePath = FilePathResolver.resolvePath(context, data.getData());
            if (filePath != null && FileSizeChecker.isFileUnderLimit(filePath))
                switch (requestCode)
                {
                    case CAR_CART_IMAGE_REQUEST_CODE:
                        carCartPath = filePath;
                        edIdCarCart.setHint(getString(R.string.car_cart_picture) + " " + getString(R.string.choice));
                        break;
                    case LICENSE_CART_IMAGE_REQUEST_CODE:
                        licenseCartPath = filePath;
                        edIdLicenseCart.setHint(getString(R.string.license_cart_picture) + " " + getString(R.string.choice));
                        break;
                    case TAXI_CART_IMAGE_REQUEST_CODE:
                        taxiCartPath = filePath;
                        edIdTaxiCart.setHint(getString(R.string.taxi_cart_picture) + " " + getString(R.string.choice));
                        break;
                }
            else
                Dialogs.showToast(MyApp.getInstance(), String.format(getString(R.string.file_upload_limitation_msg), 1.5));
        }
    }

    public void onBackClick()
    {
        // Click target for the back button.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments carId stays 0 and the form behaves as a new car.
        if (getArguments() != null) carId = getArguments().getInt("carID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = CarInfoFragmentBinding.inflate(inflater, container, false);
        // Binding must happen here, before onViewCreated runs setupViews, because setupViews uses
        // the bound edit texts and labels.
        unbinder = ButterKnife.bind(this, binding.getRoot());
        context = getActivity();
        // The view model is scoped to this fragment, so it lives across view re-creation but not
        // beyond the fragment.
        viewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        ViewModelProviders.of(getFragmentManager().findFragmentByTag("ROAD")).get(CarsViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound view fields; the observers in setupViews stop with the view because they
        // use getViewLifecycleOwner.
        unbinder.unbind();
    }

    public void onPickPersian()
    {
        // The letter is chosen from MyApp.getAlphabet instead of typed; the option's title is
        // written to both the edit text and the field.
        optionPicker.show(MyApp.getAlphabet(), option -> {
            edPersianLicensePlate.setText(option.getTitle());
            persianLicensePlate = option.getTitle();
            updateLicensePlateLabel();
        });
    }

    /**
     * Submit handler. The parts are joined as ir-license-letter-preIr- with a trailing dash.
     * Validation strips spaces and dashes and needs exactly 8 characters: "12", "34", letter "L"
     * and "567" give "12-34-L-567-", which strips to "1234L567" of length 8.
     */
    public void onViewClicked()
    {
        String joinedPlate = irLicensePlate + "-" + licensePlate +
                "-" + persianLicensePlate +
                "-" + preIrLicensePlate + "-";
        String plate = joinedPlate.replaceAll(" ", "").replaceAll("-", "");
        if (plate.length() == 8)
        {
            // A non-zero carId updates that car and zero creates one, with the same ids, image
            // paths and joined plate in both calls.
            if (carId != 0)
                viewModel.updateCar(carId, brandId, 0, colorId, typeId, licenseCartPath, taxiCartPath, carCartPath, joinedPlate);
            else
                viewModel.createCar(brandId, 0, colorId, typeId, licenseCartPath, taxiCartPath, carCartPath, joinedPlate);
        } else Dialogs.showToast(MyApp.getInstance(), "شماره پلاک خودرو صحیح نمیباشد");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs here, not in onCreateView, because it observes with
        // getViewLifecycleOwner, which is available once the view exists.
        setupViews();
    }

    public static CarInfoFragment newInstance(int carId)
    {
        // Pass 0 for a new car; the id is stored under "carID", the key onCreate reads.
        CarInfoFragment fragment = new CarInfoFragment();
        Bundle args = new Bundle();
        args.putInt("carID", carId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Refreshable listener)
    {
        this.listener = listener;
    }

    //---------------------------------------------CALLBACKS------------------------------------------------------------

    private void bindCarInfo(Car car)
    {
        // Observer of the loaded car; each part present fills its label and id, and a missing part
        // keeps the default id.
        if (car != null)
        {
            if (car.getBrand() != null)
            {
                tvCarBrand.setText(car.getBrand().getTitle());
                brandId = car.getBrand().getId();
            }
            if (car.getColor() != null)
            {
                tvCarColor.setText(car.getColor().getTitle());
                colorId = car.getColor().getId();
            }
            if (car.getModel() != null)
            {
                tvCarType.setText(car.getModel().getTitle());
                typeId = car.getModel().getId();
            }
            if (car.getLicencePlate() != null)
            {
                // The split reverses the submit join: "12-34-L-567-" yields ["12","34","L","567"],
                // because String.split drops the trailing empty string, so index 0 is the ir part,
                // 1 the license, 2 the letter and 3 the preIr part.
                String[] plateString = car.getLicencePlate().split("-");
                irLicensePlate = plateString[0];
                edIrLicensePlate.setText(irLicensePlate);
                licensePlate = plateString[1];
                edLicensePlate.setText(licensePlate);
                persianLicensePlate = plateString[2];
                edPersianLicensePlate.setText(persianLicensePlate);
                preIrLicensePlate = plateString[3];
                edPreIrLicensePlate.setText(preIrLicensePlate);
                updateIrPlateLabel();
                updateLicensePlateLabel();
            }
        }
    }

    private void showCarProperties(CarPropertyResponse response)
    {
        // The dialog is hidden before the null check, so it closes even when the response is null.
        progressDialog.hide();
        if (response == null) return;
        // Each list is cleared and rebuilt only when that part is present, so a response with no
        // brands keeps the earlier brand options.
        if (response.getBrand() != null)
        {
            brandOptions.clear();
            for (CarBrand brand : response.getBrand())
                brandOptions.add(new OptionPicker.Option(brand.getId(), brand.getTitle()));
        }
        if (response.getColor() != null)
        {
            colorOptions.clear();
            for (CarColor color : response.getColor())
                colorOptions.add(new OptionPicker.Option(color.getId(), color.getTitle()));
        }
    }

    private void showError(String message)
    {
        Dialogs.showToast(context, message);
        progressDialog.hide();
        // A view model message makes the listener reload.
        listener.reload();
    }

    private void updateProgress(Integer visibility)
    {
        // visibility is a View constant; the submit button is gone while progress is VISIBLE and
        // shown for any other value, so it cannot be pressed mid-request.
        progressBar.setVisibility(visibility);
        if (visibility.equals(View.VISIBLE))
            btnUpdateProfile.setVisibility(View.GONE);
        else btnUpdateProfile.setVisibility(View.VISIBLE);
    }
}
