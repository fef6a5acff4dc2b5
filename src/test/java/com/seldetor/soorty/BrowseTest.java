/*
 * End-to-end browsing tests against the stub server. They go from the signed-in main screen
 * through categories, a sub-category's product list, product details and the size popup, to theme
 * selection and SelectPhotos. Lists fill asynchronously, so rows are found by their visible text
 * and waited for before a click. Each step checks which activity was launched and with which
 * extras. The expected ids, names and prices must match what the stub server returns.
 */
package com.seldetor.soorty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.activities.ProductDetailsActivity;
import com.seldetor.soorty.activities.ProductsActivity;
import com.seldetor.soorty.activities.SelectThemeActivity;
import com.seldetor.soorty.activities.SelectThemeCategoryActivity;
import com.seldetor.soorty.activities.ViewThemeActivity;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.view.SelectPhotos;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTestBase {

    /** The row of the list that shows the text (laid out, so visible), or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; "Posters" does not
     * match "Posters 2".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The row is looked up again after the wait because views can be rebound between checks; a row
     * that never appears fails the test after 10 s.
     */
    private static View waitForRow(Activity activity, int listId, String text) {
        waitFor(text, () -> row((RecyclerView) activity.findViewById(listId), text) != null);
        return row((RecyclerView) activity.findViewById(listId), text);
    }

    private MainActivity main() {
        // The session is stored before the activity starts so MainActivity finds the user already
        // signed in.
        signedIn();
        return start(MainActivity.class, new Intent());
    }

    /** Main screen -> categories tab -> the category opened -> the sub-category's products. */
    private ProductsActivity products(String category, String subCategory) {
        MainActivity main = main();
        // Clicking the category row expands it in the same list, which is why the sub-category is
        // searched in rv_all_categories too.
        main.findViewById(R.id.navigation_categories).performClick();
        waitForRow(main, R.id.rv_all_categories, category).performClick();
        waitForRow(main, R.id.rv_all_categories, subCategory).performClick();
        return next(main, ProductsActivity.class);
    }

    /**
     * Goes through the category path, opens the named product and returns once the details screen
     * shows that product's name, since the details load asynchronously.
     */
    private ProductDetailsActivity details(String category, String subCategory, String product) {
        ProductsActivity products = products(category, subCategory);
        waitForRow(products, R.id.recycler_view_photo_print, product).performClick();
        ProductDetailsActivity details = next(products, ProductDetailsActivity.class);
        waitFor("details", () -> product.equals(((TextView) details.findViewById(R.id.tv_product_name)).getText().toString()));
        return details;
    }

    /**
     * Home shows both category and sub-category rows, and tapping one passes its id, title and
     * paging extras to the products list.
     */
    @Test
    public void homeListsCategoriesAndASubCategoryOpensItsProducts() {
        MainActivity main = main();
        View sub = waitForRow(main, R.id.rv_home_categories, "Classic Prints");
        assertNotNull(row((RecyclerView) main.findViewById(R.id.rv_home_categories), "Photo Prints"));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager_home)).getAdapter().getCount());
        sub.performClick();
        // peekNextStartedActivity leaves the intent queued, so next() can still open it below.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("11", intent.getStringExtra("subcat_id"));
        assertEquals("Classic Prints", intent.getStringExtra("title_name"));
        // For Classic Prints per_page is 1 and album_page 0; Hardcover Books in the next test has
        // album_page 20.
        assertEquals(1, intent.getIntExtra("per_page", -1));
        assertEquals(0, intent.getIntExtra("album_page", -1));
        ProductsActivity products = next(main, ProductsActivity.class);
        assertEquals("Classic Prints", ((TextView) products.findViewById(R.id.tv_titile_photo_print)).getText().toString());
        waitForRow(products, R.id.recycler_view_photo_print, "Classic Photo Print");
    }

    @Test
    public void allCategoriesOpensTheProductsOfATappedSubCategory() {
        ProductsActivity products = products("Photo Books", "Hardcover Books");
        assertEquals("21", products.getIntent().getStringExtra("subcat_id"));
        assertEquals(20, products.getIntent().getIntExtra("album_page", -1));
        waitForRow(products, R.id.recycler_view_photo_print, "Hardcover Photo Book");
    }

    @Test
    public void aSizeChosenFromThePopupGoesOnToSelectPhotos() {
        // Greeting Card has two images and two detail rows, and its popup lists two sizes.
        ProductDetailsActivity details = details("Cards & Gifts", "Greeting Cards", "Greeting Card");
        assertEquals(2, ((ViewPager) details.findViewById(R.id.view_pager_photo_details)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_product_details)).getAdapter().getItemCount());
        assertEquals("10", ((TextView) details.findViewById(R.id.tv_product_price)).getText().toString());
        details.findViewById(R.id.rl_select).performClick();
        // The size popup, with one child per size; the second child is the size priced 15.
        LinearLayout sizes = details.findViewById(R.id.ll_bottom_layout);
        assertEquals(View.VISIBLE, sizes.getVisibility());
        assertEquals(2, sizes.getChildCount());
        assertEquals("AED 15", ((TextView) sizes.getChildAt(1).findViewById(R.id.tv_item_price)).getText().toString());
        sizes.getChildAt(1).performClick();
        Intent intent = shadowOf(details).peekNextStartedActivity();
        // product_id carries "5" and the price comes from the chosen size, while product_data
        // still holds the product whose id is "102".
        assertEquals("5", intent.getStringExtra("product_id"));
        assertEquals("15", intent.getStringExtra("product_price"));
        assertEquals("102", ((Product) intent.getSerializableExtra("product_data")).getPrdct_id());
        next(details, SelectPhotos.class);
    }

    /**
     * With no sizes, tapping select shows the missing-price dialog and launches nothing.
     */
    @Test
    public void aProductWithoutSizesShowsTheDialog() {
        ProductDetailsActivity details = details("Photo Prints", "Posters", "Canvas Poster");
        details.findViewById(R.id.rl_select).performClick();
        assertEquals(details.getString(R.string.product_price_missing),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /**
     * The holder that showed Paper Poster (size A3) is rebound to position 0; its size and price
     * must be cleared, not left at the previous row's values.
     */
    @Test
    public void aRowBoundAgainForAProductWithoutSizesKeepsNoSizeOfTheLastOne() {
        ProductsActivity products = products("Photo Prints", "Posters");
        RecyclerView list = products.findViewById(R.id.recycler_view_photo_print);
        View row = waitForRow(products, R.id.recycler_view_photo_print, "Paper Poster");
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        assertEquals("A3", ((TextView) row.findViewById(R.id.tv_product_size)).getText().toString());
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(holder, 0); // Canvas Poster, no sizes
        assertEquals("Canvas Poster", ((TextView) row.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_product_size)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_product_price)).getText().toString());
    }

    /**
     * For this book the chosen size leads to theme categories, a theme and its view screen, and
     * "create it" then opens SelectPhotos with the theme and size extras.
     */
    @Test
    public void themeCategoryThemeAndCreateItLeadToSelectPhotos() {
        ProductDetailsActivity details = details("Photo Books", "Hardcover Books", "Hardcover Photo Book");
        details.findViewById(R.id.rl_select).performClick();
        ((LinearLayout) details.findViewById(R.id.ll_bottom_layout)).getChildAt(1).performClick();
        SelectThemeCategoryActivity categories = next(details, SelectThemeCategoryActivity.class);
        waitForRow(categories, R.id.rv_content_select_theme, "Wedding");
        waitForRow(categories, R.id.rv_content_select_theme, "Birthday").performClick();
        SelectThemeActivity themes = next(categories, SelectThemeActivity.class);
        waitForRow(themes, R.id.rv_content_select_theme, "Confetti");
        // The click goes to the theme name view, not the whole row.
        waitForRow(themes, R.id.rv_content_select_theme, "Balloons").findViewById(R.id.tv_theme_name_select_theme).performClick();
        ViewThemeActivity theme = next(themes, ViewThemeActivity.class);
        assertEquals(3, ((RecyclerView) theme.findViewById(R.id.rv_content_select_theme)).getAdapter().getItemCount());
        theme.findViewById(R.id.createit).performClick();
        Intent intent = shadowOf(theme).peekNextStartedActivity();
        // product_id "2" and price "150" come from the chosen size, theme_id "1" from Balloons,
        // time_price "15" and subcat_id "21" from Hardcover Books.
        assertEquals("2", intent.getStringExtra("product_id"));
        assertEquals("150", intent.getStringExtra("product_price"));
        assertEquals("1", intent.getStringExtra("theme_id"));
        assertEquals("15", intent.getStringExtra("time_price"));
        assertEquals("21", intent.getStringExtra("subcat_id"));
        next(theme, SelectPhotos.class);
    }

    @Test
    public void aFailedDetailsRequestIsReported() {
        // signedIn returns the stored preferences, so the token can be replaced after the rest of
        // the session is saved.
        signedIn().setAccessToken("expired");
        Intent intent = new Intent().putExtra("product_id", "102");
        ProductDetailsActivity details = start(ProductDetailsActivity.class, intent);
        // A rejected token yields the generic error dialog, and the same intent then meets a
        // failed connection.
        assertEquals(details.getString(R.string.something_went_wrong_try_again),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        System.setProperty("soorty.api.url", "http://localhost:1/"); // nothing listens there
        details = start(ProductDetailsActivity.class, intent);
        assertEquals(details.getString(R.string.internet_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
