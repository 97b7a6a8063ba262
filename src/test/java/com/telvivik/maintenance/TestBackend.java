package com.telvivik.maintenance;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.login.LoginConfig;
import app.maintenance.api.RepairerApiImpl;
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

import org.robolectric.RuntimeEnvironment;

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

    /** A finger tap on the middle of the view, sent to its window as a user's touch is. */
    public static void tap(View view) {
        app.mvvm.ui.SafeClickListener.ClickTimer.lastClickTime = 0;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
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
}
