/*
 * Base dialog fragment that places the page content inside a full-screen transparent root layout.
 * The content is positioned either by gravity or next to an anchor view, gets a window animation
 * chosen from its gravity, and closes when a touch both starts and ends outside it. onCreateView
 * builds the content. onViewCreated then binds LiveData wrappers, wires click listeners, runs the
 * page hooks and finally sizes, dims and clears the background of the window. The dialog can be
 * shown directly through a fragment or activity, or through safeShowData: posting a
 * FragmentManager with true shows it unless it is already created, and false dismisses it.
 * isCreated spans onCreate to onDestroy, and onDestroy also drops the remembered context, the
 * safe-show observer and every dismiss listener.
 */
package com.calvitec.mvvm.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.delegate.LazyExtensionsKt;
import app.mvvm.MvvmConfig;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.mvvm.ui.MvvmPage;
import app.mvvm.ui.ViewUtilsKt;
import app.mvvm.ui.field.ViewModelInjectorKt;
import app.ui.util2.ImeUtils;
import app.ui.util.ResourceKt;
import app.ui.util.ScreenInfo;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.utils.result_contract.NavigateForResultHelper;
import com.calvitec.mvvm.utils.result_contract.PermissionForResultHelper;
import com.calvitec.mvvm.widget.BaseFrameLayout;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 对话框的基类
 * 1. 自定义对话框背景色
 * 2. 指定对话框位置和宽高
 * 3. 设置对话框的动画
 * 4. 观察safeShowData执行到安全状态才show对话框
 */
public abstract class MvvmDialog extends AppCompatDialogFragment implements MvvmPage {
    /**
     * Holds the content view from onCreateView and stays null if none was produced;
     * RootTouchLayout reads it to decide whether a touch fell inside the content.
     */
    private View contentView;
    /**
     * Weak reference to the first non-null context given to rememberContext, used when
     * safeShowData cannot find the activity from the fragment itself.
     */
    private WeakReference<Context> contextRef;
    /**
     * True from onCreate until onDestroy, so showObserver neither shows this dialog a second time
     * nor dismisses one that was never created.
     */
    private boolean isCreated = false;
    /**
     * Set only when the safeShowData lazy runs, so onDestroy can remove the observer without
     * forcing the lazy, which throws when no activity can be found.
     */
    private boolean observing = false;
    /**
     * Anchor placement set by setLocation; when non-null, applyAnimation positions the content
     * beside the anchor and skips the window animation.
     */
    private LocationBean location;

    // 权限申请和导航返回数据的辅助类
    private final Lazy<NavigateForResultHelper> navigateForResultHelper = LazyExtensionsKt.lazy(() -> NavigateForResultHelper.factory.forFragment(this));
    /**
     * onCreate forces both helpers, so they are built while the fragment is being created rather
     * than on first use.
     */
    private final Lazy<PermissionForResultHelper> permissionForResultHelper = LazyExtensionsKt.lazy(() -> PermissionForResultHelper.factory.forFragment(this));
    /**
     * Every wrapper bound in onViewCreated, both the view-lifecycle ones and the forever ones, so
     * onDestroyView can remove them in one call.
     */
    private final List<ObserverWrapper> bindings = new ArrayList<>();
    /**
     * Each listener is invoked with this dialog on every onDismiss, and the list is cleared in
     * onDestroy.
     */
    private final List<Function1<MvvmDialog, Unit>> dismissListeners = new ArrayList<>();

    @Override
    public long getClickSpace() {
        return MvvmPage.DefaultImpls.getClickSpace(this);
    }

    // 收集要监听的数据
    public List<ObserverWrapper> collectBindings() {
        // These wrappers are observed with the view lifecycle owner in onViewCreated, so they stop
        // with the view.
        return MvvmPage.DefaultImpls.getPlugins(this);
    }
    public List<ObserverWrapper> collectExtraBindings() {
        // These wrappers are observed forever and stay active until onDestroyView removes them.
        return MvvmPage.DefaultImpls.getMiddlewares(this);
    }

    @Override
    public void onClick(@NotNull View v) {
        MvvmPage.DefaultImpls.onClick(this, v);
    }

    // 子类重写的方法
    @Override
    public ViewGroup createContainer(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return MvvmPage.DefaultImpls.createContainerView(this, inflater, container, savedInstanceState);
    }

    @Override
    public Object decorateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Object pageView, @Nullable Bundle savedInstanceState) {
        return MvvmPage.DefaultImpls.resolveView(this, inflater, container, pageView, savedInstanceState);
    }

    public float getDimAmount() {
        // Written to the window's dimAmount in updateWindowAttributes.
        return 0.6f;
    }

    public boolean isCanceledOnTouchOutside() {
        // Follows isCancelable by default; it is passed to the dialog, and RootTouchLayout also
        // requires both this and isCancelable to be true before an outside touch closes the
        // dialog.
        return isCancelable();
    }

    /**
     * Called in onCreateView before the content is added, so gravity set here picks the animation
     * in getAnimationRes; when a location is set, applyLocation runs afterwards and overwrites
     * gravity and margins.
     */
    public void onConfigureLayout(@NotNull FrameLayout.LayoutParams lp) {
    }

    /**
     * Called from onCreateDialog on the dialog's window, before any content view exists.
     */
    public void onConfigureWindow(@NotNull Window window) {
    }

    public boolean shouldApplyAnimation() {
        return true;
    }

    public Integer getAnimationRes(@NotNull FrameLayout.LayoutParams lp) {
        // The switch compares the whole gravity value, so only plain TOP or BOTTOM match; for
        // example BOTTOM | CENTER_HORIZONTAL falls to the scale animation, and returning null from
        // an override skips the animation.
        return switch (lp.gravity) {
            case Gravity.TOP -> R.style.PopupWindowTopIn;
            case Gravity.BOTTOM -> R.style.PopupWindowBottomIn;
            default -> R.style.AnimScaleCenter;
        };
    }

    // 处理界面的权限申请和导航返回数据
    public final NavigateForResultHelper getNavigateForResultHelper() {
        return navigateForResultHelper.getValue();
    }
    public final PermissionForResultHelper getPermissionForResultHelper() {
        return permissionForResultHelper.getValue();
    }


    // 安全显示数据的观察者
    private final Observer<Resource<Pair<FragmentManager, Boolean>>> showObserver = (resource) -> {
        // The pair's second value selects the action: true shows in the pair's FragmentManager,
        // false dismisses; null data or a null flag is ignored.
        Pair<FragmentManager, Boolean> data = resource.getData();
        if (data == null || data.getSecond() == null)
            return;

        if (data.getSecond()) {
            if (!isCreated) {
                try {
                    Pair<FragmentManager, Boolean> value = resource.getData();
                    if (value != null) {
                        FragmentManager manager = value.getFirst();
                        // The simple class name is the fragment tag for every show path in this
                        // class.
                        if (manager != null)
                            show(manager, getClass().getSimpleName());
                    }
                } catch (Throwable e) {
                    // Any exception thrown while showing is swallowed and printed only when
                    // logging is enabled.
                    if (MvvmConfig.instance.getLoggingEnabled())
                        e.printStackTrace();
                }
            }
        } else {
            if (isCreated) {
                // dismiss also returns early when the dialog is not showing.
                dismiss();
            }
        }
    };
    public final void showInFragment(@Nullable Fragment fragment) {
        // The context is remembered before showing so that a later getSafeShowData can find the
        // activity through contextRef.
        rememberContext(fragment == null ? null : fragment.getContext());

        if (fragment != null) {
            // Using the child manager makes the dialog belong to that fragment rather than to its
            // activity.
            FragmentManager manager = fragment.getChildFragmentManager();
            if (manager != null) {
                try {
                    show(manager, getClass().getSimpleName());
                } catch (Throwable e) {
                    if (MvvmConfig.instance.getLoggingEnabled())
                        e.printStackTrace();
                }
            }
        }
    }

    public final void showInActivity(@Nullable FragmentActivity activity) {
        // FragmentActivity is a Context, so the activity itself becomes the remembered fragment
        // context.
        rememberContext(activity);

        if (activity != null) {
            try {
                show(activity.getSupportFragmentManager(), getClass().getSimpleName());
            } catch (Throwable e) {
                if (MvvmConfig.instance.getLoggingEnabled())
                    e.printStackTrace();
            }
        }
    }

    // 触发显示对话框
    private final Lazy<LiveData<Resource<Pair<FragmentManager, Boolean>>>> safeShowData = LazyExtensionsKt.lazy(() -> {
        // 查找界面所在的activity，如果界面本身不具备就从保存的context中查找，查不到就报错
        AppCompatActivity activity = LiveDataObserverKt.findAppCompatActivity(this);
        // The activity is looked up from the fragment first, then from the remembered context,
        // which counts only if it is an AppCompatActivity.
        if (activity == null) {
            WeakReference<Context> ref = contextRef;
            Context context = ref == null ? null : ref.get();
            context = context instanceof AppCompatActivity ? context : null;
            activity = (AppCompatActivity) context;
            if (activity == null) {
                // Thrown on the first getSafeShowData call when neither source yields an activity,
                // so the dialog must be attached or given such a context first.
                throw new IllegalArgumentException("调用safeShow 必须需要预先设置一个AppCompatActivity");
            }
        }

        // 观察数据更新，如果不为空就开始处理显示对话框
        LiveData<Resource<Pair<FragmentManager, Boolean>>> liveData = LiveDataObserverKt.newResourceLiveData();
        // Set before observing so onDestroy knows the observer exists and removes it.
        observing = true;
        // The activity is the lifecycle owner, so values posted before this dialog is ever created
        // still reach showObserver while the activity is active.
        liveData.observe(activity, showObserver);
        return liveData;
    });
    // 提供的安全显示方法
    public final LiveData<Resource<Pair<FragmentManager, Boolean>>> getSafeShowData() {
        // The first call creates the LiveData and starts observing; it throws when no activity can
        // be found.
        return safeShowData.getValue();
    }

    // 根据子类返回一个视图
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Full-screen root that catches outside touches; the content sits inside it, placed by its
        // layout params.
        RootTouchLayout form = new RootTouchLayout(inflater.getContext());
        form.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 生成内容视图
        View content = ViewUtilsKt.defaultMvvmCreateView(this, inflater, form, savedInstanceState);
        // Without content no root is returned and contentView stays null.
        if (content == null) return null;
        contentView = content;

        FrameLayout.LayoutParams params = null;
        // FrameLayout params from the content are reused; any other params are dropped for full
        // width and wrapped height.
        if (content.getLayoutParams() instanceof FrameLayout.LayoutParams layoutParams) {
            params = layoutParams;
        }
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        onConfigureLayout(params);
        // Added after onConfigureLayout, so the hook's gravity and margins take effect.
        form.addView(content, params);

        // 使用动画
        applyAnimation(params);

        return form;
    }

    // 界面视图创建完成
    @CallSuper
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 绑定数据
        List<ObserverWrapper> currBindings = collectBindings();
        if (currBindings != null) {
            LifecycleOwner owner = getViewLifecycleOwner();
            LiveDataObserverKt.observeAll(currBindings, owner);
            bindings.addAll(currBindings);
        }
        currBindings = collectExtraBindings();
        if (currBindings != null) {
            LiveDataObserverKt.observeForeverAll(currBindings);
            bindings.addAll(currBindings);
        }

        // 为所有可点击的视图添加点击事件
        List<View> views = getChildViews();
        // Null entries are skipped; every other view gets this page as its click listener.
        if (views != null) {
            for (View v : views) {
                if (v == null) {
                    continue;
                }
                v.setOnClickListener(this);
            }
        }

        // 视图卡片创建完成
        onPageCreated(savedInstanceState);
        // After this hook the dialog configuration is applied, so overrides of getDimAmount and
        // isCanceledOnTouchOutside are read here, after the page is ready.
        onPageReady();

        // 应用Dialog设置
        applyDialogConfig();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 提前创建结果辅助类
        getNavigateForResultHelper();
        getPermissionForResultHelper();

        // 隐藏键盘
        AppCompatActivity activity = LiveDataObserverKt.findAppCompatActivity(this);
        // Hides the soft keyboard on the host activity's decor view before the dialog appears.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                if (decor != null)
                    ImeUtils.hideIme(decor);
            }
        }

        // Set before super.onCreate, so showObserver treats the dialog as created from this point.
        isCreated = true;
        super.onCreate(savedInstanceState);
        // Annotated view models are injected only after super.onCreate has run.
        ViewModelInjectorKt.dealViewModelAnnotation(this);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The hook gets the window right after the dialog is created, before any content view
        // exists.
        if (window != null)
            onConfigureWindow(window);
        return dialog;
    }

    @Override
    public void onDestroy() {
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = null;

        // Removing only when observing avoids creating the LiveData here, since that lazy throws
        // when no activity can be found.
        if (observing) {
            getSafeShowData().removeObserver(showObserver);
        }

        // Clearing the flag lets a later true value from safeShowData show this instance again.
        isCreated = false;
        dismissListeners.clear();
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        Dialog dialog = getDialog();
        boolean showing = dialog != null && dialog.isShowing();
        // Returns without doing anything when there is no dialog or it is not showing.
        if (!showing) return;
        try {
            super.dismiss();
        } catch (Exception e) {
            // If the normal dismiss throws, the dialog is still closed while allowing state loss.
            dismissAllowingStateLoss();
        }
    }

    // 销毁视图时候先清除视图里面的事件绑定LiveData
    @Override
    public void onDestroyView() {
        // Observers are removed before the view is torn down.
        LiveDataObserverKt.removeAllObservers(bindings);
        super.onDestroyView();
    }


    // 应用动画
    public final void applyAnimation(@NotNull FrameLayout.LayoutParams params) {
        LocationBean location = this.location;
        // Runs before the location check, so anchored placement is written into the params whether
        // or not animation is applied.
        applyLocation(params, location);

        // 如果设置了固定位置的对话框就直接使用窗口属性直接调整位置，忽略动画
        if (location != null)
            return;

        // 跳过动画
        if (!shouldApplyAnimation())
            return;

        // 获取动画并设置
        Integer res = getAnimationRes(params);
        // A null resource leaves the window's current animations in place.
        if (res == null) return;

        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null)
            window.setWindowAnimations(res);
    }

    /**
     * Measures from the anchor's top edge in screen coordinates. When that edge is in the upper
     * half of the display, the content goes below the anchor, otherwise above it. End alignment
     * measures from the anchor's right edge and start alignment from its left edge. Nothing
     * changes when the location is null or no activity is found.
     */
    public final void applyLocation(@NotNull FrameLayout.LayoutParams params, @Nullable LocationBean location) {
        // 指定位置
        if (location == null) return;

        // 获取到当前请求的activity
        AppCompatActivity activity = LiveDataObserverKt.findAppCompatActivity(this);
        if (activity == null) return;

        // 设置位置
        View anchor = location.getAnchor();
        int xOffset = location.getXOffset(), yOffset = location.getYOffset();

        // 触点的屏幕坐标
        int[] touchPoint = new int[] { 0, 0 };
        Point size = new Point();
        // getRealSize gives the full display size, including system bars, taken from the anchor's
        // display.
        location.getAnchor().getDisplay().getRealSize(size);
        location.getAnchor().getLocationOnScreen(touchPoint);

        // 是否屏幕上方
        boolean showBottom = touchPoint[1] < (size.y / 2);

        // 设置对话框位置
        ScreenInfo info = ResourceKt.getScreenInfo(activity);
        // Example with a 1080x2000 display, an 80 px status bar, an anchor at (700, 600) sized
        // 200x100 and offsets of 16 and 10: 600 < 1000 puts the content below, with topMargin =
        // 600 + 100 + 10 - 80 = 630 and an end margin of 1080 - 700 - 200 + 16 = 196.
        if (showBottom) {
            int marginTop = touchPoint[1] + anchor.getHeight() + yOffset - info.statusBarHeight;
            if (location.isEndAligned()) {
                params.gravity = Gravity.END | Gravity.TOP;
                params.topMargin = marginTop;
                params.setMarginEnd(size.x - touchPoint[0] - anchor.getWidth() + xOffset);
            } else {
                params.gravity = Gravity.START | Gravity.TOP;
                params.topMargin = marginTop;
                params.setMarginStart(touchPoint[0] + xOffset);
            }
        } else {
            // With the same numbers but the anchor top at 1400, bottomMargin = 2000 - 1400 + 10 -
            // 80 = 530, so the content's bottom sits above the anchor.
            int marginBottom = size.y - touchPoint[1] + yOffset - info.statusBarHeight;
            if (location.isEndAligned()) {
                params.gravity = Gravity.END | Gravity.BOTTOM;
                params.bottomMargin = marginBottom;
                params.setMarginEnd(size.x - touchPoint[0] - anchor.getWidth() + xOffset);
            } else {
                params.gravity = Gravity.START | Gravity.BOTTOM;
                params.bottomMargin = marginBottom;
                params.setMarginStart(touchPoint[0] + xOffset);
            }
        }
    }

    // 应用窗口的属性
    public void applyDialogConfig() {
        // Not final, so subclasses can extend it; it runs at the end of onViewCreated.
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        updateWindowAttributes();
    }
    /**
     * Sizes the dialog window to the host activity's visible frame, sets the dim amount and makes
     * the background transparent. The transparent background is applied even when the attributes
     * are null.
     */
    public final void updateWindowAttributes() {
        Dialog dialog = getDialog();
        Window dialogWindow = dialog == null ? null : dialog.getWindow();
        if (dialogWindow == null) return;

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        if (params != null) {
            // 获取到窗口位置和大小
            Rect rect = new Rect();
            FragmentActivity activity = LiveDataObserverKt.findAppCompatActivity(this);
            Window window = activity == null ? null : activity.getWindow();
            View decor = window == null ? null : window.getDecorView();
            // Without a decor view the rect stays empty, so both sizes fall back to MATCH_PARENT.
            if (decor != null)
                decor.getWindowVisibleDisplayFrame(rect);

            // 设置尺寸
            int windowHeight = rect.height();
            // Example: a visible frame of 1080x1920 gives a window of exactly 1080x1920; a zero
            // height becomes MATCH_PARENT.
            params.height = windowHeight > 0 ? windowHeight : WindowManager.LayoutParams.MATCH_PARENT;
            int windowWidth = rect.width();
            params.width = windowWidth > 0 ? windowWidth : WindowManager.LayoutParams.MATCH_PARENT;

            // 背景变暗的程度
            params.dimAmount = getDimAmount();

            Dialog dia = getDialog();
            window = dia == null ? null : dia.getWindow();
            // The modified attributes are written back to the dialog window.
            if (window != null)
                window.setAttributes(params);

        }
        // 窗口背景设为透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's own dismiss handling, once per listener in the order added.
        for (Function1<MvvmDialog, Unit> listener : dismissListeners) {
            listener.invoke(this);
        }
    }

    /**
     * Shows the dialog next to anchor, shifted by the offsets; isEndAligned lines it up with the
     * anchor's end instead of its start.
     */
    public final void setLocation(@Nullable LocationBean location) {
        // Read only in applyAnimation, which onCreateView calls, so it should be set before the
        // view is created.
        this.location = location;
    }

    public final void addDismissListener(@NotNull Function1<MvvmDialog, Unit> listener) {
        dismissListeners.add(listener);
    }

    /**
     * Immutable anchor placement: the anchor view, pixel offsets and whether to align with the
     * anchor's end edge.
     */
    public static final class LocationBean {
        private final View anchor;
        private final int xOffset;
        private final int yOffset;
        private final boolean endAligned;

        public LocationBean(@NotNull View anchor, int xOffset, int yOffset, boolean endAligned) {
            this.anchor = anchor;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            this.endAligned = endAligned;
        }

        public final View getAnchor() {
            return anchor;
        }
        public final int getXOffset() {
            return xOffset;
        }
        public final int getYOffset() {
            return yOffset;
        }
        public final boolean isEndAligned() {
            return endAligned;
        }
    }


    public final void rememberContext(@Nullable Context context) {
        // Null is ignored, and a still-living earlier context is kept; a new one replaces it only
        // after the old one was collected or cleared in onDestroy.
        if (context == null) return;
        Context ctx = contextRef == null ? null : contextRef.get();
        if (ctx != null)
            return;

        contextRef = new WeakReference<>(context);
    }


    // 一个固定在屏幕上，触摸内容以外区域就关闭的根目录视图
    public final class RootTouchLayout extends BaseFrameLayout {
        /**
         * Reused on every touch instead of being allocated per event.
         */
        private final RectF contentBounds = new RectF();
        /**
         * Whether the current gesture began outside the content.
         */
        private boolean touchStarted;

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent event) {
            // A null event becomes -1, matches neither branch and is still consumed.
            int action = event == null ? -1 : event.getAction();

            // 触摸开始
            if (action == MotionEvent.ACTION_DOWN) {
                touchStarted = isOutsideTouch(event);

                // 触摸结束
            } else if (action == MotionEvent.ACTION_UP) {
                // Both the down and the up must be outside, so a gesture that starts inside the
                // content and ends outside it does not close the dialog.
                if (touchStarted && isOutsideTouch(event)) {
                    dismiss();
                }
            }
            // Every touch reaching the root is consumed, so a down is always followed by its up
            // here.
            return true;
        }

        public final boolean isOutsideTouch(MotionEvent event) {
            View content = contentView;
            if (content == null) {
                // Without content, any touch counts as outside whenever the dialog may be
                // cancelled.
                return isCancelable() && isCanceledOnTouchOutside();
            }
            contentBounds.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
            // Content bounds are in the root layout's coordinates, the same space as the event's x
            // and y.
            return !contentBounds.contains(event.getX(), event.getY()) && isCancelable() && isCanceledOnTouchOutside();
        }

        public RootTouchLayout(Context context) {
            super(context);
        }
    }
}
