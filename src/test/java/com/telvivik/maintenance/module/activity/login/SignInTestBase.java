package com.telvivik.maintenance.module.activity.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvitec.base.library.FragmentContainerActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

import app.login.LoginConfig;
import app.mvvm.ui.SafeClickListener;
import standin.backend.BackendServer;
import com.telvivik.maintenance.TestBackend;

/**
 * Steps of the sign-in tests against the backend stand-in. Each screen is started from the intent
 * the app asked for, as the system would. The device is set to China, as the app's users' are
 * (the phone field formats numbers by the device's country).
 */
@Config(qualifiers = "zh-rCN")
public abstract class SignInTestBase {
    protected static BackendServer server;
    protected FragmentActivity host;

    @Before
    public void signedOut() throws Exception {
        server = TestBackend.server();
        LoginConfig.INSTANCE.saveToken(null);
    }

    // The login page with the account's phone and the box ticked, then the page its button opens
    protected SmsCodeActivity codePage(LoginActivity login, boolean password) throws Exception {
        login.getBinding().etPhone.setText(server.accountPhone());
        login.getBinding().checkBox.setChecked(true);
        click(password ? login.getBinding().btPassword : login.getBinding().btGetCode);
        waitFor(() -> apps().peekNextStartedActivity() != null);
        SmsCodeActivity page = (SmsCodeActivity) open();
        if (!password) assertNotNull(server.lastSmsCode(server.accountPhone()));
        return page;
    }

    // Starts the activity that the app asked for last and returns the fragment it shows
    protected Fragment open() {
        Intent intent = apps().getNextStartedActivity();
        assertNotNull(intent);
        host = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        idle();
        Fragment fragment = shown((Class<?>) intent.getSerializableExtra("KEY_FRAGMENT_CLASS_NAME"));
        assertNotNull(fragment);
        return fragment;
    }

    protected Fragment shown(Class<?> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    protected static void click(View view) {
        // Clicks closer together than the app's click interval are dropped; these are a user's.
        SafeClickListener.ClickTimer.INSTANCE.setLastClickTime(0);
        view.performClick();
        idle();
    }

    protected static ShadowApplication apps() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!done.getAsBoolean()) fail("timed out");
    }
}
