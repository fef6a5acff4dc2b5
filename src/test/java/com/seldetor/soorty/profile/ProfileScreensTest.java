/*
 * Exercises the profile tab of the main screen: the user's name and email, the entries that start
 * activities or swap the content fragment, the help FAQ, the contact form and the terms page.
 * openProfile and texts are static and shared with the other profile tests. texts flattens a view
 * tree into lines of text, so assertions can compare what a screen shows. Each test sets the main
 * field before the instance tap helper uses it.
 */
package com.seldetor.soorty.profile;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.seldetor.soorty.AppTestBase;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.activities.MyOrdersActivity;
import com.seldetor.soorty.activities.SettingsActivity;
import com.seldetor.soorty.fragments.ContactUs;
import com.seldetor.soorty.fragments.WebViewActivityInfo;
import com.seldetor.soorty.helpScreen.View.Help_profile;
import com.seldetor.soorty.mainScreens.model.IntroMain;
import com.seldetor.soorty.mainScreens.viewModel.Repo;
import com.seldetor.soorty.profile.model.DIProfileModule;
import com.seldetor.soorty.profile.model.DIProfileModule_ProvideProfileModelFactory;
import com.seldetor.soorty.profile.view.Profile_Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab of the main screen and the screens it opens in place: help, contact us, terms. */
public class ProfileScreensTest extends AppTestBase {

    /**
     * Set by each test from openProfile; the instance tap helper reads it, so it is null until
     * then.
     */
    private MainActivity main;

    /** Starts the main screen (signed in) and taps its profile tab. */
    static MainActivity openProfile() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.navigation_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns whatever fragment is in R.id.content after the click and the looper idle, so a test
     * can check which screen replaced the profile in place.
     */
    private Fragment tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** All texts shown under the view, one per line. */
    public static String texts(View v) {
        // A hidden or gone view hides its whole subtree, so nothing below it is collected, even if
        // those views are marked visible.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Any TextView subclass, such as an EditText, contributes its text and a newline. For
        // example, a visible layout holding a visible text view "A" and a gone text view "B"
        // yields "A\n".
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            // Children are visited in index order, so the lines follow layout order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void profileShowsTheUserAndOpensEachEntry() {
        signedIn();
        main = openProfile();
        assertEquals("Test User", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("test@soorty.com", ((TextView) main.findViewById(R.id.tv_user_email)).getText().toString());

        // My orders and Settings start activities, which are checked with next. Help and contact
        // us replace the content fragment, and their back controls bring the profile back.
        tap(R.id.tv_my_orders);
        next(main, MyOrdersActivity.class);
        tap(R.id.tv_settings);
        next(main, SettingsActivity.class);
        assertTrue(tap(R.id.tv_help) instanceof Help_profile);
        assertTrue(tap(R.id.ll_back) instanceof Profile_Fragment);
        assertTrue(tap(R.id.tv_contact_us) instanceof ContactUs);
        assertTrue(tap(R.id.btnBack) instanceof Profile_Fragment);
    }

    @Test
    public void helpListsTheFaq() {
        signedIn();
        main = openProfile();
        tap(R.id.tv_help);
        RecyclerView sections = main.findViewById(R.id.recycler_view);
        // The adapter holds three sections, while texts reads only the rows currently laid out.
        assertEquals(3, sections.getAdapter().getItemCount());
        String shown = texts(sections);
        assertTrue(shown, shown.contains("How do I place an order?\n"));
        assertTrue(shown, shown.contains("Is VAT included?\n"));
        // findViewById returns the first rl_layout in the tree, the first question's row, whose
        // answer then becomes visible.
        main.findViewById(R.id.rl_layout).performClick();
        TextView answer = main.findViewById(R.id.tv_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Choose a product, pick your photos and options, add it to the cart and pay.", answer.getText().toString());
    }

    @Test
    public void contactUsSendsTheEnquiryAndRefusesAnEmptyField() {
        MyAppPref pref = signedIn();
        main = openProfile();
        tap(R.id.tv_contact_us);
        ((EditText) main.findViewById(R.id.edt_subject)).setText("Late order");
        ((EditText) main.findViewById(R.id.enter_name_enquiry)).setText("Test User");
        ((EditText) main.findViewById(R.id.enter_mailid)).setText("test@soorty.com");
        tap(R.id.btn_sent);
        assertEquals("please fill all field", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.enquiries("1").size());

        EditText message = main.findViewById(R.id.enter_message);
        message.setText("Where is my order?");
        // With no user id stored the form still goes out (the server refuses it) instead of crashing.
        pref.setUserId(null);
        // The message staying filled shows the send did not go through; a success clears it, which
        // the wait below relies on.
        tap(R.id.btn_sent);
        assertEquals("Where is my order?", message.getText().toString());
        pref.setUserId("1");
        tap(R.id.btn_sent);
        // The cleared message field is the success signal polled for; the toast and the stored
        // enquiry are checked only after it.
        waitFor("the enquiry", () -> message.getText().length() == 0);
        assertEquals("We will get back to you soon", ShadowToast.getTextOfLatestToast());
        assertEquals("Late order", server.enquiries("1").get(0).get("subject").getAsString());
    }

    @Test
    public void termsOpenInTheWebViewScreen() throws Exception {
        signedIn();
        main = openProfile();
        tap(R.id.tv_terms);
        WebViewActivityInfo info = next(main, WebViewActivityInfo.class);
        assertEquals("Terms & Conditions", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        // The shadow records the last URL handed to the WebView; the page is then fetched directly
        // to check its content.
        String url = shadowOf((WebView) info.findViewById(R.id.webview_url)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "terms", url);
        // With the \A delimiter the Scanner returns the whole stream as one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>Terms and Conditions</h1>"));
        }
    }

    @Test
    public void introDataAndProfileModelComeFromTheAppsOwnClasses() {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Repo builds the intro data from the API, and blockingFirst waits for its first emission.
        IntroMain intro = new Repo(api).getIntroData().blockingFirst();
        assertEquals(3, intro.getIntroModels().size());
        assertEquals("Print your memories", intro.getIntroModels().get(0).getTitle());
        // The generated provider factory is given lambdas that supply the API and the preferences,
        // and it must produce a profile model.
        assertNotNull(DIProfileModule_ProvideProfileModelFactory.create(new DIProfileModule(), () -> api,
                () -> new MyAppPref(RuntimeEnvironment.getApplication())).get());
    }
}
