/*
 * Covers the wallet: the turnover list built from server rows, shown with a word for the direction
 * and a colour; adding credit, which makes one unpaid invoice and opens its payment page with a
 * VIEW intent; leaving the screen while that request is pending; a zero amount, which sends
 * nothing; and a turnover row bound twice by the adapter. walletWith opens the top-up screen from
 * the drawer and types the amount for three of the tests.
 */
package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.TurnoverResponse;
import ir.galretra.driver.view.adapter.TurnoverAdapter;
import ir.galretra.driver.view.MainActivity;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class WalletJobsTest extends HistoryJobTest {

    @Test
    public void turnoverListsTheServersRowsSignedAndColoured() throws Exception {
        // A fixed clock gives the commission row the time 1398/06/10 10:00.
        server.setClock(Clock.fixed(Instant.parse("2019-09-01T10:00:00Z"), ZoneOffset.UTC));
        grantLocation();
        Models.User driver = driverWithCar();
        String token = MyApp.getPreferences().getString("token");
        // A cash trip on road 1, whose commission of 135,000 the list shows as a decrease.
        int trip = doneTrip(token, server.registerPassenger(newMobile(), "سارا", "").id, 1);   // cash: commission charged
        call("POST", "credit", token, "amount", "200000");
        // Paying the credit's invoice puts it into the turnover.
        server.payInvoice(server.credits(driver.id).get(0).invoice.id);

        MainActivity activity = home();
        activity.findViewById(R.id.lyt_payment_history).performClick();
        // Two rows: the credit first, the commission second.
        RecyclerView list = list(activity, 2);
        TextView credit = list.getChildAt(0).findViewById(R.id.tv_price), commission = list.getChildAt(1).findViewById(R.id.tv_price);
        assertEquals("200,000 تومان افزایش اعتبار ", credit.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.masterColor), credit.getCurrentTextColor());
        // The amount appears without a minus sign; the trailing word and the red colour mark the
        // decrease.
        assertEquals("135,000 تومان کاهش اعتبار ", commission.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.redColor), commission.getCurrentTextColor());
        assertTrue(texts(list.getChildAt(1)).containsAll(List.of("کد سفر " + trip, "1398/06/10   10:00′")));
    }

    @Test
    public void addingCreditMakesAnUnpaidInvoiceAndOpensItsPaymentPage() {
        Models.User driver = signIn(true);
        MainActivity activity = walletWith("50000");
        assertEquals("مبلغ افزایش اعتبار: 50,000 تومان", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        activity.findViewById(R.id.btn_payment).performClick();

        Intent[] opened = new Intent[1];
        // The lambda cannot assign a local, so the intent the wait finds is kept in a one-element
        // array.
        waitFor("payment page", () -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        List<Models.Credit> credits = server.credits(driver.id);
        assertEquals(1, credits.size());
        assertEquals(50000, credits.get(0).amount);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("https://pay.example/invoice/" + credits.get(0).invoice.id, opened[0].getDataString());
        // A null payedAt means the invoice is still unpaid.
        assertNull(server.invoice(credits.get(0).invoice.id).payedAt);
    }

    @Test
    public void leavingBeforeThePaymentPageIsReadyDoesNotCrash() {
        Models.User driver = signIn(true);
        MainActivity activity = walletWith("50000");
        // While the test holds the server's monitor, the click and the back press run and the
        // amount field is gone; once the monitor is released the reply arrives after the screen
        // was left.
        synchronized (server) { // the server answers once the driver has left the screen
            activity.findViewById(R.id.btn_payment).performClick();
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.iv_back_btn).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(activity.findViewById(R.id.ed_amount));
        }
        waitFor("payment page", () -> shadowOf(activity).getNextStartedActivity() != null);
        // After the late reply the payment page still opens, and exactly one credit exists.
        assertEquals(1, server.credits(driver.id).size());
    }

    @Test
    public void anAmountOfZeroRequestsNothing() throws Exception {
        Models.User driver = signIn(true);
        MainActivity activity = walletWith("0");
        activity.findViewById(R.id.btn_payment).performClick();
        // The button stays visible, so no request was started.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_payment).getVisibility());
        // 300 ms of real time gives any background request time to reach the server before the
        // checks that nothing was created.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(server.credits(driver.id).isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRecycledTurnoverRowShowsNoTripCodeForAnItemWithoutATrip() {
        TurnoverAdapter adapter = new TurnoverAdapter(app());
        // The first item carries a service with id 7 and a negative price; the second has no
        // service.
        adapter.addItems(List.of(MyApp.getGson().fromJson("{\"price\":-135000,\"created_at\":\"2019-09-01 10:00:00\",\"service\":{\"id\":7}}", TurnoverResponse.Data.class),
                MyApp.getGson().fromJson("{\"price\":200000,\"created_at\":\"2019-09-01 11:00:00\"}", TurnoverResponse.Data.class)));
        // Binding one holder to item 0 and then item 1 imitates a recycled row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app()), 0);
        adapter.onBindViewHolder(row, 0);
        assertTrue(texts(row.itemView).contains("کد سفر 7"));
        adapter.onBindViewHolder(row, 1);
        // The trip code must be cleared to empty text and not keep trip 7's code.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_trip_code)).getText().toString());
    }

    /** Opens the wallet top-up from the drawer and types the amount. */
    private MainActivity walletWith(String amount) {
        grantLocation();
        MainActivity activity = home();
        drawerRow(activity, "افزایش اعتبار");
        waitFor("wallet screen", () -> activity.findViewById(R.id.ed_amount) != null);
        ((EditText) activity.findViewById(R.id.ed_amount)).setText(amount);
        return activity;
    }
}
