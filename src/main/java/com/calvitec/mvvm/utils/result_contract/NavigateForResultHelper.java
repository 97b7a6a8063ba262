/*
 * Launches an Intent for a result from an activity or fragment and hands the result code and
 * returned Intent to a callback supplied by the caller. Factory creates a helper and adds it as an
 * observer of the owner's lifecycle; onCreate(owner) then registers the helper as both contract
 * and callback and stores launcher. launch stores the callback and starts the Intent. On return
 * the framework calls parseResult, which invokes the callback, and then onActivityResult, which
 * only logs the returned extras. onDestroy() unregisters and clears launcher, after which launch
 * does nothing.
 */
package com.calvitec.mvvm.utils.result_contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.mvvm.DebugFlag;
import app.mvvm.MvvmConfig;

import com.orhanobut.logger.Logger;
import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigateForResultHelper extends ActivityResultContract<Intent, Intent> implements ILifecycleObserver, ActivityResultCallback<Intent> {

    /**
     * Shared entry point with no state; each call on it builds a new helper.
     */
    public static final Factory factory = new Factory();
    /**
     * Holds only the callback from the most recent launch, so with two launches pending, both
     * results go to the later callback.
     */
    public Function2<? super Integer, ? super Intent, Unit> onResult;
    public ActivityResultLauncher<Intent> launcher;

    @Override
    public void onCreate() {
        ILifecycleObserver.DefaultImpls.defaultCreate(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchDestroy(this, owner);
    }

    @Override
    public void onPause() {
        ILifecycleObserver.DefaultImpls.defaultPause(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchPause(this, owner);
    }

    @Override
    public void onResume() {
        ILifecycleObserver.DefaultImpls.defaultResume(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchResume(this, owner);
    }

    @Override
    public void onStart() {
        ILifecycleObserver.DefaultImpls.defaultStart(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchStart(this, owner);
    }

    @Override
    public void onStop() {
        ILifecycleObserver.DefaultImpls.defaultStop(this);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchStop(this, owner);
    }

    @Override
    public void onActivityResult(final Intent result) {
        // Logging needs a non-null result, non-null extras and both flags enabled; a result with
        // no extras prints nothing.
        if (MvvmConfig.instance.getLoggingEnabled() && result != null) {
            Bundle bundle = result.getExtras();
            if (bundle != null && DebugFlag.instance.getEnabled()) {
                if (MvvmConfig.instance.getLoggingEnabled()) {
                    log("开始打印Intent");
                }
                // Prints one line per extra between a start marker and an end marker, for example
                // key:id value:5 for an extra id=5.
                for (String key : bundle.keySet()) {
                    if (MvvmConfig.instance.getLoggingEnabled()) {
                        log("key:" + key + " value:" + bundle.get(key));
                    }
                }
                if (MvvmConfig.instance.getLoggingEnabled()) {
                    log("结束打印Intent");
                }
            }
        }
    }

    // Logs through Logger when enabled, otherwise through android.util.Log with the class name as tag
    private void log(String msg) {
        String tag = getClass().getName();
        if (msg == null) {
            msg = "log is null";
        }
        if (DebugFlag.instance.getEnabled()) {
            Logger.i(msg, new Object[0]);
        } else {
            Log.i(tag, msg);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchCreate(this, owner);
        // Registration must happen before the owner is started, which is why it sits in the create
        // callback; with any other owner type launcher stays null and launch silently does
        // nothing.
        if (owner instanceof AppCompatActivity) {
            launcher = ((AppCompatActivity) owner).registerForActivityResult(this, this);
        } else if (owner instanceof Fragment) {
            launcher = ((Fragment) owner).registerForActivityResult(this, this);
        } else {
            launcher = null;
        }
    }

    @Override
    public void onDestroy() {
        ILifecycleObserver.DefaultImpls.defaultDestroy(this);
        if (launcher != null) {
            launcher.unregister();
        }
        launcher = null;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        // The caller builds the complete Intent, so it is passed through untouched.
        return input;
    }

    @Override
    public Intent parseResult(int resultCode, Intent intent) {
        // The callback runs here, during result parsing and before onActivityResult, with the raw
        // result code, for example Activity.RESULT_CANCELED and a null Intent when the user backs
        // out.
        if (onResult != null) {
            onResult.invoke(resultCode, intent);
        }
        return intent;
    }

    //以下为外部调用代码
    public final void launch(Intent intent, ActivityOptionsCompat options, Function2<? super Integer, ? super Intent, Unit> onResult) {
        // The callback is stored even when launcher is null, but then no result ever arrives to
        // invoke it.
        this.onResult = onResult;
        if (launcher != null) {
            launcher.launch(intent, options);
        }
    }

    public static final class Factory {

        public Factory() {
        }

        public final NavigateForResultHelper forActivity(AppCompatActivity appCompatActivity) {
            // Because registration happens in onCreate(owner), call this while the activity is
            // being created, before it is started.
            NavigateForResultHelper helper = new NavigateForResultHelper();
            appCompatActivity.getLifecycle().addObserver(helper);
            return helper;
        }

        public final NavigateForResultHelper forFragment(Fragment fragment) {
            NavigateForResultHelper helper = new NavigateForResultHelper();
            fragment.getLifecycle().addObserver(helper);
            return helper;
        }

    }

}
