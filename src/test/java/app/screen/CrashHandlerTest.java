/*
 * Puts a recording handler in place as the default, then turns crash reporting on with release
 * mode off and runs MvvmManager.init. It then hands a crash to whatever default handler is
 * installed afterwards and checks that the recording handler got the same throwable.
 */
package app.screen;

import static org.junit.Assert.assertSame;

import android.app.Application;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {

    @Test
    public void outsideReleaseModeACrashGoesToTheHandlerThatWasInPlace() {
        // A one-element array, because a lambda can write only through an effectively final
        // reference.
        Throwable[] seen = new Throwable[1];
        // Kept so the finally block can put the runner's handler back for later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen[0] = e);
        MvvmConfig.crashReporting = true;
        MvvmConfig.releaseMode = false;
        try {
            MvvmManager.init(RuntimeEnvironment.getApplication());
            RuntimeException crash = new RuntimeException("crash");
            // Calls the handler directly instead of throwing, so the test thread survives the
            // crash.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, seen[0]);
        } finally {
            MvvmConfig.crashReporting = false;
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
