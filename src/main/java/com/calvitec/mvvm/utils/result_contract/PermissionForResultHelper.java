/*
 * Requests a set of runtime permissions from an activity or fragment and passes the outcome for
 * each permission to a callback supplied by the caller. Factory adds a new helper to the owner's
 * lifecycle; onCreate(owner) registers a RequestMultiplePermissions contract with this object as
 * callback and keeps the launcher. launch stores the callback and starts the request, and
 * onActivityResult forwards the resulting map to it. onDestroy() unregisters and clears launcher,
 * so later launches do nothing.
 */
package com.calvitec.mvvm.utils.result_contract;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class PermissionForResultHelper implements ILifecycleObserver, ActivityResultCallback<Map<String, Boolean>> {

    public static final Factory factory = new Factory();
    /**
     * Takes an array of permission names; null when the owner is neither an AppCompatActivity nor
     * a Fragment, and after onDestroy().
     */
    public ActivityResultLauncher<String[]> launcher;
    /**
     * Only the latest launch's callback is kept, and it receives every later result.
     */
    public Function1<? super Map<String, Boolean>, Unit> onResult;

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
    public void onActivityResult(Map<String, Boolean> result) {
        if (onResult != null) {
            onResult.invoke(result);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchCreate(this, owner);
        // A fresh contract instance is registered before the owner is started, as the activity
        // result API requires.
        if (owner instanceof AppCompatActivity) {
            launcher = ((AppCompatActivity) owner).registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this);
        } else if (owner instanceof Fragment) {
            launcher = ((Fragment) owner).registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this);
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

    //以下为外部调用代码

    public final void launch(String[] permissions, ActivityOptionsCompat options, Function1<? super Map<String, Boolean>, Unit> onResult) {
        this.onResult = onResult;
        // If no launcher was registered, the request is not made and the stored callback is never
        // invoked.
        if (launcher != null) {
            launcher.launch(permissions, options);
        }
    }

    public static final class Factory {

        public Factory() {
        }

        public final PermissionForResultHelper forActivity(AppCompatActivity appCompatActivity) {
            // Call this while the activity is being created so that registration in
            // onCreate(owner) comes before its start.
            PermissionForResultHelper helper = new PermissionForResultHelper();
            appCompatActivity.getLifecycle().addObserver(helper);
            return helper;
        }

        public final PermissionForResultHelper forFragment(Fragment fragment) {
            PermissionForResultHelper helper = new PermissionForResultHelper();
            fragment.getLifecycle().addObserver(helper);
            return helper;
        }

    }

}
