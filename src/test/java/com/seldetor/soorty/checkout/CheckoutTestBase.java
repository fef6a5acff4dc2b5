package com.seldetor.soorty.checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldetor.soorty.AppTestBase;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.activities.CartActvity;
import com.seldetor.soorty.activities.CouponActivity;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.models.Datum;
import com.seldetor.soorty.models.ViewCartData;
import com.seldetor.soorty.utills.AppConstant;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Seeds the server's cart and addresses through the API and walks the app from the cart tab. */
abstract class CheckoutTestBase extends AppTestBase {

    protected ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** Adds product 103 (size 6, AED 2 a print) with the given images and print counts. */
    protected void addPrints(String images, String copies) {
        assertEquals("true", api().addToCart(AppConstant.AUTHORIZATION, server.tokenOf("1"), "1", "103", "6", "",
                images, copies, "", "").blockingFirst().getStatus());
    }

    protected void addAddress(String name) throws Exception {
        api().sendAddress(server.tokenOf("1"), "1", "00001", "Street 1", "Villa 2", "Dubai", "Dubai", name,
                "", "0501234567", "", "UAE", "Home", true).execute();
    }

    protected ViewCartData serverCart() {
        return api().getCartValue(AppConstant.AUTHORIZATION, server.tokenOf("1"), "1").blockingFirst().getData();
    }

    protected List<Datum> serverAddresses() throws Exception {
        return api().getAddressList(AppConstant.AUTHORIZATION, server.tokenOf("1"), "1").execute().body().getDatum();
    }

    /** Signs in, opens the main screen and taps its cart tab. */
    protected CartActvity openCart() {
        signedIn();
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.naviagation_cart);
        return next(main, CartActvity.class);
    }

    /** Taps the cart's proceed button and waits for the delivery screen's address list. */
    protected static void proceed(CartActvity cart) {
        cart.findViewById(R.id.rl_update_profile).performClick();
        idle();
        waitFor("address list", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Hands the finished activity's result back to the activity that started it. */
    protected static void answer(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row of the activity's list with the given id. */
    protected static View row(Activity activity, int listId, int position) {
        idle();
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the cart: opens the coupons, picks the one at the position, applies it and returns to the cart. */
    protected static CouponActivity applyCoupon(CartActvity cart, int position) {
        cart.findViewById(R.id.rl_add_coupon).performClick();
        CouponActivity coupons = next(cart, CouponActivity.class);
        waitFor("coupon list", () -> ((RecyclerView) coupons.findViewById(R.id.recyclerview_coupon)).getAdapter() != null);
        row(coupons, R.id.recyclerview_coupon, position).performClick();
        coupons.findViewById(R.id.rl_apply_coupon).performClick();
        if (coupons.isFinishing()) {
            answer(cart, coupons);
        }
        return coupons;
    }

    /** From the delivery screen: proceeds to payment, taps pay and confirms. */
    protected static void pay(CartActvity cart) {
        cart.findViewById(R.id.tv_proceed_to_pay).performClick();
        idle();
        cart.findViewById(R.id.tv_proceed_pay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
