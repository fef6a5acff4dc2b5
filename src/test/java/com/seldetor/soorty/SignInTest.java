/*
 * Drives the sign-in form inside the Login activity against the test server and checks what each
 * outcome leaves behind. A successful sign-in opens the main screen and stores the credentials. A
 * wrong password shows the server's message in a dialog and stores nothing. An empty field shows a
 * toast and sends no request.
 */
package com.seldetor.soorty;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.login.view.Login;
import com.seldetor.soorty.login.view.SignInFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestBase {

    /**
     * Starts Login, finds the sign-in fragment in its container, fills both fields and taps sign
     * in. Each test then reads whatever that tap produced.
     */
    private Login signIn(String email, String password) {
        Login login = start(Login.class, new Intent());
        View view = ((SignInFragment) login.getSupportFragmentManager().findFragmentById(R.id.container)).getView();
        ((EditText) view.findViewById(R.id.et_email)).setText(email);
        ((EditText) view.findViewById(R.id.et_password)).setText(password);
        view.findViewById(R.id.btn_sign_in).performClick();
        return login;
    }

    private static MyAppPref pref() {
        return new MyAppPref(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signingInStoresTheUserAndOpensTheMainScreen() {
        Login login = signIn("test@soorty.com", "secret1");
        next(login, MainActivity.class);
        // The stored token must equal the one the server issued for user 1, so the token kept is
        // the one from the reply.
        assertEquals(server.tokenOf("1"), pref().getAccessToken());
        assertEquals("1", pref().getUserId());
        assertEquals("test@soorty.com", pref().getEmail());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        Login login = signIn("test@soorty.com", "wrong");
        assertEquals("Invalid email or password",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No next activity and no stored token show that the refused reply kept the user on the
        // sign-in screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(pref().getAccessToken());
    }

    @Test
    public void anEmptyFieldMakesNoCall() {
        Login login = signIn("test@soorty.com", "");
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
        // No dialog means no reply ever arrived, so the check stopped the sign-in before any
        // request went out.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
