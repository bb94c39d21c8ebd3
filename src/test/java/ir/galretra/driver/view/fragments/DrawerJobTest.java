package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.view.MainActivity;
import taxi.hailo.driver.R;

/** Jobs a validated driver starts from a row of MainActivity's drawer. */
public abstract class DrawerJobTest extends JobTest {
    protected MainActivity main;

    /** A signed-in, validated driver on Home; the drawer row with this title is tapped. */
    protected void openFromDrawer(String title) {
        grantLocation();
        main = home();
        drawerRow(main, title);
        idle();
    }

    /** MainActivity as a validated driver sees it, Home shown. */
    static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home", () -> activity.findViewById(R.id.lyt_travels) != null);
        return activity;
    }

    /** Opens the drawer from Home's menu button and taps the row with that title. */
    static void drawerRow(MainActivity activity, String title) {
        activity.findViewById(R.id.iv_menu_btn).performClick();
        RecyclerView drawer = activity.findViewById(R.id.lv_drawer);
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            int position = i;
            drawer.scrollToPosition(i);
            waitFor("drawer row " + i, () -> drawer.findViewHolderForAdapterPosition(position) != null);
            View row = drawer.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(title)) {
                row.performClick();
                return;
            }
        }
        fail("no drawer row " + title);
    }

    /** The child of a list whose texts contain the text. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** Picks the option with this title in the app's OptionPicker dialog shown last. */
    protected static void pickOption(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("option dialog", dialog);
        View option = row(dialog.findViewById(R.id.recyclerView), title);
        if (option == null) fail("no option " + title);
        option.performClick();
        idle();
    }

    /** A real PNG image of the given size in bytes or more (noise does not compress). */
    protected File image(String name, int minBytes) throws IOException {
        int side = (int) Math.ceil(Math.sqrt(minBytes / 3.0)) + 8;
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(side);
        for (int x = 0; x < side; x++)
            for (int y = 0; y < side; y++) img.setRGB(x, y, random.nextInt());
        File file = new File(app().getFilesDir(), name);
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Hands the file as the result of the image picker the screen opened last. */
    protected void pickImage(File file) {
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("image picker", pick);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    protected static void idle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
