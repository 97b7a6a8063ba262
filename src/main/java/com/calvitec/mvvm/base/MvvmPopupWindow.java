/*
 * PopupWindow base that dims the host activity while shown and picks an enter animation from how
 * and where it is shown. Each show call first binds the anchor's context through bindContext.
 * prepareShow then records the activity window's alpha in savedAlpha, applies getDimAmount, and
 * chooses an animation style if none is set. dismiss writes the saved alpha back and drops the
 * context, which is only ever held through a weak reference. Subclasses tune the behaviour through
 * getDimAmount, shouldTouchOutside, shouldAnimate and resolveAnimationStyle.
 */
package com.calvitec.mvvm.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitec.mvvm.R;

import app.ui.util.UiKt;

import java.lang.ref.WeakReference;

public class MvvmPopupWindow extends PopupWindow {
    /**
     * Window alpha the activity had before the most recent dim; 1 means fully opaque.
     */
    public float savedAlpha = 1F;
    public WeakReference<Context> anchorContext;

    /**
     * Unwraps one ContextWrapper level when the bound context is not an AppCompatActivity. Returns
     * null when nothing is bound or the reference has been cleared.
     */
    public final Context getActivityContext() {
        Context context = anchorContext == null ? null : anchorContext.get();
        if (!(context instanceof AppCompatActivity)
                && context instanceof ContextWrapper) {
            return ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * Defaults to full width, content height and a focusable window.
     */
    public MvvmPopupWindow() {
        this(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public MvvmPopupWindow(int width, int height) {
        this(null, width, height);
    }

    public MvvmPopupWindow(View contentView, int width, int height) {
        this(contentView, width, height, true);
    }

    public MvvmPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        initialize(contentView == null ? null : contentView.getContext());
    }

    public MvvmPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MvvmPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MvvmPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * The background is an empty, transparent ColorDrawable. Outside touch keeps its current
     * setting unless shouldTouchOutside is overridden.
     */
    public final void initialize(Context context) {
        bindContext(context);
        setOutsideTouchable(shouldTouchOutside());
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void dismiss() {
        // Restoring records the dimmed alpha in savedAlpha; it is put back, so a second dismiss
        // does not dim the activity again.
        float restored = savedAlpha;
        setWindowBackgroundAlpha(restored);
        savedAlpha = restored;
        super.dismiss();
        if (anchorContext != null) {
            anchorContext.clear();
        }
        anchorContext = null;
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // With Gravity.TOP, a plain drop-down resolves to PopupWindowTopScaleIn in
        // resolveAnimationStyle.
        showAsDropDown(anchor, xoff, yoff, Gravity.TOP);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The context has to be bound before prepareShow, because prepareShow reads it to find the
        // activity to dim.
        bindContext(anchor == null ? null : anchor.getContext());
        prepareShow(true, gravity);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        bindContext(parent == null ? null : parent.getContext());
        prepareShow(false, gravity);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void prepareShow(boolean isAsDropDown, int gravity) {
        setWindowBackgroundAlpha(getDimAmount());
        // A style the caller has already set (a positive value) is kept; only an unset style is
        // resolved.
        if (getAnimationStyle() <= 0 && shouldAnimate()) {
            setAnimationStyle(resolveAnimationStyle(isAsDropDown, gravity));
        }
    }

    /**
     * Keeps the first live context. A new one is stored only when nothing is bound or the old
     * reference was cleared, so later calls with other contexts are ignored.
     */
    public final void bindContext(Context context) {
        if (context == null) {
            return;
        }
        Context oldContext = getActivityContext();
        if (oldContext == null) {
            if (anchorContext != null) {
                anchorContext.clear();
            }
            anchorContext = new WeakReference<>(context);
        }
    }

    public final void setWindowBackgroundAlpha(float bgAlpha) {
        View contentView = getContentView();
        // Falls back to the content view's context when no anchor context has been bound yet.
        bindContext(contentView == null ? null : contentView.getContext());
        Context context = getActivityContext();
        Activity activity = (Activity) (context instanceof Activity ? context : null);
        if (activity != null) {
            Window window = activity.getWindow();
            // A missing window or missing attributes count as opaque, 1.
            float alpha = window == null ? 1F : (window.getAttributes() == null ? 1F : window.getAttributes().alpha);
            savedAlpha = alpha;
            UiKt.setWindowAlpha(activity, bgAlpha);
        }
    }

    public float getDimAmount() {
        return 0.6f;
    }

    public boolean shouldTouchOutside() {
        return isOutsideTouchable();
    }

    public boolean shouldAnimate() {
        return true;
    }

    /**
     * Drop-downs match only an exact START or END, and other shows match only an exact TOP or
     * BOTTOM. Combined flags such as TOP|START fall to the defaults. Example: showAtLocation with
     * BOTTOM gives PopupWindowBottomIn, and with CENTER gives AnimScaleCenter.
     */
    public int resolveAnimationStyle(boolean isAsDropDown, int gravity) {
        if (isAsDropDown) {
            switch (gravity) {
                case Gravity.START:
                    return R.style.PopupWindowScaleStartTopIn;
                case Gravity.END:
                    return R.style.PopupWindowScaleEndTopIn;
                default:
                    return R.style.PopupWindowTopScaleIn;
            }
        }
        switch (gravity) {
            case Gravity.TOP:
                return R.style.PopupWindowTopIn;
            case Gravity.BOTTOM:
                return R.style.PopupWindowBottomIn;
            default:
                return R.style.AnimScaleCenter;
        }
    }
}
