/*
 * Crash report screen. Companion.launch turns a thread name and stack trace into one text and
 * starts this activity in a new, cleared task. onCreate shows that text and offers two buttons:
 * one restarts the app through its launch intent, and one writes the text to a file through
 * saveReport, then toasts the path or a failure message.
 */
package com.calvitec.mvvm.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitec.mvvm.databinding.ActivityUncaughtExceptionBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/**
 * Crash screen that CrashHandler opens in release mode before it kills the process: shows the
 * thread and stack trace, restarts the app, or saves the report to a file. It runs in its own
 * process (see the manifest), so it outlives the crashed one.
 */
public class UncaughtExceptionActivity extends AppCompatActivity {
    public static final String EXTRA_INFO = "uncaught_exception_info";
    public static final Companion Companion = new Companion();

    private ActivityUncaughtExceptionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUncaughtExceptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final String info = getIntent().getStringExtra(EXTRA_INFO);
        binding.tvInfo.setText(info);
        binding.btReStart.setOnClickListener(v -> {
            // NEW_TASK with CLEAR_TASK starts the launcher activity fresh instead of stacking it
            // on this screen. If the package has no launch intent, only this screen closes.
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(launch);
            }
            finish();
        });
        binding.btSave.setOnClickListener(v -> {
            File file = saveReport(info);
            Toast.makeText(this, file == null ? "保存失败" : file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Writes the report under the app's files dir (crash/crash_TIME.txt); null when writing fails.
     */
    public final File saveReport(String info) {
        // External app storage is used when available, otherwise internal storage.
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) return null;
        // The millisecond timestamp gives each report its own name, so saves only collide when
        // made in the same millisecond.
        File file = new File(dir, "crash_" + System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A null report still produces a file, with no content.
            out.write((info == null ? "" : info).getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (Throwable t) {
            Log.e("UncaughtException", "save failed", t);
            return null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context, Thread thread, Throwable throwable) {
            StringWriter writer = new StringWriter();
            // The text starts with a thread line, followed by the full stack trace when there is a
            // throwable. A null thread prints as "null".
            writer.append("Thread: ").append(thread == null ? "null" : thread.getName()).append('\n');
            if (throwable != null) throwable.printStackTrace(new PrintWriter(writer));
            Intent intent = new Intent(context, UncaughtExceptionActivity.class);
            intent.putExtra(EXTRA_INFO, writer.toString());
            // NEW_TASK is required when context is not an activity, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
