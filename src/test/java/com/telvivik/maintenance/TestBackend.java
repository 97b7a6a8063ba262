package com.telvivik.maintenance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.login.LoginConfig;
import app.mvvm.MvvmManager;
import app.oauth.OAuthHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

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
