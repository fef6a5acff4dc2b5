/*
 * Walks the app in Robolectric without asserting anything. It starts the launcher screen, follows
 * the activity that screen launched and prints the visible text of each screen reached. When that
 * screen is the sign-in form, it fills and submits the form, lets the looper run and follows one
 * more launch. Each follow step goes only one activity ahead, so later launches are not printed.
 */
package com.seldetor.soorty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldetor.soorty.login.view.Login;
import com.seldetor.soorty.mainScreens.view.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (see README): opens the launcher against the running stub server
 * (-Dsoorty.api.url), signs in as -Dsoorty.email/-Dsoorty.password when it routes to sign-in,
 * and prints what each screen shows. Not a test: surefire's default pattern skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(Splash.class, new Intent()).setup().get();
        // If the launcher has started nothing yet, follow returns it unchanged and the sign-in
        // branch is skipped.
        screen = follow(screen);
        if (screen instanceof Login) {
            ((EditText) screen.findViewById(R.id.et_email)).setText(System.getProperty("soorty.email", "test@soorty.com"));
            ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("soorty.password", "secret1"));
            // The sign-in reply arrives asynchronously, so settle must run before the next started
            // activity is read.
            screen.findViewById(R.id.btn_sign_in).performClick();
            settle();
            screen = follow(screen);
        }
    }

    /**
     * Returns the activity that from launched most recently, created and resumed and with its text
     * printed, or from itself when it launched none.
     */
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return from;
        }
        // The class is loaded with the activity's own class loader so it resolves inside the
        // Robolectric sandbox; asSubclass throws if the named class is not an Activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName(), true, from.getClassLoader()).asSubclass(Activity.class), next)
                .setup().get();
        settle();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        return screen;
    }

    /**
     * Idles the main looper 50 times with 40 ms sleeps, about 2 s in all, so work posted from
     * background threads gets run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    /**
     * Depth-first: a hidden view ends its whole subtree, and any TextView subclass with text is
     * printed, buttons and edit fields included.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
