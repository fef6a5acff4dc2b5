/*
 * Checks where the launch screen sends the user. With no stored token it goes to sign-in, and once
 * signedIn has stored a token it goes to the main screen. When the active network is down it goes
 * to the no-internet screen, whose OK button then leads to sign-in.
 */
package com.seldetor.soorty;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.activities.NoInternetConectionActivity;
import com.seldetor.soorty.login.view.Login;
import com.seldetor.soorty.mainScreens.view.Splash;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launcherWithoutTokenOpensSignIn() {
        Splash splash = start(Splash.class, new Intent());
        next(splash, Login.class);
        // The launch screen finishes itself after handing off to sign-in.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherWithStoredTokenOpensMainScreen() {
        signedIn();
        Splash splash = start(Splash.class, new Intent());
        next(splash, MainActivity.class);
    }

    @Test
    public void offlineOpensNoInternetScreenWhoseOkRoutesToSignIn() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network is set as the active one, so the app's connectivity check
        // finds no connection.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Splash splash = start(Splash.class, new Intent());
        NoInternetConectionActivity noInternet = next(splash, NoInternetConectionActivity.class);
        // OK leads to sign-in here because this test stores no token.
        noInternet.findViewById(R.id.btn_ok_no_internet).performClick();
        next(noInternet, Login.class);
    }
}
