/*
 * Covers the wallet, withdrawal and withdrawal history pages of ActivityHome for one seeded user.
 * open logs in, launches the page named by a string resource and settles. withdraw fills in the
 * number and amount, taps Withdraw and returns the latest toast, which holds either a local
 * check's message or the server's answer. The tests then compare the screen with the backend's
 * user record, balance and withdrawal rows, some after changing those rows first.
 */
package com.ralretro.inseranse.Fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretro.inseranse.Activity.ActivityHome;
import com.ralretro.inseranse.AppTestBase;
import com.ralretro.inseranse.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    private ActivityHome open(int screen) throws Exception {
        loggedIn("u1");
        ActivityHome home = launch(ActivityHome.class, new Intent(app, ActivityHome.class).putExtra("fname", app.getString(screen)));
        settle();
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Identifies the status image by the drawable resource it was created from, as recorded by
        // the Robolectric shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.status)).getDrawable()).getCreatedFromResId();
    }

    private String withdraw(ActivityHome home, String number, String amount) throws Exception {
        ((TextView) home.findViewById(R.id.et_MNo)).setText(number);
        ((TextView) home.findViewById(R.id.et_Amount)).setText(amount);
        home.findViewById(R.id.tv_Withdraw).performClick();
        // settle waits for the withdrawal request, if one was made, before the toast is read.
        settle();
        return toast();
    }

    /** Job 13: the wallet shows the balance; the tabs switch the Withdraw and History pages. */
    @Test
    public void walletShowsBalanceAndTabsSwitchPages() throws Exception {
        ActivityHome home = open(R.string.Wallet);
        // Read through the decor view because the balance sits outside the pager. The seeded
        // balance is 50.
        assertEquals("Rs50", text(home.getWindow().getDecorView(), R.id.tv_current_bal));
        ViewPager pager = home.findViewById(R.id.view_newpager);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(pager.findViewById(R.id.et_MNo));
        // Both pages are found in the pager while page 0 is current, because ViewPager keeps the
        // neighbouring page built.
        assertEquals(2, ((ListView) pager.findViewById(R.id.lv_WithdrawalH)).getCount());
        home.findViewById(R.id.history_tv).performClick();
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.paytm_tv).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /** A balance that comes after the user has left the wallet is dropped without a crash. */
    @Test
    public void balanceAfterLeavingWallet() throws Exception {
        loggedIn("u1");
        // The whole lifecycle runs inside the backend's monitor. Any backend code that also
        // synchronizes on it waits until the activity has been destroyed.
        synchronized (backend) {
            Robolectric.buildActivity(ActivityHome.class, new Intent(app, ActivityHome.class)
                    .putExtra("fname", app.getString(R.string.Wallet))).setup().pause().stop().destroy();
        }
        // until waits for the balance request to reach the backend. settle then lets the late
        // callback run, and the test passes if nothing throws.
        until(() -> backend.requests.contains("Android/getUserBalance"));
        settle();
    }

    /** Job 14: a withdrawal shows the server message, deducts the balance, clears the amount and joins the history. */
    @Test
    public void withdrawalIsSentAndListed() throws Exception {
        ActivityHome home = open(R.string.Withdrawal);
        // Withdrawing 20 from the seeded 50 leaves 30 on the backend, which the next line checks.
        assertEquals("Withdrawal request of 20 sent to Paytm", withdraw(home, "9123456780", "20"));
        assertEquals("30", backend.user("u1").balance);
        assertEquals("", text(home.getWindow().getDecorView(), R.id.et_Amount));
        ActivityHome history = open(R.string.WithdrawalH);
        ListView list = history.findViewById(R.id.lv_WithdrawalH);
        // Position 2 comes after the two seeded history rows, so the new withdrawal is listed
        // after them.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Rs 20", text(row, R.id.tv_Amount));
        assertEquals("9123456780", text(row, R.id.tv_MNo));
    }

    /** Job 14: number and amount checks send nothing; an amount over the balance is refused by the server. */
    @Test
    public void withdrawalRules() throws Exception {
        ActivityHome home = open(R.string.Withdrawal);
        // The local checks run in this order: empty number, then a five-digit number, then empty
        // amount. Each returns its resource message.
        assertEquals(app.getString(R.string.enter_mno), withdraw(home, "", "5"));
        assertEquals(app.getString(R.string.enter_mno10), withdraw(home, "98765", "5"));
        assertEquals(app.getString(R.string.enter_amount), withdraw(home, "9876543210", ""));
        // None of the three inputs above reached the backend.
        assertFalse(backend.requests.contains("Android/WalletWithdrawal"));
        // 51 exceeds the balance of 50, so the server refuses it. The amount stays in the field
        // and the balance is unchanged.
        assertEquals("Insufficient balance", withdraw(home, "9876543210", "51"));
        assertEquals("51", text(home.getWindow().getDecorView(), R.id.et_Amount));
        assertEquals("50", backend.user("u1").balance);
    }

    /** Job 15: history rows show amount, dd-MMM-yyyy date, number and status icon; no rows shows the empty text. */
    @Test
    public void historyRowsAndEmptyList() throws Exception {
        List<Store.Withdrawal> rows = backend.user("u1").withdrawals;
        // The first seeded row gets a date in epoch milliseconds, which the row must show in
        // dd-MMM-yyyy form.
        rows.get(0).date = 1700049600000L;
        Store.Withdrawal pending = new Store.Withdrawal();
        pending.mobile_no = "9123456780";
        pending.amount = "5";
        pending.date = 1700049600000L;
        pending.status = "Pending";
        // The added Pending row is listed third, after the two seeded rows.
        rows.add(pending);
        ActivityHome home = open(R.string.WithdrawalH);
        ListView list = home.findViewById(R.id.lv_WithdrawalH);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Rs 20", text(row, R.id.tv_Amount));
        assertEquals("15-Nov-2023", text(row, R.id.tv_Date));
        assertEquals("9876543210", text(row, R.id.tv_MNo));
        // Rows 0, 1 and 2 must carry the success, fail and pending icons, so each row's status
        // maps to its own drawable.
        assertEquals(R.drawable.success, icon(row));
        assertEquals(R.drawable.fail, icon(list.getAdapter().getView(1, null, list)));
        assertEquals(R.drawable.pending, icon(list.getAdapter().getView(2, null, list)));

        // Clearing the backend's list and reopening the page shows the empty text in place of the
        // list.
        rows.clear();
        home = open(R.string.WithdrawalH);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvDataNotFound).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lv_WithdrawalH).getVisibility());
    }
}
