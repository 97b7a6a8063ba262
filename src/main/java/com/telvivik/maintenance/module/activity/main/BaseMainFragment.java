/*
 * Abstract view-binding fragment that gives every subclass access to a MainViewModel resolved
 * through a ViewModelDelegate. The constructor builds the delegate, and getMainViewModel reads
 * from it, passing the static property reference as the property argument.
 */
package com.telvivik.maintenance.module.activity.main;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.calvitec.base.library.BaseBindingFragment;

import app.delegate.ViewModelDelegate;
import app.livedata.LiveDataObserverKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseMainFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> {

    //保存持有mainViewModel的对象
    public final ViewModelDelegate mainViewModelDelegate;

    public BaseMainFragment() {
        // The owner supplier looks up the AppCompatActivity only when the delegate runs it, not at
        // construction time, when a fragment is not yet attached to any activity.
        mainViewModelDelegate = new ViewModelDelegate<>(MainViewModel.class, null,
                () -> LiveDataObserverKt.findAppCompatActivity(BaseMainFragment.this));
    }
    //委托的mainViewModel，fragment和所在的activity都委托相同实例
    public final MainViewModel getMainViewModel() {
        // The unchecked cast relies on the delegate having been built for MainViewModel.class.
        return (MainViewModel) mainViewModelDelegate.getValue(this, mainViewModelProperties[0]);
    }
    /**
     * A one-element array holding the mainViewModel property metadata (name and getter signature);
     * index 0 is what getValue receives.
     */
    public static final KProperty<Object>[] mainViewModelProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(BaseMainFragment.class,"mainViewModel","getMainViewModel()Lcom/telvivik/maintenance/module/activity/main/MainViewModel;",0))
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //子fragment需要mainViewModel时使用[getMainViewModel]方法获取
    }
}
