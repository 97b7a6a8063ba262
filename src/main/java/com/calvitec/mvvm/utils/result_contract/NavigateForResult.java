/*
 * Base class for a typed activity-result contract that registers itself with the activity or
 * fragment it observes and keeps the resulting launcher. The same object acts as both contract and
 * callback, so subclasses supply createIntent, parseResult and onActivityResult. The lifecycle
 * methods here manage launcher: onCreate(owner) sets it and onDestroy() releases it. Callers
 * launch through launcher once it is non-null.
 */
package com.calvitec.mvvm.utils.result_contract;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;

/**
 * description: 获取返回值
 **/
public abstract class NavigateForResult<IN, OUT> extends ActivityResultContract<IN, OUT> implements ILifecycleObserver, ActivityResultCallback<OUT> {
    /**
     * Null until onCreate(owner) registers with an AppCompatActivity or Fragment, and null again
     * after onDestroy(), so callers must check it before launching.
     */
    public ActivityResultLauncher<IN> launcher;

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
    public void onCreate(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchCreate(this, owner);
        // The activity result API only accepts registration before the owner is started, which is
        // why it happens in the create callback; any other owner type gets no launcher.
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
        // Unregistering releases the registry entry for this contract, and the field is cleared so
        // later launches cannot use a dead launcher.
        if (launcher != null) {
            launcher.unregister();
        }
        launcher = null;
    }
}
