/*
 * Drives the profile screen reached from the drawer: it fills the text fields, picks a birthday in
 * a number-picker dialog, a gender in the option dialog and two images through picker results,
 * then checks the server's stored user and the drawer's name. Another test checks the picture size
 * limit, first through FileSizeChecker alone and then through the form, and a third checks the
 * view model's loading flag after a failed load. The helpers reach the form through the fragment
 * in home_container.
 */
package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.viewmodel.ProfileViewModel;
import ir.galretra.driver.view.common.FileSizeChecker;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class ProfileFragmentTest extends DrawerJobTest {

    /** Opens the profile from the drawer and waits until the form shows the driver's stored profile. */
    private View openProfile(Models.User user) {
        openFromDrawer("اطلاعات کاربری");
        // The form counts as loaded only once the fragment is a ProfileFragment and its mobile
        // field equals the user's mobile, so typing starts after the stored values are in place.
        waitFor("profile form", () -> main.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof ProfileFragment
                && text(main.getSupportFragmentManager().findFragmentById(R.id.home_container).getView(), R.id.ed_number).equals(user.mobile));
        return main.getSupportFragmentManager().findFragmentById(R.id.home_container).getView();
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Depth-first walk that appends each NumberPicker in child order; the test takes index 0, 1
     * and 2 as day, month and year.
     */
    private static void numberPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) numberPickers(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void editedProfileIsStoredAndShownInTheDrawer() throws Exception {
        Models.User user = signIn(true);
        View form = openProfile(user);

        type(form, R.id.ed_name, "مریم");
        type(form, R.id.ed_email, "maryam@example.com");
        type(form, R.id.ed_bank_name, "ملت");
        type(form, R.id.ed_bank_owner, "مریم کریمی");
        type(form, R.id.ed_bank_shaba, "IR120120000000001234567890");
        type(form, R.id.ed_bank_cart, "6104337812345678");

        form.findViewById(R.id.tv_birthday).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> dayMonthYear = new ArrayList<>();
        numberPickers(picker.getWindow().getDecorView(), dayMonthYear);
        // Sets year 1370, month 5 and day 12, which the server must later store as 1370/05/12.
        dayMonthYear.get(2).setValue(1370);
        dayMonthYear.get(1).setValue(5);
        dayMonthYear.get(0).setValue(12);
        // The values reach the form only through the positive button.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        form.findViewById(R.id.tv_gender).performClick();
        idle();
        pickOption("خانم");

        // One noise PNG of at least 3000 bytes serves both the national card and the profile
        // picture; each pickImage answers the picker that the preceding click opened.
        File face = image("face.png", 3000);
        form.findViewById(R.id.btn_id_cart).performClick();
        idle();
        pickImage(face);
        // The changed hint shows that the card image's result reached the form.
        assertEquals("تصویر کارت ملی انتخاب شد ", ((EditText) form.findViewById(R.id.ed_id_cart)).getHint().toString());
        form.findViewById(R.id.iv_user_image).performClick();
        idle();
        pickImage(face);

        form.findViewById(R.id.btn_update_profile).performClick();
        waitFor("profile on the server", () -> "مریم".equals(server.user(user.id).name));
        Models.User stored = server.user(user.id);
        assertEquals("maryam@example.com", stored.email);
        assertEquals("1370/05/12", stored.birthDate);
        assertEquals("female", stored.gender);
        assertEquals("ملت", stored.bankName);
        assertEquals("مریم کریمی", stored.bankOwner);
        assertEquals("IR120120000000001234567890", stored.bankShaba);
        assertEquals("6104337812345678", stored.bankCard);
        // The server's picture must equal the chosen file byte for byte.
        assertArrayEquals(Files.readAllBytes(face.toPath()), stored.picture.bytes);

        // The drawer must show the new name once its list refreshes.
        waitFor("new name in the drawer", () -> texts(main.findViewById(R.id.lv_drawer)).contains("مریم"));
    }

    @Test
    public void pictureOverOneAndAHalfMegabytesIsRefused() throws Exception {
        // The limit: whole KiB up to 1536 pass, one KiB more does not, a missing file does not.
        File edge = new File(app().getFilesDir(), "edge.jpg");
        try (RandomAccessFile f = new RandomAccessFile(edge, "rw")) {
            // 1536 × 1024 + 1023 = 1573887 bytes passes, and one byte more, 1537 × 1024 = 1573888,
            // fails, so the cut falls at a whole KiB.
            f.setLength(1536 * 1024 + 1023);
            assertTrue(FileSizeChecker.isFileUnderLimit(edge.getPath()));
            f.setLength(1537 * 1024);
            assertFalse(FileSizeChecker.isFileUnderLimit(edge.getPath()));
        }
        // A path with no file behind it is refused too.
        assertFalse(FileSizeChecker.isFileUnderLimit(new File(app().getFilesDir(), "none.jpg").getPath()));

        Models.User user = signIn(true);
        View form = openProfile(user);
        form.findViewById(R.id.iv_user_image).performClick();
        idle();
        // 1600 KiB is over the 1536 KiB limit.
        pickImage(image("big.png", 1600 * 1024));
        assertEquals("حجم تصویر باید کمتر از 1.5 مگابایت باشد", latestToast());

        type(form, R.id.ed_name, "سارا");
        form.findViewById(R.id.btn_update_profile).performClick();
        waitFor("profile on the server", () -> "سارا".equals(server.user(user.id).name));
        // The refused picture is left out while the rest of the update still goes through, so the
        // stored picture stays null.
        assertNull(server.user(user.id).picture);
    }

    @Test
    public void failedProfileLoadHidesTheLoading() {
        signIn(true);
        ProfileViewModel model = new ProfileViewModel();
        model.loadProfile("0"); // no such user
        // The view model must set its loading value to GONE on the failing path as well.
        waitFor("loading hidden", () -> Integer.valueOf(View.GONE).equals(model.getLoading().getValue()));
    }
}
