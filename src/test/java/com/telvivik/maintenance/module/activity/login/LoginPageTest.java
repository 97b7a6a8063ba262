/*
 * Drives the login page and the code/password page it opens, using SignInTestBase's helpers
 * against the BackendServer. Each test opens the login page with loginPage(), types a phone
 * number, leaves the privacy box unticked or ticks it, and clicks. It then checks the button
 * states, the toasts, the token LoginConfig holds, and which activity the app asks to start next.
 */
package com.telvivik.maintenance.module.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvitec.base.library.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginConfig;

/**
 * The login page and the code/password page against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest extends SignInTestBase {
    /**
     * The server path whose last recorded headers show whether a verification code was requested.
     */
    private static final String SMS = "api/sms/bound_modile_verifycode";

    private LoginActivity loginPage() {
        // Starts the login page from a set-up container; open() builds a container from the intent
        // this records and returns the LoginActivity fragment.
        LoginActivity.Companion.start(Robolectric.buildActivity(FragmentContainerActivity.class).setup().get());
        return (LoginActivity) open();
    }

    @Test
    public void elevenDigitsEnableTheButtons() {
        LoginActivity login = loginPage();
        // Ten digits keep both buttons disabled; the account's phone then enables them.
        login.getBinding().etPhone.setText("1380013800");
        assertFalse(login.getBinding().btGetCode.isEnabled());
        assertFalse(login.getBinding().btPassword.isEnabled());
        login.getBinding().etPhone.setText(server.accountPhone());
        assertTrue(login.getBinding().btGetCode.isEnabled());
        assertTrue(login.getBinding().btPassword.isEnabled());
    }

    @Test
    public void untickedPrivacyBoxSendsNothing() throws Exception {
        LoginActivity login = loginPage();
        login.getBinding().etPhone.setText(server.accountPhone());
        // Kept so that assertSame below can prove no new request reached the code endpoint.
        Object lastSmsRequest = server.lastHeaders(SMS);
        click(login.getBinding().btGetCode);
        click(login.getBinding().btPassword);
        // Gives any request the clicks might have fired time to finish before the looper is
        // drained.
        Thread.sleep(300);
        idle();
        assertEquals("请您阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());
        assertSame(lastSmsRequest, server.lastHeaders(SMS));
        assertNull(apps().peekNextStartedActivity());
    }

    @Test
    public void wrongCodeStaysOnTheCodePage() throws Exception {
        SmsCodeActivity page = codePage(loginPage(), false);
        String code = server.lastSmsCode(server.accountPhone());
        // Picks a code sure to differ from the one sent: 111111 when the server's code is 000000,
        // otherwise 000000.
        page.getBinding().etCode.setText("000000".equals(code) ? "111111" : "000000");
        // Cleared so the wait below only sees a toast caused by this click.
        ShadowToast.reset();
        click(page.getBinding().btLogin);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(LoginConfig.INSTANCE.loadToken());
        assertNull(apps().peekNextStartedActivity());
        assertFalse(host.isFinishing());
    }

    @Test
    public void passwordLoginSavesTheTokenAndRestartsTheApp() throws Exception {
        SmsCodeActivity page = codePage(loginPage(), true);
        page.getBinding().etPsw.setText(server.accountPassword());
        click(page.getBinding().btLogin);
        waitFor(() -> apps().peekNextStartedActivity() != null);
        assertNotNull(LoginConfig.INSTANCE.loadToken());
        // The host finishes and the next start is a launcher-category intent, so the app begins
        // again from its entry point.
        assertTrue(host.isFinishing());
        Intent launch = apps().getNextStartedActivity();
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
