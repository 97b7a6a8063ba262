/*
 * Process-wide handler for uncaught exceptions. In release mode it opens the crash screen and ends
 * the process; otherwise it passes the error to the handler that was installed before it.
 */
package app.screen;

import android.os.Process;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;

import com.calvitec.mvvm.base.UncaughtExceptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    
    public static final CrashHandler INSTANCE = new CrashHandler();

    /** The handler that was in place before this one was installed. */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /** Installs this handler, keeping the one it replaces for the non-release path. */
    public void install() {
        // The current handler is read before it is replaced, so it is kept for delegation in
        // non-release mode.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(e, "e");
        // 如果不是发布版本，使用系统默认处理方式
        if (!MvvmConfig.instance.getReleaseMode()) {
            final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = defaultHandler;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(t, e);
            }
            return;
        }
        // The crash screen is started before the process is killed.
        UncaughtExceptionActivity.Companion.launch(MvvmManager.getApp(), t, e);
        //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        Process.killProcess(Process.myPid());
        // Reached only if killProcess returns.
        System.exit(-1);
    }
}
