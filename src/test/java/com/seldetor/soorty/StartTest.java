package com.seldetor.soorty;

import android.content.Intent;

import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.login.view.Login;
import com.seldetor.soorty.mainScreens.view.Splash;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherWithoutTokenOpensSignIn() {
        Splash splash = start(Splash.class, new Intent());
        next(splash, Login.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherWithStoredTokenOpensMainScreen() {
        signedIn();
        Splash splash = start(Splash.class, new Intent());
        next(splash, MainActivity.class);
    }
}
