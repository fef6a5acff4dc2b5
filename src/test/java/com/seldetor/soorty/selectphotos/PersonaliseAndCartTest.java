/*
 * Walks a product from the review screen through personalisation and print options into the cart.
 * personalise prepares one device photo set to two prints and opens the input fields, which type
 * fills row by row. The options screen's price is read as choices change. addToCart taps Add to
 * cart, checks that the cart screen starts, and returns the cart the stub server now holds. The
 * last test sets a theme product's extras first, and that product skips the input fields.
 */
package com.seldetor.soorty.selectphotos;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.activities.CartActvity;
import com.seldetor.soorty.activities.Selected_Photos_Lists;
import com.seldetor.soorty.fragments.UserInputFragment;
import com.seldetor.soorty.models.PaperProperty;
import com.seldetor.soorty.models.ViewCart;
import com.seldetor.soorty.selectedphotosconfig.view.SelectedPhotosConfigurations;
import com.seldetor.soorty.utills.AppConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: personalisation fields, then print options, the price and add to cart. */
public class PersonaliseAndCartTest extends PhotosTestBase {

    /**
     * The current test's review screen, kept so that activities started after the personalisation
     * step can be read from it.
     */
    private Selected_Photos_Lists lists;

    /** One device photo with two prints, reviewed, then Next to the personalisation fields. */
    private View personalise() throws Exception {
        devicePhoto("a.png", 40, 30);
        lists = reviewDevicePhotos(1);
        RecyclerView photos = lists.findViewById(R.id.recycler_view_select_images);
        // One tap on plus raises the photo's prints from 1 to 2, which later shows as image_count
        // "2" and doubles the price.
        row(photos, 0).findViewById(R.id.tv_plus).performClick();
        lists.findViewById(R.id.iv_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(lists, UserInputFragment.class).getView();
    }

    private static void type(View screen, String... values) {
        RecyclerView fields = screen.findViewById(R.id.recycler_view);
        // Value i goes into the input of row i, so the values follow the field order.
        for (int i = 0; i < values.length; i++) {
            ((EditText) row(fields, i).findViewById(R.id.et_input)).setText(values[i]);
        }
    }

    @Test
    public void personalisationValuesGoOnAndAnEmptyFieldIsNamed() throws Exception {
        View screen = personalise();
        RecyclerView fields = screen.findViewById(R.id.recycler_view);
        assertEquals(2, fields.getAdapter().getItemCount());
        assertEquals("Name on card", ((EditText) row(fields, 0).findViewById(R.id.et_input)).getHint().toString());
        type(screen, "Anna", "");
        screen.findViewById(R.id.iv_next_button).performClick();
        assertEquals("cant empty message", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lists).getNextStartedActivity());

        type(screen, "Anna", "Happy birthday");
        screen.findViewById(R.id.iv_next_button).performClick();
        Intent started = shadowOf(lists).getNextStartedActivity();
        assertEquals(SelectedPhotosConfigurations.class.getName(), started.getComponent().getClassName());
        // Input values are sent on as a JSON array of attr_key and attr_value pairs in field
        // order.
        assertEquals("[{\"attr_key\":\"name_on_card\",\"attr_value\":\"Anna\"},"
                + "{\"attr_key\":\"message\",\"attr_value\":\"Happy birthday\"}]", started.getStringExtra("input_field_data"));
        assertEquals("2", started.getStringExtra("image_count"));
        assertEquals("5", started.getStringExtra("product_id"));
    }

    @Test
    public void optionsChangeThePriceAndAddToCartPutsTheRowInTheCart() throws Exception {
        View screen = personalise();
        type(screen, "Anna", "Happy birthday");
        screen.findViewById(R.id.iv_next_button).performClick();
        SelectedPhotosConfigurations config = next(lists, SelectedPhotosConfigurations.class);
        TextView price = config.findViewById(R.id.tv_price);
        RecyclerView options = config.findViewById(R.id.recycler_view);
        // Size A5 at 15, Matte and no finish at 0, two prints.
        row(options, 0);
        // 15 for A5 plus 0 for Matte and no finish, times two prints, gives 30.00.
        assertEquals("AED 30.00", price.getText().toString());

        row((RecyclerView) row(options, 0).findViewById(R.id.bodyRecyclerView), 2).performClick();  // Linen, 4
        row((RecyclerView) row(options, 1).findViewById(R.id.bodyRecyclerView), 1).performClick();  // Gold Foil, 5
        row(options, 0);
        // (15 + 4 + 5) x 2 = 48, since Linen and Gold Foil each add their price per print.
        assertEquals("AED 48.00", price.getText().toString());

        List<ViewCart> cart = addToCart(config);
        assertEquals(1, cart.size());
        ViewCart item = cart.get(0);
        assertEquals("102", item.getPrdctId());
        assertEquals("5", item.getProductSizePrice().getSize_price_id());
        assertEquals(48.0, item.getTotal(), 0.001);
        // A TreeSet sorts the option names, so the check does not depend on the order in which the
        // server returns them.
        Set<String> chosen = new TreeSet<>();
        for (PaperProperty option : item.getPaperProperty()) {
            chosen.add(option.getPropertyDetails().getName());
        }
        assertEquals("[Gold Foil, Linen]", chosen.toString());
        assertEquals("2", item.getCartImages().get(0).getPrintCopy());
        // Index 1 is the second input, the message typed on the personalisation screen.
        assertEquals("Happy birthday", item.getInputField().get(1).getInput_value());
    }

    @Test
    public void themeProductGoesStraightToOptionsAndPaysForTheTheme() throws Exception {
        // ViewThemeActivity's "create it" extras: size 1 of the photo book at 120, theme 2 at 20.
        extras = productExtras("101", "1", "120").putExtra("theme_id", "2").putExtra("time_price", "20")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extras are assigned before any screen opens; with no plus tap, the expected price is
        // 120 for the size plus 20 for the theme.
        devicePhoto("a.png", 40, 30);
        lists = reviewDevicePhotos(1);
        // For this product, Next goes from review straight to the options screen, with no
        // personalisation fields in between.
        lists.findViewById(R.id.iv_next_button).performClick();
        SelectedPhotosConfigurations config = next(lists, SelectedPhotosConfigurations.class);
        assertEquals("AED 140.00", ((TextView) config.findViewById(R.id.tv_price)).getText().toString());
        List<ViewCart> cart = addToCart(config);
        assertEquals("101", cart.get(0).getPrdctId());
        assertEquals(140.0, cart.get(0).getTotal(), 0.001);
    }

    /** Taps "Add to cart", expects the cart screen, and returns the server's cart. */
    private List<ViewCart> addToCart(SelectedPhotosConfigurations config) {
        config.findViewById(R.id.rl_add_to_cart).performClick();
        // peekNextStartedActivity leaves the intent in place for the following get call, which
        // consumes it.
        waitFor("the cart screen", () -> shadowOf(config).peekNextStartedActivity() != null);
        assertEquals(CartActvity.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
        // The cart is read from the server for user "1" rather than from the cart screen, which
        // the test never actually starts.
        return ApiClient.getClient().create(ApiInterface.class)
                .getCartValue(AppConstant.AUTHORIZATION, server.tokenOf("1"), "1").blockingFirst().getData().getCart();
    }
}
