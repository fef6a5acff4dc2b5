/*
 * Takes a seeded cart with a stored address through the delivery and payment screens to the
 * payment SDK's web view. TelrPaid decides whether that payment counts as paid. The tests check
 * the failed screen with the cart left intact, the placed order with its discount and default
 * address, including across a recreated success screen, and the error shown when the server
 * refuses the order. Orders are read back from the test server.
 */
package com.seldetor.soorty.checkout;

import android.view.View;

import com.seldetor.soorty.R;
import com.seldetor.soorty.activities.CartActvity;
import com.seldetor.soorty.activities.FailedTransationActivity;
import com.seldetor.soorty.activities.SuccessTransationActivity;
import com.seldetor.soorty.models.OrderDatum;
import com.seldetor.soorty.utills.AppConstant;
import com.telr.mobile.sdk.activty.TelrPaid;
import com.telr.mobile.sdk.activty.WebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying through the Telr stand-in: unpaid ends on the failed screen, paid places the order. */
public class PaymentTest extends CheckoutTestBase {

    @After
    public void unpaid() {
        // Reset after every test so one test's paid flag does not carry into the next.
        TelrPaid.set(false);
    }

    @Test
    public void unpaidPaymentEndsOnTheFailedScreen() throws Exception {
        addPrints("http://h/a.png", "5");
        addAddress("Asha");
        CartActvity cart = openCart();
        proceed(cart);
        assertEquals("Asha", text(cart, R.id.tv_name));
        pay(cart);
        // Paying opens the SDK's web view, which in turn opens the failed screen.
        FailedTransationActivity failed = next(next(cart, WebviewActivity.class), FailedTransationActivity.class);
        assertEquals("Payment failed", text(failed, R.id.tv_payment_failed));
        failed.findViewById(R.id.btn_back_to_cart).performClick();
        CartActvity again = next(failed, CartActvity.class);
        assertEquals("AED 21.0", text(again, R.id.tv_total_cart));
        // The unpaid attempt leaves the cart's one item on the server and places no order.
        assertEquals(1, serverCart().getCart().size());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void paidPaymentPlacesTheOrder() throws Exception {
        TelrPaid.set(true);
        addPrints("http://h/a.png", "5");
        addAddress("Asha");
        addAddress("Ben"); // the default
        CartActvity cart = openCart();
        applyCoupon(cart, 1); // SAVE10
        proceed(cart);
        // The coupon on a subtotal of 10 gives (10 − 1 + 10) × 1.05 = 19.95 on the delivery
        // screen.
        assertEquals("AED 19.95", text(cart, R.id.tv_total));
        pay(cart);
        assertEquals("19.95", text(cart, R.id.tv_total_amount));
        // The success screen is built from the intent the web view started, giving a controller
        // that can recreate it.
        ActivityController<SuccessTransationActivity> success = Robolectric.buildActivity(SuccessTransationActivity.class,
                shadowOf(next(cart, WebviewActivity.class)).getNextStartedActivity()).setup();
        assertEquals(View.VISIBLE, success.get().findViewById(R.id.tv_order_place).getVisibility());
        // Turning the screen sends the order no second time and still shows it placed.
        success.recreate();
        assertEquals(View.VISIBLE, success.get().findViewById(R.id.tv_order_place).getVisibility());
        // The order empties the server cart and records the discounted total, the discount of 1
        // and the default address.
        assertTrue(serverCart().getCart().isEmpty());
        List<OrderDatum> orders = orders();
        assertEquals(1, orders.size());
        assertEquals(19.95, orders.get(0).getGrandTotal(), 0.001);
        assertEquals(1.0, orders.get(0).getDiscountPrice(), 0.001);
        assertEquals("Ben", orders.get(0).getShippingAddress().getName());
    }

    @Test
    public void anOrderTheServerRefusesSaysSo() throws Exception {
        TelrPaid.set(true);
        addPrints("http://h/a.png", "5");
        addAddress("Asha");
        CartActvity cart = openCart();
        proceed(cart);
        pay(cart);
        WebviewActivity telr = next(cart, WebviewActivity.class);
        // The stored token is replaced after payment but before the success screen sends the
        // order.
        signedIn().setAccessToken("expired"); // the server answers 401
        SuccessTransationActivity success = next(telr, SuccessTransationActivity.class);
        assertEquals("Something went wrong, please try again.", ShadowToast.getTextOfLatestToast());
        // The progress bar is hidden again, and the server holds no order.
        assertEquals(View.GONE, success.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(orders().isEmpty());
    }

    private List<OrderDatum> orders() {
        return api().getOrderList(AppConstant.AUTHORIZATION, server.tokenOf("1"), "1").blockingFirst().getData();
    }
}
