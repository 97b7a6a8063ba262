package com.telvivik.maintenance.module.activity.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvivik.maintenance.module.activity.login.LoginActivity;
import com.telvivik.maintenance.module.activity.main.MainActivity;

import app.login.LoginConfig;

/**
 * The app's entry in the launcher. It shows nothing: with a saved token it opens the main screen,
 * without one the login screen, and then it finishes.
 */
public final class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LoginConfig.INSTANCE.loadToken() != null) {
            MainActivity.Companion.start(this);
        } else {
            LoginActivity.Companion.start(this);
        }
        finish();
    }
}
