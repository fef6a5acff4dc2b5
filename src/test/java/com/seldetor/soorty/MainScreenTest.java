/*
 * Tests MainActivity's bottom navigation: the fragment each item puts in the content container,
 * the cart item that opens a separate activity, and back that returns to home before it finishes.
 * Also tests the count badges, which are read from the navigation item's view tree and cleared
 * when notifications are opened. The cart is seeded by calling the stub server through the app's
 * own API client before the activity starts.
 */
package com.seldetor.soorty;

import android.content.Intent;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.widget.BottomNavigationView;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.seldetor.soorty.HomeScreen.view.Home_Fragment;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.activities.CartActvity;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.fragments.AllCategoriesFragment;
import com.seldetor.soorty.fragments.BaseNotificationFragment;
import com.seldetor.soorty.profile.view.Profile_Fragment;
import com.seldetor.soorty.utills.AppConstant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    /**
     * The click only schedules the fragment change; idling the looper lets the transaction commit
     * before the container is read.
     */
    private static Fragment tab(MainActivity main, int itemId) {
        main.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The badge text on a navigation item, or null when it has none. */
    private static String badge(MainActivity main, int itemId) {
        // A navigation item with fewer than three children has no badge layout added.
        BottomNavigationItemView item = main.findViewById(itemId);
        if (item.getChildCount() < 3) {
            return null;
        }
        return ((TextView) item.getChildAt(2).findViewById(R.id.badge_text_view)).getText().toString();
    }

    @Test
    public void bottomNavigationSwitchesScreensAndBackReturnsHome() {
        signedIn();
        MainActivity main = start(MainActivity.class, new Intent());
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Home_Fragment);
        assertTrue(tab(main, R.id.navigation_categories) instanceof AllCategoriesFragment);
        assertTrue(tab(main, R.id.navigation_notifications) instanceof BaseNotificationFragment);
        assertTrue(tab(main, R.id.navigation_profile) instanceof Profile_Fragment);
        // The cart item leaves the profile fragment in place and starts CartActvity, and the
        // selected item stays on profile.
        assertTrue(tab(main, R.id.naviagation_cart) instanceof Profile_Fragment);
        assertEquals(CartActvity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.navigation_profile, navigation.getSelectedItemId());

        // The first back from another tab swaps home in and selects its item without finishing;
        // only a back press on home finishes.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Home_Fragment);
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void badgesShowCountsAndOpeningNotificationsMarksThemSeen() {
        signedIn();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        String token = server.tokenOf("1");
        // blockingFirst waits for the reply, so the cart holds one item before MainActivity asks
        // for counts.
        api.addToCart(AppConstant.AUTHORIZATION, token, "1", "103", "6", "", server.baseUrl() + "images/a.png", "2", "{}", "")
                .blockingFirst();
        MainActivity main = start(MainActivity.class, new Intent());
        // Waits only for the notification badge; the cart assertion below assumes both counts
        // arrived together.
        waitFor("badges", () -> badge(main, R.id.navigation_notifications) != null);
        assertEquals("1", badge(main, R.id.naviagation_cart));
        assertEquals("1", badge(main, R.id.navigation_notifications));

        tab(main, R.id.navigation_notifications);
        // Opening the tab removes the badge, and the unseen count reported by the server drops to
        // 0.
        assertEquals(null, badge(main, R.id.navigation_notifications));
        assertEquals(Integer.valueOf(0), api.getCategories(AppConstant.AUTHORIZATION, token, "1").blockingFirst().getUnseenCount());

        main.onBackPressed(); // home loads again and shows the cart badge once more, in place of the first
        shadowOf(Looper.getMainLooper()).idle();
        // Three children means the old cart badge was replaced; a second badge stacked on the
        // first would make four.
        assertEquals(3, ((BottomNavigationItemView) main.findViewById(R.id.naviagation_cart)).getChildCount());
        assertEquals("1", badge(main, R.id.naviagation_cart));
    }
}
