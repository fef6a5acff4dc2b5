/*
 * Walks the delivery-address screens from the cart: adding an address, adding a second one from
 * the address list, editing the first, switching the default and filling the form from a faked
 * location. Saves go to the test server. Each finished form or list is handed back to its caller
 * with answer, so the cart or list reloads and is then polled for the change. The geocoder shadow
 * returns one fixed list for any coordinates.
 */
package com.seldetor.soorty.checkout;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.activities.CartActvity;
import com.seldetor.soorty.activities.ShippingAddressListActivity;
import com.seldetor.soorty.addnewaddress.view.AddNewAddressActivity;
import com.seldetor.soorty.models.Datum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: add, edit, make default, and auto-fill from the current location. */
@Config(shadows = AddressTest.OneGeocoder.class)
public class AddressTest extends CheckoutTestBase {

    /** Every Geocoder answers with the same addresses (GPSTracker makes a new Geocoder for each lookup). */
    @Implements(Geocoder.class)
    public static class OneGeocoder {
        /**
         * Static, so every Geocoder instance and every test share it; a test fills it before the
         * lookup runs.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }

    /** Spinner selections then reach the listener on layout with the row's view, as on a device. */
    @Before
    public void realSpinnerSelection() {
        // Set before any activity starts, so the city spinner's selection reaches its listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // Cleared after each test so tests elsewhere keep Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void addEditAndMakeDefault() throws Exception {
        addPrints("http://h/a.png", "1");
        CartActvity cart = openCart();
        proceed(cart);
        cart.findViewById(R.id.add_address).performClick();
        AddNewAddressActivity form = next(cart, AddNewAddressActivity.class);
        // City position 5 shows on the card as the locality Sharjah, while the typed state shows
        // unchanged.
        save(form, "Asha", 5, "Sharjah Emirate");
        answer(cart, form);
        // The card reloads after the result is handed back, so the name is polled rather than read
        // at once.
        waitFor("delivery card", () -> text(cart, R.id.tv_name).equals("Asha"));
        assertEquals("Sharjah", text(cart, R.id.tv_address_locality));
        assertEquals("Sharjah Emirate", text(cart, R.id.tv_address_state));

        cart.findViewById(R.id.change_or_address).performClick();
        ShippingAddressListActivity list = next(cart, ShippingAddressListActivity.class);
        list.findViewById(R.id.tv_add_new_address).performClick();
        AddNewAddressActivity second = next(list, AddNewAddressActivity.class);
        save(second, "Ben", 2, "Dubai");
        answer(list, second);
        // Two rows confirm that the second save reached the server and that the list reloaded.
        waitFor("two addresses", () -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);

        // Row 0 is the first address added.
        row(list, R.id.recycler_view, 0).findViewById(R.id.tv_edit).performClick();
        AddNewAddressActivity edit = next(list, AddNewAddressActivity.class);
        assertEquals("Edit Address", text(edit, R.id.tv_title_tnc));
        assertEquals("Asha", text(edit, R.id.tv_name));
        ((EditText) edit.findViewById(R.id.et_phone_no)).setText("0509999999");
        edit.findViewById(R.id.rb_office).performClick();
        edit.findViewById(R.id.rl_save_btn).performClick();
        // The first settle lets the edit's request complete before the result reaches the list.
        // The second settle lets the list's reload land before its rows are read.
        waitFor("edit saved", edit::isFinishing);
        settle();
        answer(list, edit);
        settle();
        // Saving an edit makes that address the default; Ben is then made the default again.
        View ben = row(list, R.id.recycler_view, 1);
        assertEquals(View.VISIBLE, ben.findViewById(R.id.tv_make_default).getVisibility());
        ben.findViewById(R.id.tv_make_default).performClick();
        settle();
        assertEquals(View.VISIBLE, row(list, R.id.recycler_view, 1).findViewById(R.id.tv_default).getVisibility());

        list.findViewById(R.id.btnBack).performClick();
        answer(cart, list);
        waitFor("default on the delivery card", () -> text(cart, R.id.tv_name).equals("Ben"));
        // Server index 0 is the first address. The expected string traces the edit: the new phone
        // number, the Office type, the city from spinner position 5, the typed state, and default
        // flag 0 because the other address was made default again.
        Datum asha = serverAddresses().get(0);
        assertEquals("0509999999 Office Sharjah Sharjah Emirate 0",
                asha.getPrimary_contact() + " " + asha.getAddress_type() + " " + asha.getCity() + " " + asha.getState()
                        + " " + asha.getDefault_add());
    }

    @Test
    public void autoFillFromTheCurrentLocation() {
        addPrints("http://h/a.png", "1");
        CartActvity cart = openCart();
        proceed(cart);
        cart.findViewById(R.id.add_address).performClick();
        AddNewAddressActivity form = next(cart, AddNewAddressActivity.class);
        // A fresh GPS fix is set as the last known location with the provider enabled. The
        // geocoder shadow maps any coordinates to the single address added below.
        ShadowLocationManager locations = shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.33);
        here.setLongitude(55.39);
        here.setTime(System.currentTimeMillis());
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.ENGLISH);
        address.setLocality("Al Majaz");
        address.setPostalCode("61111");
        address.setAdminArea("Sharjah");
        address.setCountryName("United Arab Emirates");
        OneGeocoder.found.add(address);

        form.findViewById(R.id.tv_tap_auto_fill).performClick();
        // Tapping auto-fill asks for permissions. They are granted on the application shadow so
        // later permission checks pass, and the result is then delivered by hand because the
        // shadow does not call it back.
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        shadowOf(form.getApplication()).grantPermissions(asked.requestedPermissions);
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Each geocoded part lands in its own input: locality, postal code, admin area as state
        // and country name.
        assertEquals("Al Majaz", text(form, R.id.et_address_locality1));
        assertEquals("61111", text(form, R.id.et_pincode));
        assertEquals("Sharjah", text(form, R.id.edt_state));
        assertEquals("United Arab Emirates", text(form, R.id.et_country));
    }

    /** Fills the form (the city by its place in the spinner), picks Home and saves. */
    private static void save(AddNewAddressActivity form, String name, int city, String state) {
        ((EditText) form.findViewById(R.id.tv_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone_no)).setText("0501112233");
        ((EditText) form.findViewById(R.id.et_pincode)).setText("00002");
        ((EditText) form.findViewById(R.id.et_address_locality1)).setText("Corniche Road");
        ((EditText) form.findViewById(R.id.et_address_house2)).setText("Flat 4");
        ((EditText) form.findViewById(R.id.edt_state)).setText(state);
        ((EditText) form.findViewById(R.id.et_country)).setText("UAE");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(city);
        // Lets the spinner's selection reach its listener before the save reads the city.
        idle();
        form.findViewById(R.id.rb_home).performClick();
        form.findViewById(R.id.rl_save_btn).performClick();
        // Callers rely on the form having finished, so this polls until it has.
        waitFor("address saved", form::isFinishing);
    }

    /** Waits until no request is in flight and every reply has been handled. */
    private static void settle() {
        // The client's call factory is cast to its OkHttpClient, whose dispatcher counts calls in
        // flight. A count of zero means every request has replied, and idle then runs the reply
        // handlers posted to the main looper.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        waitFor("replies", () -> client.dispatcher().runningCallsCount() == 0);
        idle();
    }
}
