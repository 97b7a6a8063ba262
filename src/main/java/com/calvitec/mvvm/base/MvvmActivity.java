/*
 * Base activity that runs a page through a fixed startup sequence in onCreate. It creates the
 * result and permission helpers, starts two groups of live-data bindings, builds and sets the
 * content view, then calls the page hooks, with click listeners attached between them. Both
 * binding groups are stored in observers, which onDestroy passes to removeAllObservers. Every
 * getResources call reapplies screen adaptation, and attachBaseContext localizes the incoming
 * context with the subclass's language tag.
 */
package com.calvitec.mvvm.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitec.mvvm.utils.result_contract.NavigateForResultHelper;
import com.calvitec.mvvm.utils.result_contract.PermissionForResultHelper;

import app.mvvm.ui.MvvmPage;
import app.mvvm.ui.ViewUtilsKt;
import app.mvvm.ui.field.ViewModelInjectorKt;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.mvvm.MvvmConfig;
import app.locale.LocaleKt;
import app.screen.AdapterHolder;
import app.delegate.LazyExtensionsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MvvmActivity extends AppCompatActivity implements MvvmPage {
    /**
     * Created on first getValue, which onCreate forces early; MvvmActivity.this ties the helper to
     * this activity.
     */
    public final Lazy<NavigateForResultHelper> navigateHelper = LazyExtensionsKt.lazy(new Function0<NavigateForResultHelper>() {
        @Override
        public final NavigateForResultHelper invoke() {
            return NavigateForResultHelper.factory.forActivity(MvvmActivity.this);
        }
    });

    public final Lazy<PermissionForResultHelper> permissionHelper = LazyExtensionsKt.lazy(new Function0<PermissionForResultHelper>() {
        @Override
        public final PermissionForResultHelper invoke() {
            return PermissionForResultHelper.factory.forActivity(MvvmActivity.this);
        }
    });
    /**
     * Filled only in onCreate with every wrapper started there, so that onDestroy can stop them
     * all.
     */
    public final List<ObserverWrapper> observers = new ArrayList<>();

    @Override
    public long getClickSpace() {
        return DefaultImpls.getClickSpace(this);
    }

    @Override
    public abstract void onSingleClick(View view);

    @Override
    public void onClick(View view) {
        DefaultImpls.onClick(this, view);
    }

    /**
     * A null result is allowed and skips this group; otherwise the wrappers are observed with this
     * activity passed as owner.
     */
    public List<ObserverWrapper> collectBindings() {
        return DefaultImpls.getPlugins(this);
    }

    public List<ObserverWrapper> collectExtraBindings() {
        return DefaultImpls.getMiddlewares(this);
    }

    @Override
    public Object decorateView(LayoutInflater inflater, ViewGroup beforeView, Object createView, Bundle savedInstanceState) {
        return MvvmPage.DefaultImpls.resolveView(this, inflater, beforeView, createView, savedInstanceState);
    }

    @Override
    public ViewGroup createContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return MvvmPage.DefaultImpls.createContainerView(this, inflater, container, savedInstanceState);
    }

    public final NavigateForResultHelper getNavigateHelper() {
        return this.navigateHelper.getValue();
    }

    public final PermissionForResultHelper getPermissionHelper() {
        return this.permissionHelper.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Touch the lazy helpers so they register before the activity is started
        getNavigateHelper();
        getPermissionHelper();
        ViewModelInjectorKt.dealViewModelAnnotation(this);
        List<ObserverWrapper> preCreateObservers = collectBindings();
        if (preCreateObservers != null) {
            LiveDataObserverKt.observeAll(preCreateObservers, this);
            this.observers.addAll(preCreateObservers);
        }
        List<ObserverWrapper> postCreateObservers = collectExtraBindings();
        if (postCreateObservers != null) {
            LiveDataObserverKt.observeForeverAll(postCreateObservers);
            this.observers.addAll(postCreateObservers);
        }
        // The view is built against the window's standard content frame; a null result skips
        // setContentView and leaves the content unchanged.
        ViewGroup parentView = (ViewGroup) findViewById(android.R.id.content);
        View contentView = ViewUtilsKt.defaultMvvmCreateView(this, getLayoutInflater(), parentView, bundle);
        if (contentView != null) {
            setContentView(contentView);
        }
        // Runs after the content view is set, so getChildViews can return views from it; a null
        // iterable or null entries are skipped, and each view found sends clicks to onClick.
        onPageCreated(bundle);
        Iterable childViews = getChildViews();
        if (childViews != null) {
            Iterator it = childViews.iterator();
            while (it.hasNext()) {
                View view = (View) it.next();
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
        onPageReady();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Any Throwable from the platform call is swallowed, so a rejected orientation request
        // fails quietly and prints only when MvvmConfig logging is on.
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (Throwable e) {
            if (MvvmConfig.instance.getLoggingEnabled()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Resources getResources() {
        // Runs on every call, so the adaptation is applied to the Resources each time they are
        // fetched.
        Resources resources = super.getResources();
        applyResourceConfig(resources);
        return resources;
    }

    @Override
    public void attachBaseContext(Context context) {
        Context localizedContext;
        // A null context is passed through as is; attachBaseContext runs before onCreate, so a
        // getLanguageTag override cannot rely on state set there.
        if (context == null) {
            localizedContext = null;
        } else {
            localizedContext = LocaleKt.updateLocal(context, getLanguageTag());
        }
        super.attachBaseContext(localizedContext);
    }

    public String getLanguageTag() {
        return null;
    }

    public void applyResourceConfig(Resources resources) {
        // Scaling is applied only when screenAdaptation is on and shouldAdjustScale returns true.
        AdapterHolder.INSTANCE.applyToResources(resources, MvvmConfig.instance.getScreenAdaptation() && shouldAdjustScale());
    }

    @Override
    public void onDestroy() {
        // Also covers the wrappers started through observeForeverAll without an owner, which the
        // lifecycle would not end.
        LiveDataObserverKt.removeAllObservers(this.observers);
        super.onDestroy();
    }

    /**
     * Returning false turns scaling off for this activity even when MvvmConfig enables screen
     * adaptation.
     */
    public boolean shouldAdjustScale() {
        return true;
    }
}
