/*
 * Shared setup and helpers for the Robolectric tests. The stub server must be running and the API
 * URL property set before a test starts any activity. The Rx scheduler hooks are reset after each
 * test so they do not leak into later ones. The helpers start activities, follow the intent an
 * activity launched and pump the main looper until an asynchronous condition holds.
 */
package com.seldetor.soorty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts a fresh stub server per test, points the app at it and makes RxJava synchronous. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        // Each test sees this value until it overrides it; the next @Before sets it again for the
        // fresh server.
        System.setProperty("soorty.api.url", server.baseUrl());
        // The trampoline scheduler runs work on the calling thread, so subscribeOn(io) no longer
        // moves requests to a background pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Both the initial and the current main-thread scheduler are replaced, so
        // observeOn(mainThread) also delivers on the calling thread.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        // The hooks are reset before the server stops, so a failure while stopping still leaves
        // the schedulers restored.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
    }

    /** Stores the seed user's session as a sign-in does. */
    protected MyAppPref signedIn() {
        MyAppPref pref = new MyAppPref(RuntimeEnvironment.getApplication());
        // Uses the token the stub server reports for user id 1, so authorised calls made by the
        // app are answered for that user.
        pref.setAccessToken(server.tokenOf("1"));
        pref.setUserId("1");
        pref.setEmail("test@soorty.com");
        pref.setUserName("Test User");
        return pref;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start, post-create, resume and visible, as if
        // it had been opened.
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A deadline of 10 s; fail() throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper runs before each check so callbacks posted from other threads are handled
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // launch.
        Intent started = shadowOf(from).getNextStartedActivity();
        // The null test comes first, so a missing launch fails with "got null" instead of throwing
        // on getComponent().
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but got " + started);
        }
        return start(type, started);
    }
}
