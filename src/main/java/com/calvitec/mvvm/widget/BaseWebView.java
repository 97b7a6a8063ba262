/*
 * A WebView that ties itself to its host's lifecycle and reacts to its own scrolling. Every
 * constructor runs initSettings, so all creation paths share one settings profile. On attaching to
 * a window it registers as an observer of the context's Lifecycle when that context is a
 * LifecycleOwner. The owner variant of onDestroy later unregisters it and destroys the WebView.
 * Each scroll change feeds three optional consumers in turn: the scrollListener callback, the
 * SwipeRefreshLayout's enabled flag and the back-to-top button's visibility.
 */
package com.calvitec.mvvm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SetJavaScriptEnabled")
public class BaseWebView extends WebView implements ILifecycleObserver {

    /**
     * Gets the new and old horizontal and vertical offsets (l, t, oldl, oldt) after WebView has
     * handled each scroll change; null means no callback.
     */
    public Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> scrollListener;

    /**
     * Optional outer refresh layout; onScrollChanged enables it only while the page sits at the
     * top.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Optional back-to-top button; scrolling drives its visibility and its click returns to the
     * top.
     */
    public View floatUpTopButton;


    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public final void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public final View getFloatUpTopButton() {
        return floatUpTopButton;
    }

    public final void setFloatUpTopButton(View floatUpTopButton) {
        this.floatUpTopButton = floatUpTopButton;
        if (floatUpTopButton != null) {
            floatUpTopButton.setOnClickListener(v -> onFloatUpTopClick(BaseWebView.this, v));
        }
    }

    /**
     * Static click target: after jumping to the origin the button is hidden at once rather than
     * waiting for a scroll callback to decide.
     */
    public static final void onFloatUpTopClick(BaseWebView webView, View view) {
        webView.scrollTo(0, 0);
        View floatUpTopButton = webView.floatUpTopButton;
        if (floatUpTopButton != null) {
            ViewExtFunKt.makeGone(floatUpTopButton);
        }
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> callback4 = this.scrollListener;
        if (callback4 != null) {
            callback4.invoke(l, t, oldl, oldt);
        }

        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // An offset of exactly 0 turns pull-to-refresh on, and any other, such as 5, turns it
            // off, so a downward swipe in a scrolled page scrolls the page instead of refreshing.
            swipeRefreshLayout.setEnabled(this.getScrollY() == 0);
        }

        // The threshold is the pixel value dpToPxInt gives for 1000, so the button shows only past
        // that depth and hides again at or above it.
        if (this.getScrollY() > ViewExtFunKt.dpToPxInt(1000)) {
            View floatUpTopButton = this.floatUpTopButton;
            if (floatUpTopButton != null) {
                ViewExtFunKt.makeVisible(floatUpTopButton);
            }
        } else {
            View floatUpTopButton = this.floatUpTopButton;
            if (floatUpTopButton != null) {
                ViewExtFunKt.makeGone(floatUpTopButton);
            }
        }

    }


    public final void setOnScrollChanged(@NonNull Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> l) {
        Intrinsics.checkNotNullParameter(l, "l");
        scrollListener = l;
    }


    public BaseWebView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        initSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        initSettings();
    }

    /**
     * Runs after WebView's own constructor, so every instance starts with JavaScript, DOM storage,
     * database storage and file access off, automatic images and geolocation on, and the cache
     * bypassed.
     */
    public final void initSettings() {
        WebSettings webSettings = this.getSettings();

        // JavaScript执行，默认为支持false，设值为true即可支持
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //is allowing open local files
        webSettings.setAllowFileAccess(false);
        //存在安全风险，不允许保存密码
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        //允许自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setGeolocationEnabled(true);

        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    @Override
    public void onCreate() {
        ILifecycleObserver.DefaultImpls.defaultCreate(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchCreate(this, owner);
    }

    @Override
    public void onStart() {
        ILifecycleObserver.DefaultImpls.defaultStart(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchStart(this, owner);
    }

    //////////////////////////////////////////以下为生命周期事件改动；

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        ILifecycleObserver.DefaultImpls.dispatchPause(this, lifecycleOwner);
    }

    @Override
    public void onPause() {
        ILifecycleObserver.DefaultImpls.defaultPause(this);
        // The no-argument onPause also overrides WebView.onPause, so super must still run after
        // the dispatch or the WebView itself would stop pausing.
        super.onPause();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchResume(this, owner);
    }

    @Override
    public void onResume() {
        ILifecycleObserver.DefaultImpls.defaultResume(this);
        // Same overlap as onPause: without super the WebView would no longer resume.
        super.onResume();
    }

    //////////////////////////////////////////以上为生命周期事件改动；

    @Override
    public void onDestroy() {
        // Unlike pause and resume this has no WebView counterpart, so it only dispatches; teardown
        // lives in the owner variant.
        ILifecycleObserver.DefaultImpls.defaultDestroy(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // Unregisters from the Lifecycle that onAttachedToWindow used, then destroys the WebView,
        // which must not be used afterwards; a context that is not a LifecycleOwner skips only the
        // removal.
        ILifecycleObserver.DefaultImpls.dispatchDestroy(this, lifecycleOwner);
        Lifecycle lifecycle2;
        Context context = this.getContext();
        LifecycleOwner owner = (LifecycleOwner) (context instanceof LifecycleOwner ? context : null);
        if (owner != null && (lifecycle2 = owner.getLifecycle()) != null) {
            lifecycle2.removeObserver(this);
        }
        this.destroy();
    }

    @Override
    public void onStop() {
        ILifecycleObserver.DefaultImpls.defaultStop(this);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.dispatchStop(this, owner);
    }

    @Override
    public void onAttachedToWindow() {
        Lifecycle lifecycle;
        // Registration waits for a window; with a context that is not a LifecycleOwner the view is
        // never registered, so these lifecycle callbacks never reach it.
        super.onAttachedToWindow();
        Context context = this.getContext();
        LifecycleOwner owner = (LifecycleOwner) (context instanceof LifecycleOwner ? context : null);
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            lifecycle.addObserver(this);
        }
    }
}
