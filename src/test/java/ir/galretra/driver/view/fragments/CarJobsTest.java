/*
 * Tests the car screens reached from the drawer. The list of the driver's cars sits in the home
 * container, and the car form for adding or editing opens inside the list's own container. Helpers
 * look fragments up by container and wait for the form's progress dialog to close before touching
 * it. A plate is entered as three typed parts plus a letter picked from a list. The tests check
 * what the server stores: brand, colour and type ids, the plate joined with dashes and the card
 * image bytes. A short plate must be refused with a message and nothing saved.
 */
package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ir.galretra.driver.view.fragments.cars.CarsListFragment;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class CarJobsTest extends DrawerJobTest {

    /**
     * Returns whatever fragment the manager holds in that container, or null if none.
     */
    private Fragment in(int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    private RecyclerView list() {
        // Expects the car list in the home container; the call fails if no fragment with a view is
        // there.
        return in(R.id.home_container).getView().findViewById(R.id.car_list_fragment_recycler);
    }

    private void openCarList() {
        openFromDrawer("اطلاعات خودرو");
        waitFor("car list", () -> in(R.id.home_container) instanceof CarsListFragment);
    }

    /** The car form in the list's container, once the car properties (brands, colours) have arrived. */
    private View carForm() {
        // The progress dialog is the latest one once the form is shown; when it closes, brands and
        // colours have loaded and the pickers have options.
        waitFor("car form", () -> in(R.id.car_list_container) instanceof CarInfoFragment);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("car properties", () -> !progress.isShowing());
        return in(R.id.car_list_container).getView();
    }

    private void click(View form, int id) {
        form.findViewById(id).performClick();
        // idle() lets the work queued by the click run before the next step.
        idle();
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Types the plate 44-55-ج and the given last part into the car form. */
    private void typePlate(View form, String last) {
        type(form, R.id.ed_ir_license_plate, "44");
        type(form, R.id.ed_license_plate, "55");
        click(form, R.id.btn_pick_persian_letter);
        // The letter is picked from a list of options, not typed.
        pickOption("ج");
        type(form, R.id.ed_pre_ir_license_plate, last);
    }

    @Test
    public void listAddAndEditCars() throws Exception {
        Models.User user = signIn(true);
        // Plates are stored as their four parts joined by dashes, with a trailing dash.
        server.addCar(user.id, 1, null, 1, 1, "11-22-ب-333-");
        openCarList();
        waitFor("the driver's car listed", () -> texts(list()).containsAll(List.of("پژو", "سفید")));

        // The title in the list opens an empty form for a new car.
        click(in(R.id.home_container).getView(), R.id.title_text);
        View form = carForm();
        click(form, R.id.btn_car_brand);
        pickOption("سمند");
        click(form, R.id.btn_car_color);
        pickOption("مشکی");
        click(form, R.id.btn_car_type);
        pickOption("پلاس");
        typePlate(form, "666");
        File card = image("card.png", 2000);
        click(form, R.id.btn_id_car);
        // The image's bytes are compared with what the server receives below.
        pickImage(card);
        click(form, R.id.btn_update_profile);

        waitFor("new car on the server", () -> server.cars(user.id).size() == 2);
        Models.Car added = server.cars(user.id).get(1);
        // Each picked option arrives as its server id; here brand, colour and type are all id 2.
        assertEquals(2, added.brandId);
        assertEquals(2, added.colorId);
        assertEquals(2, added.carTypeId);
        // The parts 44 and 55, the picked letter and 666 are joined as 44-55-ج-666-.
        assertEquals("44-55-ج-666-", added.licencePlate);
        assertArrayEquals(Files.readAllBytes(card.toPath()), added.cardImage.bytes);
        waitFor("list reloaded", () -> texts(list()).contains("سمند"));
        assertEquals("create success", latestToast());

        // Back closes the form, and the original car's row then reopens it for editing.
        click(form, R.id.iv_back_btn);
        row(list(), "پژو").performClick();
        idle();
        View edit = carForm();
        // The form is filled out of step with the click; the middle part 22 appearing shows the
        // car has loaded.
        waitFor("car loaded", () -> "22".equals(((EditText) edit.findViewById(R.id.ed_license_plate)).getText().toString()));
        click(edit, R.id.btn_car_color);
        pickOption("زرد");
        type(edit, R.id.ed_pre_ir_license_plate, "777");
        click(edit, R.id.btn_update_profile);

        // Only the colour and the last plate part change; the brand must stay 1.
        waitFor("edited car on the server", () -> server.cars(user.id).get(0).colorId == 5);
        assertEquals("11-22-ب-777-", server.cars(user.id).get(0).licencePlate);
        assertEquals(1, server.cars(user.id).get(0).brandId);
        waitFor("list reloaded", () -> texts(list()).contains("زرد"));
    }

    @Test
    public void editingACarKeepsItsType() {
        Models.User user = signIn(true);
        // The car has type 3, and the edit below never touches the type picker.
        server.addCar(user.id, 1, null, 1, 3, "12-34-د-567-");
        openCarList();
        waitFor("the driver's car listed", () -> row(list(), "پژو") != null);
        row(list(), "پژو").performClick();
        idle();
        View edit = carForm();
        waitFor("car loaded", () -> "34".equals(((EditText) edit.findViewById(R.id.ed_license_plate)).getText().toString()));
        assertEquals("سبز", ((TextView) edit.findViewById(R.id.tv_car_type)).getText().toString());
        click(edit, R.id.btn_car_color);
        pickOption("زرد");
        click(edit, R.id.btn_update_profile);
        waitFor("edited car on the server", () -> server.cars(user.id).get(0).colorId == 5);
        // Saving must send the loaded type, 3, rather than a default.
        assertEquals(3, server.cars(user.id).get(0).carTypeId);
    }

    @Test
    public void shortPlateIsRefused() {
        Models.User user = signIn(true);
        openCarList();
        click(in(R.id.home_container).getView(), R.id.title_text);
        View form = carForm();
        click(form, R.id.btn_car_brand);
        pickOption("سمند");
        click(form, R.id.btn_car_color);
        pickOption("مشکی");
        // 2 + 2 + 1 + 2 characters once the dashes are removed: one short of a plate.
        typePlate(form, "66");
        click(form, R.id.btn_update_profile);
        // The plate is refused before anything reaches the server, so the driver still has no
        // cars.
        assertEquals("شماره پلاک خودرو صحیح نمیباشد", latestToast());
        assertTrue(server.cars(user.id).isEmpty());
    }
}
