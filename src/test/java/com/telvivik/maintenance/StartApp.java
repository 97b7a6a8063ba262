/*
 * Uses TestBackend.server to start the backend and initialise MvvmManager. It then gets the launch
 * intent from the package manager and builds that activity with Robolectric. If the launcher
 * started another activity, that one is built and becomes the screen reported. The main looper is
 * then idled 50 times with 20 ms sleeps, about a second, so asynchronous loads can post their
 * results before the view tree is walked by print and drawn into an ARGB_8888 bitmap. Native
 * graphics and zh-rCN qualifiers mean strings and drawn text come from that locale.
 */
package com.telvivik.maintenance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

/**
 * README's start command (not a test: its name matches none of Surefire's test patterns, so only
 * `-Dtest=StartApp` runs it). Starts the backend stand-in, launches the launcher activity that the
 * manifest names, follows it to the first screen, prints what that screen shows and saves it as
 * target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = TestBackend.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("backend stand-in: " + server.baseUrl() + ", launcher: " + launch.getComponent().getClassName());
        Activity screen;
        try {
            // A ClassNotFoundException means the named launcher class is not on the classpath. The
            // run then ends with a message instead of an error.
            screen = start(launch);
        } catch (ClassNotFoundException e) {
            System.out.println("the launcher activity is not built yet: see tools/not-built.txt");
            return;
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        // Only the first activity the launcher started is followed; launches made after that are
        // not built.
        if (next != null) screen = start(next);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The fragment class travels as a serializable extra under KEY_FRAGMENT_CLASS_NAME. It is
        // printed only when the launcher started an activity and the extra is present.
        Object page = next == null ? null : next.getSerializableExtra("KEY_FRAGMENT_CLASS_NAME");
        System.out.println("first screen: " + screen.getClass().getName() + (page == null ? "" : " showing " + ((Class<?>) page).getName()));
        View root = screen.getWindow().getDecorView();
        print(root);
        try {
            // createBitmap throws on a zero width or height, for example when the decor view has
            // not been laid out. That, like a drawing error or a missing target directory, ends in
            // a "no PNG" line rather than a failure.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/first-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("no PNG: " + e);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the class named in the intent is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    // Every visible text of the screen: labels, fields (their hint while empty) and check boxes
    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint in parentheses. An empty field with hint "Phone"
            // prints "field: (Phone)"; with neither text nor hint, the text is empty.
            String text = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() == null ? "" : "(" + tv.getHint() + ")";
            String kind = view instanceof EditText ? "field" : view instanceof CompoundButton
                    ? (((CompoundButton) view).isChecked() ? "[x]" : "[ ]") : view.isClickable() ? "button" : "text";
            // Views with no text are left out, except check boxes, which always print their [x] or
            // [ ] state.
            if (!text.isEmpty() || view instanceof CompoundButton) {
                System.out.println("  " + kind + ": " + text + (view.isEnabled() ? "" : " (disabled)"));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
