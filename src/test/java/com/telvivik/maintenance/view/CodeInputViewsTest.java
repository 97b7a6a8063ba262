/*
 * Checks PasswordEditView and ScanBarcodeView placed in a plain AppCompatActivity built in setUp,
 * with camera and storage permissions granted beforehand. The password view fires its fill
 * listener once its text reaches eight characters. The scan view starts an activity for a result
 * and hands that result's codedContent extra to its callback, or to a PasswordEditView bound to
 * it.
 */
package com.telvivik.maintenance.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.thinker.radishsaas_android_maintance.zzx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The code inputs the create/dispatch screens stand on: the 8-cell PasswordEditView and the scan
 * button that hands a scanned code on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeInputViewsTest {

    private AppCompatActivity activity;
    private PasswordEditView password;
    private ScanBarcodeView scan;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the activity and the views built on it use the app
        // theme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        LinearLayout root = new LinearLayout(activity);
        password = new PasswordEditView(activity);
        scan = new ScanBarcodeView(activity);
        root.addView(password);
        root.addView(scan);
        activity.setContentView(root);
        // Camera stays granted for every test; the scan test takes the storage grant back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void fullCodeFiresFillFinishAndClearEmpties() {
        List<String> finished = new ArrayList<>();
        password.setOnFillFinishListener(value -> {
            finished.add(value);
            return Unit.INSTANCE;
        });
        // Seven characters do not fire the listener. Appending two more makes nine, yet the
        // listener receives only the first eight, so the value is capped at eight.
        password.getEditTextView().setText("1234567");
        assertEquals(0, finished.size());
        password.getEditTextView().append("89");
        assertEquals(List.of("12345678"), finished);
        assertEquals("12345678", password.getValue());

        // clearValue resets the value to the empty string.
        password.clearValue();
        assertEquals("", password.getValue());
    }

    @Test
    public void scannedCodeReachesCallbackAndBoundPasswordView() {
        // Android 13 and later never grant the storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> scanned = new ArrayList<>();
        scan.setCallback(result -> {
            scanned.add(result.getContent());
            return Unit.INSTANCE;
        });
        scan.performClick();
        // Idling lets the click's posted work start the scanner, and the result is then delivered
        // for that exact request intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("codedContent", "10203040"));
        assertEquals(List.of("10203040"), scanned);

        // Once bound, the scanned text becomes the password view's value.
        ScanBarcodeView.bindPasswordView(scan, password);
        scan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("codedContent", "87654321"));
        assertEquals("87654321", password.getValue());
    }
}
