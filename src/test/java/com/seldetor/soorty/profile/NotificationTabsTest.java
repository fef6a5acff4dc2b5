/*
 * Checks the notifications tab of the main screen end to end. A signed-in user with one placed
 * order opens the tab and sees the order notification on the first page and a welcome notification
 * on the second. The user then leaves for the home tab and comes back. Around each test a
 * replacement default ProxySelector records the host of every URI it is asked about, so the test
 * can also assert which hosts were contacted. The previous selector is put back afterwards.
 */
package com.seldetor.soorty.profile;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.facebook.FacebookSdk;
import com.seldetor.soorty.AppTestBase;
import com.seldetor.soorty.R;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.fragments.BaseNotificationFragment;
import com.seldetor.soorty.fragments.Notification_Fragments;
import com.seldetor.soorty.fragments.OrderNotificationFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications tab of the main screen: order and other notifications. */
public class NotificationTabsTest extends AppTestBase {

    /**
     * Concurrent and sorted, because connections may be opened on background threads while the
     * test thread reads the set later; duplicates collapse, so each host appears once.
     */
    private final Set<String> hosts = new ConcurrentSkipListSet<>();
    private ProxySelector before;

    /** Records the host of every HTTP connection this JVM opens (each one asks the proxy selector first). */
    @Before
    public void recordHosts() {
        // Saved so that restore can put the JVM-wide default back; without it, later tests in the
        // same JVM would keep recording into this instance's set.
        before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                hosts.add(uri.getHost());
                // No proxy is returned, so every connection still goes direct and the selector
                // only observes.
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    @After
    public void restore() {
        ProxySelector.setDefault(before);
    }

    @Test
    public void bothTabsListTheirNotificationsAndComeBackAfterSwitching() throws Exception {
        signedIn();
        // An order must exist before the screen starts, since the first page is expected to show
        // exactly one notification, the one for this order.
        OrdersAndSettingsTest.placeOrder(server);
        MainActivity main = start(MainActivity.class, new Intent());
        showsBothTabs(main);
        // Switching to home is what should remove both notification pages and clear the static
        // pager and adapter held by BaseNotificationFragment.
        main.findViewById(R.id.navigation_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pages leave with the tab, and the tab's shared pager and adapter are released.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f.toString(), f instanceof OrderNotificationFrag || f instanceof Notification_Fragments);
        }
        assertNull(BaseNotificationFragment.mviewpager);
        assertNull(BaseNotificationFragment.adapter);
        // Opening the tab a second time shows that both pages are rebuilt after those statics were
        // cleared.
        showsBothTabs(main);

        // A fixed pause lets late background requests reach the selector before the host set is
        // compared; anything opened after it is not seen.
        Thread.sleep(500);
        // Passes only if at least one connection was made and localhost was the only host asked
        // for.
        assertEquals(Collections.singleton("localhost"), hosts);
        // The SDK's automatic app events would post to graph.facebook.com; under Robolectric they
        // only stall waiting for the Google ad-id service, so check that they are off.
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled());
    }

    private void showsBothTabs(MainActivity main) {
        // Each click is followed by idling the main looper, so pending fragment transactions and
        // posted work run before views are looked up.
        main.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ordered = main.findViewById(R.id.ordered_recycler_view_notification);
        waitFor("order notifications", () -> ordered.getChildCount() == 1);
        String shown = ProfileScreensTest.texts(ordered);
        assertTrue(shown, shown.startsWith("Order Placed\nYour order #1001 of AED 14.70 has been placed.\n"));

        // The tab strip is the TabLayout's first child, and its child at index 1 is the tab for
        // the other-notifications page.
        TabLayout tabs = main.findViewById(R.id.tabLayout_My_Subscription_Act);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView other = main.findViewById(R.id.recycler_view_notification);
        waitFor("other notifications", () -> other.getChildCount() == 1);
        shown = ProfileScreensTest.texts(other);
        assertTrue(shown, shown.contains("Welcome to Soorty\n"));
    }
}
