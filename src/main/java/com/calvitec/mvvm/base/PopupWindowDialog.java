/*
 * Popup window that acts as an MVVM page and builds its content fresh on each show. The overridden
 * prepareShow sets the layout gravity and inflates the page through the MVVM view helpers into a
 * FrameLayout root. bindContent then starts the default and extra observer lists, hooks child-view
 * clicks, and fires onPageCreated and onPageReady, all before the base class dims and animates.
 * The observers collected in the lazy items list are removed on dismiss. Lifecycle and page
 * callbacks forward to the interfaces' default implementations.
 */
package com.calvitec.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.mvvm.ui.MvvmPage;
import app.mvvm.ui.ViewUtilsKt;

import java.util.List;

public abstract class PopupWindowDialog
        extends MvvmPopupWindow implements MvvmPage, ILifecycleObserver {
    /**
     * Collects every observer started in bindContent so that dismiss can remove them; the list is
     * created on first access.
     */
    public final Lazy items = LazyKt.lazy(ItemListFactory.INSTANCE);
    /**
     * One params object per window, shared by every root view this window builds.
     */
    public final Lazy layoutParams = LazyKt.lazy(LayoutParamsFactory.INSTANCE);

    public PopupWindowDialog() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public long getClickSpace() {
        return MvvmPage.DefaultImpls.getClickSpace(this);
    }

    public List<ObserverWrapper> getDefaultItems() {
        return MvvmPage.DefaultImpls.getPlugins(this);
    }

    @Override
    public void onClick(View v) {
        MvvmPage.DefaultImpls.onClick(this, v);
    }

    @Override
    public void onCreate() {
        ILifecycleObserver.DefaultImpls.onCreate(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.onCreate(this, owner);
    }

    @Override
    public void onDestroy() {
        ILifecycleObserver.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.onDestroy(this, owner);
    }

    @Override
    public void onPause() {
        ILifecycleObserver.DefaultImpls.onPause(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.onPause(this, owner);
    }

    @Override
    public void onResume() {
        ILifecycleObserver.DefaultImpls.onResume(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.onResume(this, owner);
    }

    @Override
    public void onStart() {
        ILifecycleObserver.DefaultImpls.onStart(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.onStart(this, owner);
    }

    @Override
    public void onStop() {
        ILifecycleObserver.DefaultImpls.onStop(this);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.onStop(this, owner);
    }

    public List<ObserverWrapper> getExtraItems() {
        return MvvmPage.DefaultImpls.getMiddlewares(this);
    }

    @Override
    public Object decorateView(LayoutInflater inflater, ViewGroup beforeView, Object createView, Bundle savedInstanceState) {
        return MvvmPage.DefaultImpls.resolveView(this, inflater, beforeView, createView, savedInstanceState);
    }

    @Override
    public ViewGroup createContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return MvvmPage.DefaultImpls.createContainerView(this, inflater, container, savedInstanceState);
    }

    public final List<ObserverWrapper> getItems() {
        return (List) this.items.getValue();
    }

    /**
     * Relies on the context the show methods bind before prepareShow runs. Throws
     * IllegalArgumentException when that context is not an AppCompatActivity, including when no
     * context is bound.
     */
    public final AppCompatActivity requireAppCompatActivity() {
        Context context = this.getActivityContext();
        AppCompatActivity activity = (AppCompatActivity) (context instanceof AppCompatActivity ? context : null);
        if (activity == null) {
            throw new IllegalArgumentException("使用这个PopupWindow必须需要一个activity");
        }
        return activity;
    }

    /**
     * Returns null when the page yields no view. Otherwise wraps the view in a new FrameLayout
     * using getLayoutParams, so their gravity places the content inside the popup.
     */
    public final View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = ViewUtilsKt.defaultMvvmCreateView(this, inflater, container, savedInstanceState);
        if (contentView == null) {
            return null;
        } else {
            FrameLayout rootView = new FrameLayout(inflater.getContext());
            rootView.addView(contentView, this.getLayoutParams());
            return rootView;
        }
    }

    public final void bindContent(View contentView, Bundle savedInstanceState) {
        // A null content view dismisses the window and skips all binding.
        if (contentView == null) {
            this.dismiss();
        } else {
            List items = this.getDefaultItems();
            if (items != null) {
                // Each list is started before it is recorded in items, which dismiss later uses to
                // remove the observers.
                LiveDataObserverKt.observeForeverAll(items);
                this.getItems().addAll(items);
            }

            items = this.getExtraItems();
            if (items != null) {
                LiveDataObserverKt.observeForeverAll(items);
                this.getItems().addAll(items);
            }

            Iterable<?> views = this.getChildViews();
            if (views != null) {
                // Each non-null child view sends its clicks to this page's onClick.
                for (Object element$iv : views) {
                    View it = (View) element$iv;
                    if (it != null) {
                        it.setOnClickListener(this);
                    }
                }
            }

            // The page callbacks run only after the observers and click listeners are in place.
            this.onPageCreated(savedInstanceState);
            this.onPageReady();
        }
    }

    public final FrameLayout.LayoutParams getLayoutParams() {
        return (FrameLayout.LayoutParams) this.layoutParams.getValue();
    }

    @Override
    public void prepareShow(boolean isAsDropDown, int gravity) {
        // Stored first so applyDefaultLayoutParams and then the animation choice both see it. The
        // default applyDefaultLayoutParams replaces it with CENTER, so for example showAtLocation
        // with BOTTOM still animates with AnimScaleCenter.
        this.getLayoutParams().gravity = gravity;
        this.applyDefaultLayoutParams(isAsDropDown, this.getLayoutParams());
        // Inflates with the bound activity rather than the popup's own context, and throws if no
        // AppCompatActivity is bound.
        LayoutInflater inflateRoot = LayoutInflater.from(this.requireAppCompatActivity());
        View rootView = this.createRootView(inflateRoot, null, null);
        this.setContentView(rootView);
        this.bindContent(this.getContentView(), null);
        // The base step runs last and receives the gravity from the params, which may have been
        // replaced, rather than the argument.
        super.prepareShow(isAsDropDown, this.getLayoutParams().gravity);
    }

    /**
     * Hook for subclasses to adjust the params before inflation; the default centres the content
     * and ignores the requested gravity.
     */
    public void applyDefaultLayoutParams(boolean isAsDropDown, FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    @Override
    public void dismiss() {
        // Observers are removed before the base dismiss restores the window alpha. This line
        // touches the lazy list, so it creates the list if the window was never shown.
        LiveDataObserverKt.removeAllObservers(this.getItems());
        super.dismiss();
    }
}
