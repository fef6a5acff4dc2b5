/*
 * Drives the My orders and Settings screens reached from the profile tab. placeOrder builds an
 * order through the app's own REST interface in the order a checkout needs: cart item, then
 * address, then the order placed against that address's id. NotificationTabsTest reuses it. The
 * order tests read the list row and the details fragment. The settings tests toggle notifications
 * and walk the change-password form through its client-side checks, a server refusal and a
 * success, then confirm the new password by signing in through the API.
 */
package com.seldetor.soorty.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.seldetor.soorty.AppTestBase;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.activities.MyOrdersActivity;
import com.seldetor.soorty.activities.SettingsActivity;
import com.seldetor.soorty.fragments.ChangePasswordFrament;
import com.seldetor.soorty.fragments.SettingsFrgment;
import com.seldetor.soorty.myorders.view.MyOrdersFragment;
import com.seldetor.soorty.myorders.view.OrderDetailsFragment;
import com.seldetor.soorty.stubserver.StubServer;
import com.seldetor.soorty.utills.AppConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders and Settings, each opened from the profile tab. */
public class OrdersAndSettingsTest extends AppTestBase {

    private static final String AUTH = AppConstant.AUTHORIZATION;

    /** Places an order for two prints of seed product 103 (size 6) as the checkout would. */
    static void placeOrder(StubServer server) throws Exception {
        // The token for user "1" comes from the stub server, so the calls below act as that user
        // without going through any screen.
        String token = server.tokenOf("1");
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // blockingFirst waits for the first Rx emission, so the cart holds the item before the
        // order below is placed.
        api.addToCart(AUTH, token, "1", "103", "6", "", server.baseUrl() + "images/a.png", "2", "{}", "").blockingFirst();
        // execute runs the Retrofit call synchronously; its response is not checked here, but the
        // address list read next relies on the address having been stored.
        api.sendAddress(token, "1", "00000", "Villa 7", "Street 2", "Dubai", "Dubai", "Test User", "Near the mall",
                "0501234567", "", "UAE", "Home", true).execute();
        // Takes the first address in the list, and the order is placed against its id.
        String addressId = api.getAddressList(AUTH, token, "1").execute().body().getDatum().get(0).getId();
        // This is the order the other tests later see as number 1001.
        assertEquals("true", api.orderPlace(token, "1", "44", 0, "", addressId, 0, "1").blockingFirst().getStatus());
    }

    /**
     * Starts a fresh main screen on the profile tab, taps the given entry and returns the activity
     * of the given type that next yields for that tap.
     */
    private static <T extends Activity> T openFromProfile(int entry, Class<T> type) {
        MainActivity main = ProfileScreensTest.openProfile();
        main.findViewById(entry).performClick();
        return next(main, type);
    }

    /**
     * Idling the main looper after the click lets fragment transactions and posted callbacks
     * finish before the caller reads views.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myOrdersListsTheOrderAndOpensItsDetails() throws Exception {
        signedIn();
        placeOrder(server);
        MyOrdersActivity orders = openFromProfile(R.id.tv_my_orders, MyOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_my_orders);
        // Exactly one row is expected, for the single order placed above.
        waitFor("the order list", () -> list.getChildCount() == 1);
        String row = ProfileScreensTest.texts(list);
        assertTrue(row, row.contains("Order No : 1001\nClassic Photo Print\n"));
        assertTrue(row, row.contains("Order Placed"));
        // The row's date text is kept so the details history can be checked to show the same
        // string for the placed step.
        String placedAt = ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_date)).getText().toString();

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderDetailsFragment);
        assertEquals("Order No # 1001", text(orders, R.id.tv_order_no));
        // The details show the total as AED 14.7, while the notification for the same order reads
        // AED 14.70.
        assertEquals("AED 14.7", text(orders, R.id.tv_total_cart));
        assertEquals("Test User", text(orders, R.id.tv_name));
        String history = ProfileScreensTest.texts(orders.findViewById(R.id.ll_layout));
        assertTrue(history, history.startsWith("Order Placed\n" + placedAt + "\n"));
        assertTrue(history, history.contains("Order Assigned\n"));
        String items = ProfileScreensTest.texts(orders.findViewById(R.id.recycler_view));
        assertTrue(items, items.contains("Classic Photo Print\n"));

        // The back control returns from the details to the list fragment inside the same activity.
        tap(orders, R.id.rl_back);
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyOrdersFragment);
    }

    @Test
    public void orderDetailsShowEachItemsOwnPriceOptionsAndInputs() throws Exception {
        signedIn();
        // A greeting card, product 102 size 4, with a paper type option and a name-on-card input
        // is put in the cart first. The order therefore holds two items, and the card sits at
        // adapter position 0.
        ApiClient.getClient().create(ApiInterface.class).addToCart(AUTH, server.tokenOf("1"), "1", "102", "4", "",
                server.baseUrl() + "images/b.png", "1", "{\"paper_type\":\"2\"}",
                "[{\"attr_key\":\"name_on_card\",\"attr_value\":\"Sara\"}]").blockingFirst();
        placeOrder(server); // orders the card above and two prints
        MyOrdersActivity orders = openFromProfile(R.id.tv_my_orders, MyOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_my_orders);
        waitFor("the order list", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = orders.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder card = items.findViewHolderForAdapterPosition(0);
        // Expected text of the card row, built only from the card's own price, options and input.
        String shown = "Greeting Card\nAED10\nPhotos\nQty 1\nPaper Type\nGlossy\nName on card\nSara\nQuantity 1\nAED 12.0\n";
        assertEquals(shown, ProfileScreensTest.texts(card.itemView));
        // Bound again, and then to the prints, the row shows just what each item has.
        ((RecyclerView.Adapter) items.getAdapter()).onBindViewHolder(card, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ProfileScreensTest.texts(card.itemView));
        ((RecyclerView.Adapter) items.getAdapter()).onBindViewHolder(card, 1);
        // Rebinding the card's holder to position 1 must give exactly the text of the holder
        // already at position 1, so nothing of the card's options or input may remain in the print
        // row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProfileScreensTest.texts(items.findViewHolderForAdapterPosition(1).itemView),
                ProfileScreensTest.texts(card.itemView));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationSwitchTurnsNotificationsOffAndOn() {
        // signedIn returns the preferences it used, so the stored notification status can be
        // polled.
        MyAppPref pref = signedIn();
        SettingsActivity settings = openFromProfile(R.id.tv_settings, SettingsActivity.class);
        Switch toggle = settings.findViewById(R.id.btn_switch_settings);
        // The switch starts on. Each click below is confirmed by the stored status, "2" for off
        // and "1" for on, before the toast and the checked state are read.
        assertTrue(toggle.isChecked());

        toggle.performClick();
        waitFor("turning off", () -> "2".equals(pref.getNotificationStatus()));
        assertEquals("Notifications turned off", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());

        toggle.performClick();
        waitFor("turning on", () -> "1".equals(pref.getNotificationStatus()));
        assertEquals("Notifications turned on", ShadowToast.getTextOfLatestToast());
        assertTrue(toggle.isChecked());
    }

    @Test
    public void changePasswordChecksTheFieldsThenChangesIt() {
        signedIn();
        SettingsActivity settings = openFromProfile(R.id.tv_settings, SettingsActivity.class);
        tap(settings, R.id.tv_change_password_settings);
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChangePasswordFrament);

        // An empty field is reported before the length check, since both would apply to this case.
        assertEquals("Field will not be empty ", submit(settings, "secret1", "", ""));
        assertEquals("Please type at least 4 character..", submit(settings, "secret1", "abc", "abc"));
        assertEquals("New and Confirm Password Not Match..", submit(settings, "secret1", "abcd", "abce"));
        // A wrong current password is refused and the server's reason is shown.
        assertEquals("The current password is wrong", submit(settings, "wrong1", "abcd", "abcd"));
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChangePasswordFrament);
        // The return value is ignored: success is shown as a dialog, not a toast, and the dialog
        // appears only after the server answers, hence the wait.
        submit(settings, "secret1", "abcd", "abcd");
        waitFor("the confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Password Changed Successfully", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFrgment);

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Signing in directly through the API shows that the server now accepts the new password
        // and refuses the old one.
        assertEquals("true", api.signIn(AUTH, "test@soorty.com", "abcd").blockingFirst().getStatus());
        assertEquals("false", api.signIn(AUTH, "test@soorty.com", "secret1").blockingFirst().getStatus());
    }

    /**
     * Fills the current, new and retyped fields, taps update and returns the latest toast; if the
     * tap shows no toast, the text is that of an earlier one.
     */
    private static String submit(Activity a, String current, String newPass, String retype) {
        ((EditText) a.findViewById(R.id.et_current_pass)).setText(current);
        ((EditText) a.findViewById(R.id.et_new_pass)).setText(newPass);
        ((EditText) a.findViewById(R.id.et_retype_pass)).setText(retype);
        tap(a, R.id.rl_update_pass_btn);
        return ShadowToast.getTextOfLatestToast();
    }
}
