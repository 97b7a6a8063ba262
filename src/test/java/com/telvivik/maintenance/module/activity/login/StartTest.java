package com.telvivik.maintenance.module.activity.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.thinker.radishsaas_android_maintance.zzx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.LoginConfig;

/**
 * The app from the launcher activity that its manifest names: login without a token, the main
 * screen with the home tab after signing in, and login again on logout. The launcher builds
 * together with MainActivity and its tabs (tools/not-built.txt); until then these are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends SignInTestBase {

    private static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Before
    public void launcherBuilt() {
        try {
            Class.forName(launchIntent().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            assumeTrue("the launcher activity is not built yet", false);
        }
    }

    // The launcher as the system starts it, or as the app restarts itself after signing in; it
    // opens one screen and finishes
    private Fragment launch() throws Exception {
        Intent intent = apps().getNextStartedActivity();
        if (intent == null) intent = launchIntent();
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        assertTrue(Robolectric.buildActivity(launcher, intent).setup().get().isFinishing());
        return open();
    }

    private boolean showsHomeTab(Fragment main) {
        ViewPager pager = host.findViewById(R.id.vpHome);
        boolean home = false;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            home |= f.getClass().getSimpleName().equals("HomeFragment");
        }
        return main.getClass().getSimpleName().equals("MainActivity") && pager.getCurrentItem() == 0 && home;
    }

    @Test
    public void startWithoutTokenShowsLogin() throws Exception {
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void smsLoginReachesTheHomeTab() throws Exception {
        SmsCodeActivity page = codePage((LoginActivity) launch(), false);
        page.getBinding().etCode.setText(server.lastSmsCode(server.accountPhone()));
        click(page.getBinding().btLogin);
        waitFor(() -> apps().peekNextStartedActivity() != null);
        assertTrue(showsHomeTab(launch()));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        SmsCodeActivity page = codePage((LoginActivity) launch(), true);
        page.getBinding().etPsw.setText(server.accountPassword());
        click(page.getBinding().btLogin);
        waitFor(() -> apps().peekNextStartedActivity() != null);
        assertTrue(showsHomeTab(launch()));

        LoginConfig.INSTANCE.logout();
        idle();
        assertNull(LoginConfig.INSTANCE.loadToken());
        assertTrue(host.isFinishing());
        assertTrue(open() instanceof LoginActivity);
    }
}
