/*
 * Exercises the cart screen against carts seeded through the API, reading totals from the screen's
 * text views. It covers quantity taps and removals, the adapter's per-tap totals, and rebinding
 * rows with and without options. It also covers applying, cancelling and refusing coupons,
 * dropping a coupon when the cart changes, a coupon reply with no list, and leaving the cart while
 * a request is still out.
 */
package com.seldetor.soorty.checkout;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldetor.soorty.R;
import com.seldetor.soorty.activities.CartActvity;
import com.seldetor.soorty.activities.CouponActivity;
import com.seldetor.soorty.adapters.CartAdapter;
import com.seldetor.soorty.profile.ProfileScreensTest;
import com.seldetor.soorty.utills.AppConstant;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart rows, quantities, removal, totals and coupons (server: shipping 10, VAT 5%). */
public class CartTest extends CheckoutTestBase {

    @Test
    public void quantityAndRemoveChangeTheTotals() {
        addPrints("http://h/a.png,http://h/b.png", "1,2"); // 3 prints × AED 2
        addPrints("http://h/c.png", "2");                   // 2 prints × AED 2
        CartActvity cart = openCart();
        // Subtotal is 5 prints × AED 2 = 10, and the total is (10 + 10 shipping) × 1.05 = 21.
        assertEquals("AED 10.0", text(cart, R.id.tv_sub_total));
        assertEquals("10.0", text(cart, R.id.tv_shipping_price));
        assertEquals("(5.0% VAT)", text(cart, R.id.tv_vat));
        assertEquals("AED 21.0", text(cart, R.id.tv_total_cart));

        // Plus on row 0 raises its quantity to 2, so 3 prints × 2 × AED 2 = 12. Adding row 1's 4
        // gives a subtotal of 16 and a total of (16 + 10) × 1.05 = 27.3.
        row(cart, R.id.recycler_view, 0).findViewById(R.id.iv_add_pics).performClick();
        // The row id and the new quantity reach the server in their own fields.
        assertEquals("2", serverCart().getCart().get(0).getQuantity());
        assertEquals("1", serverCart().getCart().get(1).getQuantity());
        assertEquals("AED 16.0", text(cart, R.id.tv_sub_total));
        assertEquals("AED 27.3", text(cart, R.id.tv_total_cart));

        // Removing row 1 leaves a subtotal of 12, so the total is (12 + 10) × 1.05 = 23.1.
        row(cart, R.id.recycler_view, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, serverCart().getCart().size());
        assertEquals("AED 23.1", text(cart, R.id.tv_total_cart));

        // Removing the last row swaps the list for the empty-cart view and hides the bottom totals
        // bar.
        row(cart, R.id.recycler_view, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_cart_empty).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse("the removed row stays in view", cart.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void eachQuantityTapScalesTheTotalOfTheTapBefore() {
        addPrints("http://h/a.png", "5"); // AED 10
        CartActvity cart = openCart();
        // The totals the row reports, without the reload that follows each tap on the screen.
        List<Double> totals = new ArrayList<>();
        ((CartAdapter) ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter())
                .setOnItemClickListenerQuantity((quantity, id, total) -> totals.add(total));
        View row = row(cart, R.id.recycler_view, 0);
        // Each reported total is the previous one divided by the old quantity and multiplied by
        // the new one. So 10 becomes 20 at quantity 2, then 20 / 2 × 3 = 30, then 30 / 3 × 2 = 20.
        row.findViewById(R.id.iv_add_pics).performClick();
        row.findViewById(R.id.iv_add_pics).performClick();
        row.findViewById(R.id.iv_dec_pics).performClick();
        assertEquals(Arrays.asList(20.0, 30.0, 20.0), totals);
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnOptionsAndInputs() {
        // Seeds product 102 with a paper-type option and one input field, which its row shows as
        // label and value lines.
        assertEquals("true", api().addToCart(AppConstant.AUTHORIZATION, server.tokenOf("1"), "1", "102", "4", "",
                "http://h/a.png", "1", "{\"paper_type\":\"2\"}", "[{\"attr_key\":\"name_on_card\",\"attr_value\":\"Sara\"}]")
                .blockingFirst().getStatus());
        addPrints("http://h/b.png", "1");
        CartActvity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder card = list.getChildViewHolder(row(cart, R.id.recycler_view, 0));
        assertEquals("Paper Type\nGlossy\n", ProfileScreensTest.texts(card.itemView.findViewById(R.id.ll_items_details)));
        assertEquals("Name on card\nSara\n", ProfileScreensTest.texts(card.itemView.findViewById(R.id.ll_items_input_fields)));
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(card, 0);
        assertEquals("Paper Type\nGlossy\n", ProfileScreensTest.texts(card.itemView.findViewById(R.id.ll_items_details)));
        assertEquals("Name on card\nSara\n", ProfileScreensTest.texts(card.itemView.findViewById(R.id.ll_items_input_fields)));
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(card, 1); // the prints, with neither
        assertEquals("", ProfileScreensTest.texts(card.itemView.findViewById(R.id.ll_items_details)));
        assertEquals("", ProfileScreensTest.texts(card.itemView.findViewById(R.id.ll_items_input_fields)));
    }

    @Test
    public void couponLowersTheTotalAndCancelRestoresIt() {
        addPrints("http://h/a.png", "5");
        CartActvity cart = openCart();
        // The total becomes (10 − 1 + 10) × 1.05 = 19.95.
        applyCoupon(cart, 1); // SAVE10: 10% of the subtotal 10
        assertEquals("Coupon Applied: Save 10%", text(cart, R.id.tv_add_coupon));
        assertEquals("1.0", text(cart, R.id.tv_discount));
        assertEquals("AED 19.95", text(cart, R.id.tv_total_cart));

        // Cancel resets the label and the discount and recomputes (10 + 10) × 1.05 = 21.
        cart.findViewById(R.id.iv_cancel_coupon).performClick();
        assertEquals("Add Coupon", text(cart, R.id.tv_add_coupon));
        assertEquals("0.0", text(cart, R.id.tv_discount));
        assertEquals("AED 21.0", text(cart, R.id.tv_total_cart));
    }

    @Test
    public void couponBelowItsMinimumIsRefused() {
        addPrints("http://h/a.png", "5");
        CartActvity cart = openCart();
        CouponActivity coupons = applyCoupon(cart, 0); // FLAT20 needs AED 50
        // The refusal shows in a dialog. Its OK button closes the coupon screen without a result
        // intent, so handing that screen back leaves the cart as it was.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This coupon needs a minimum order of AED 50", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(coupons.isFinishing());
        assertNull(shadowOf(coupons).getResultIntent());
        answer(cart, coupons);
        assertEquals("Add Coupon", text(cart, R.id.tv_add_coupon));
        assertEquals("AED 21.0", text(cart, R.id.tv_total_cart));
    }

    @Test
    public void changingTheCartDropsTheCouponSoNoStaleDiscountGoesOn() {
        addPrints("http://h/a.png", "5");
        CartActvity cart = openCart();
        applyCoupon(cart, 1);
        // The quantity tap doubles the subtotal to 20 and removes the coupon, giving (20 + 10) ×
        // 1.05 = 31.5. The delivery screen then carries that same total.
        row(cart, R.id.recycler_view, 0).findViewById(R.id.iv_add_pics).performClick();
        assertEquals("Add Coupon", text(cart, R.id.tv_add_coupon));
        assertEquals("0.0", text(cart, R.id.tv_discount));
        assertEquals("AED 31.5", text(cart, R.id.tv_total_cart));
        proceed(cart);
        assertEquals("AED 31.5", text(cart, R.id.tv_total));
    }

    @Test
    public void aCouponReplyWithoutAListShowsNoCoupons() throws Exception {
        // A separate local server on a free loopback port answers every path with a status and a
        // message but no data.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            byte[] body = "{\"status\":\"true\",\"message\":\"No coupons\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        try {
            // The API URL property is pointed at this server before the coupon screen starts and
            // sends its request.
            System.setProperty("soorty.api.url", "http://localhost:" + other.getAddress().getPort() + "/");
            CouponActivity coupons = start(CouponActivity.class, new Intent().putExtra("product_price", 10.0));
            // The empty-state message shows while the progress bar and the apply button stay
            // hidden.
            waitFor("no coupons", () -> coupons.findViewById(R.id.tv_noCoupon_msg).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, coupons.findViewById(R.id.progressBar).getVisibility());
            assertEquals(View.GONE, coupons.findViewById(R.id.rl_apply_coupon).getVisibility());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            other.stop(0);
        }
    }

    @Test
    public void leavingTheCartWhileItsRequestIsOutDoesNotCrash() {
        addPrints("http://h/a.png", "5");
        signedIn();
        // Built directly so the test holds the controller and can take the activity through pause,
        // stop and destroy.
        ActivityController<CartActvity> cart = Robolectric.buildActivity(CartActvity.class).setup();
        // From here the answers come through the main looper, as on a device; an error there would end the app.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The quantity tap sends a request whose reply is still out when the activity is
        // destroyed. The idle call then runs that reply on the main looper after the activity is
        // gone.
        row(cart.get(), R.id.recycler_view, 0).findViewById(R.id.iv_add_pics).performClick();
        cart.pause().stop().destroy();
        idle();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
