/*
 * Shows one web page in a WebView whose setup comes from public static fields: a caller sets
 * homeUrl, status bar options, header and title views, a cookie and a load filter, then
 * Companion.start launches the activity. onPageCreated applies the window and header settings and
 * installs the web clients and the download handler. onPageReady wires pull-to-refresh, sets the
 * cookie and asks the filter whether to load homeUrl. Page progress drives a progress bar and page
 * titles go to the header. Downloads go through a confirm dialog and a storage permission request,
 * and back steps through web history before it leaves the page.
 */
package com.calvitec.mvvm.base;

import android.content.Context;
import android.content.Intent;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.common.AppUtils;
import app.download.system.DownloadHelper;
import app.permission.PermissionUtilKt;
import app.ui.util.StatusBarKt;

import com.calvitec.mvvm.databinding.ActivityWebViewHelperBinding;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseWebView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.List;

/**
 * 加载H5页面。
 */
public final class WebViewHelperActivity extends MvvmActivity {

    /**
     * The running page, held weakly so the static field does not keep a closed activity alive;
     * onDestroy clears and nulls it.
     */
    public static WeakReference<WebViewHelperActivity> instance;
    public static String homeUrl;
    public static Integer statusBarColor;
    public static boolean lightStatusBar;
    public static boolean translucentStatus;
    /**
     * Caller-supplied header, added at the top of the root in onPageCreated; if it is a Toolbar it
     * also receives page titles.
     */
    public static WeakReference<View> headerView;
    /**
     * Caller-supplied text view that receives each page title from onReceivedTitle.
     */
    public static WeakReference<TextView> titleView;
    public static String cookie;
    public static boolean showFab;
    /**
     * Decides in onPageReady whether homeUrl loads; a null filter or a false result leaves the web
     * view empty.
     */
    public static Function1<? super WeakReference<BaseWebView>, Boolean> loadFilter;
    public static final Companion Companion = new Companion();
    /**
     * Tracks whether helperPb is currently shown, so show and hide run once per transition rather
     * than on every progress event.
     */
    public boolean progressShowing;
    /**
     * Inflated on first access, so createView and onPageCreated share one binding.
     */
    public final Lazy binding = LazyKt.lazy(
            new Function0<ActivityWebViewHelperBinding>() {
                @Override
                public ActivityWebViewHelperBinding invoke() {
                    return ActivityWebViewHelperBinding.inflate(getLayoutInflater());
                }
            }
    );

    /**
     * Casts the lazy value; the first call inflates the layout.
     */
    public final ActivityWebViewHelperBinding getBinding() {
        return (ActivityWebViewHelperBinding) binding.getValue();
    }

    @Override
    public Object createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public List<View> getChildViews() {
        return CollectionsKt.emptyList();
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        // Statics stay set after this activity closes; onDestroy resets only instance, loadFilter,
        // cookie, headerView and titleView (the filter and cookie not on a configuration change),
        // so homeUrl, status bar settings and showFab carry over to the next launch unless
        // reassigned.
        instance = new WeakReference(this);
        // A null colour leaves the theme's status bar colour in place.
        if (statusBarColor != null) getWindow().setStatusBarColor(statusBarColor);
        StatusBarKt.isStatusBarBlackTextColor(this, lightStatusBar);
        View header = headerView != null ? headerView.get() : null;
        if (header != null) {
            // The header goes above everything else in the root, full width and wrap-content
            // height.
            getBinding().helperRootView.addView(
                    header, 0,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
        }
        if (translucentStatus) {
            // 沉浸式状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        getBinding().helperWebView.setSwipeRefreshLayout(getBinding().helperLoading);
        getBinding().helperWebView.setFloatUpTopButton(getBinding().helperFab);
        setupWebClients();
        setupDownloadListener();
        ViewExtFunKt.setInvisible(getBinding().helperFab, showFab);
    }

    @Override
    public void onPageReady() {
        // Pull-to-refresh reloads whatever page is current, which need not be homeUrl.
        getBinding().helperLoading.setOnRefreshListener(this::onRefresh);
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this web view only.
        cookieManager.setAcceptThirdPartyCookies(getBinding().helperWebView, true);
        // The cookie is written before the load below, so the first request to homeUrl can carry
        // it.
        if (cookie != null) cookieManager.setCookie(homeUrl, cookie);

        // 只有设置了过滤器且其返回 true 时才加载首页
        boolean shouldLoad = false;
        if (loadFilter != null) {
            // The filter gets only a weak reference to the web view.
            shouldLoad = loadFilter.invoke(new WeakReference<BaseWebView>(getBinding().helperWebView));
        }
        if (shouldLoad && homeUrl != null) {
            getBinding().helperWebView.loadUrl(homeUrl);
        }
    }

    private void onRefresh() {
        reloadPage();
    }

    @Override
    public void onSingleClick(View view) {
    }

    public final void setupWebClients() {
        // 网页加载
        getBinding().helperWebView.setWebViewClient(new WebViewClient() {
            public boolean firstLoad = true;

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Every navigation that has a URL is loaded in this same web view and reported as
                // handled by returning true; a request without a URL is swallowed.
                Uri uri = request != null ? request.getUrl() : null;
                String url = uri != null ? uri.toString() : null;
                if (url == null) return true;
                if (webView != null) webView.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                // The match is case-sensitive and anywhere in the URL: "a/photo.gif" and
                // "/gifts/list" stop the page load, "PHOTO.GIF" does not; a null URL stops it too.
                if (url == null || StringsKt.contains(url, "gif", false)) {
                    if (webView != null) webView.stopLoading();
                } else {
                    super.onLoadResource(webView, url);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Both a finished page and an error end the swipe-refresh spinner, so it never
                // stays spinning after a load ends either way.
                getBinding().helperLoading.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                getBinding().helperLoading.setRefreshing(false);
            }
        });

        getBinding().helperWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: progress 10 shows the bar and sets 10, 60 only sets 60, 100 hides it,
                // and a second 100 does nothing because progressShowing is already false.
                if (newProgress < 100) {
                    if (!progressShowing) {
                        progressShowing = true;
                        getBinding().helperPb.show();
                    }
                    getBinding().helperPb.setProgress(newProgress);
                } else if (progressShowing) {
                    progressShowing = false;
                    getBinding().helperPb.hide();
                }
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public View getVideoLoadingProgressView() {
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title goes to both targets when both are set.
                TextView titleText = titleView != null ? titleView.get() : null;
                if (titleText != null) {
                    titleText.setText(title);
                }

                View header = headerView != null ? headerView.get() : null;
                if (header instanceof Toolbar) {
                    ((Toolbar) header).setTitle(title);
                }
            }
        });
    }

    public final void setupDownloadListener() {
        // 下载监听
        getBinding().helperWebView.setDownloadListener((String url, String userAgent, String contentDisposition, String mimetype, long contentLength) -> {
            // A null or blank URL gets no dialog and no download.
            if (url == null || StringsKt.isBlank(url)) return;
            // The dialog is not cancelable, so only its two buttons close it; the message is the
            // decoded file name plus the formatted content length.
            new AlertDialog.Builder(this)
                    .setMessage(
                            decodeFileName(url, contentDisposition, mimetype)
                                    + "\n"
                                    + "大小：" + AppUtils.formatByteLength(contentLength)
                    )
                    .setCancelable(false)
                    .setTitle("下载提示")
                    .setNegativeButton("取消", (dialog, which) -> {})
                    .setPositiveButton("下载", (dialog, which) -> {
                        // The file name is worked out again here rather than taken from the dialog
                        // text.
                        PermissionUtilKt.callPermissions(this, CollectionsKt.listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), it -> {
                            // The download starts only when the permission callback's list is
                            // empty; otherwise nothing happens.
                            if (it.isEmpty()) {
                                String filename = decodeFileName(url, contentDisposition, mimetype);
                                new DownloadHelper(WebViewHelperActivity.this, url, filename, mimetype).start();
                            }
                            return Unit.INSTANCE;
                        });
                    })
                    .show();
        });
    }

    /**
     * The guessed name is URL-decoded as UTF-8, so "a%20b+c.pdf" becomes "a b c.pdf"; with a
     * malformed escape such as a lone "%" the guessed name is kept as it is.
     */
    public final String decodeFileName(String url, String contentDisposition, String mimetype) {
        String guessed = URLUtil.guessFileName(url, contentDisposition, mimetype);
        try {
            String filename = URLDecoder.decode(guessed, Charsets.UTF_8.displayName());
            return filename;
        } catch (IllegalArgumentException malformed) {
            return guessed;
        } catch (Throwable throwable) {
            // URLDecoder.decode with a charset name declares the checked
            // UnsupportedEncodingException; rethrow passes it, or any other throwable, on
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the weak reference too, so any copy of it taken elsewhere also stops reaching
        // this activity.
        if (instance != null) instance.clear();
        instance = null;
        // A configuration change recreates this page, which loads again through the same filter
        // and cookie.
        if (!isChangingConfigurations()) {
            loadFilter = null;
            cookie = null;
            // Removes every cookie held by the shared CookieManager, not only the one set here;
            // flush then writes the removal to storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }

        super.onDestroy();

        // The header and title references are dropped on every destroy, configuration changes
        // included.
        if (headerView != null) headerView.clear();
        headerView = null;
        if (titleView != null) titleView.clear();
        titleView = null;
    }

    /**
     * 重新加载页面
     */
    public final void reloadPage() {
        getBinding().helperWebView.reload();
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and leaves the activity only when there is nothing to
        // go back to.
        if (getBinding().helperWebView.canGoBack()) getBinding().helperWebView.goBack();
        else super.onBackPressed();
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler treats
        // that branch as ending.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens url. The page loads only through loadFilter; a caller that has not set one gets a
         * filter that lets the page load.
         */
        public final void start(Context context, String url) {
            homeUrl = url;
            if (loadFilter == null) loadFilter = webView -> Boolean.TRUE;
            Intent intent = new Intent(context, WebViewHelperActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
