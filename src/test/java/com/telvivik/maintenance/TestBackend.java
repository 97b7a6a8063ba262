package com.telvivik.maintenance;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.login.LoginConfig;
import app.maintenance.api.RepairerApiImpl;
import app.mvvm.ui.SafeClickListener;
import app.mvvm.MvvmManager;
import app.oauth.OAuthHelper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorreria.maplibrary.map.impl.baidu.MapImplBaidu;

import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.calvitec.base.library.FragmentContainerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.BackendServer;

/** What the app's tests share: one backend stand-in for the process, signing in, waiting for the main looper. */
public final class TestBackend {

    /** One stand-in for the process: the app's client keeps the base URL it was first built with. */
    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the stand-in once, points the app at it and initialises MvvmManager as MvvmInit does at start. */
    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = new BackendServer().start(0);
            System.setProperty("app.server", server.baseUrl());
        }
        Application app = RuntimeEnvironment.getApplication();
        if (MvvmManager.getApp() != app) MvvmManager.init(app);
        return server;
    }

    /** Gets a token for the stand-in's account with its password and saves it as the login does. */
    public static void signIn() throws Exception {
        BackendServer backend = server();
        FormBody body = new FormBody.Builder()
                .add("grant_type", "password").add("client_id", "repairer-app").add("client_secret", "repairer-secret")
                .add("username", backend.accountPhone()).add("password", backend.accountPassword()).build();
        try (Response reply = new OkHttpClient().newCall(
                new Request.Builder().url(LoginConfig.INSTANCE.getTokenUrl()).post(body).build()).execute()) {
            JsonObject json = JsonParser.parseString(reply.body().string()).getAsJsonObject();
            LoginConfig.INSTANCE.saveToken(new OAuthHelper.OAuthToken(json.get("access_token").getAsString(), null,
                    json.get("token_type").getAsString(), null, null));
        }
    }

    /** The deposit is paid the way the app pays it, with the billing stand-in accepting the charge. */
    public static void payDeposit() throws Exception {
        if (server().depositPaid()) return;
        server.setPaymentsSucceed(true);
        BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> RepairerApiImpl.instance.payMarginDeposit("alipay_app", continuation));
        assertTrue(server.depositPaid());
    }

    /** A finger tap on the map view just above the position (where a marker's icon is drawn). */
    public static void tapMap(MapImplBaidu map, LatLng position) {
        View view = map.mapView;
        Point p = map.getBaiduMap().getProjection().toScreenLocation(position);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 3, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y - 3, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for at most 10 seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity that the manifest names, as the system does, and the screen it opens. */
    public static ActivityController<FragmentContainerActivity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        ActivityController<FragmentContainerActivity> screen =
                Robolectric.buildActivity(FragmentContainerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The fragment of that class among those the activity shows, or null. */
    public static <F extends Fragment> F shown(FragmentActivity host, Class<F> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** A finger tap on the middle of the part of the view that is on screen, through its window. */
    public static void tap(View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) throw new AssertionError("not on screen: " + view);
        // Taps closer together than the app's click interval are dropped; these are a user's.
        SafeClickListener.ClickTimer.lastClickTime = 0;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag up the window until the view is wholly on screen (a scroll as a user does it). */
    public static void scrollTo(View view) {
        View window = view.getRootView();
        Rect shown = new Rect();
        for (int i = 0; i < 20 && !(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()); i++) {
            drag(window, window.getWidth() / 2f, window.getHeight() * 0.6f, window.getHeight() * 0.4f);
        }
    }

    /** A finger drag on the window from (x, fromY) to (x, toY). */
    public static void drag(View window, float x, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * step / 5, 0));
        }
        // Held still before lifting, so the drag ends without a fling.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
