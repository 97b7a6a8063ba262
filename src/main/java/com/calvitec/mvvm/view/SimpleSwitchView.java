/*
 * Wraps a content view in an inner frame alongside a loading view and an "other" view, and
 * switches which of them is visible, inside a SwipeRefreshLayout whose pull gesture is enabled
 * only when canSwipeRefresh is true. Views come from layout attributes, from a single XML child
 * picked up in onFinishInflate, or from setContentView. Missing loading or other views are
 * requested from the subclass through createLoadingView and createOtherView. setupLayout runs once
 * and stacks other, content and loading in that order. While loading is shown, enableChildView is
 * false and onInterceptTouchEvent takes every touch away from the children.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseFrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * <pre>
 *     desc   : 一个强大的为其他View 添加loading, other,等View 的布局容器
 * </pre>
 */
public abstract class SimpleSwitchView extends SwipeRefreshLayout {
    /**
     * Empty argument type for showLoading; the base showLoading ignores the value passed.
     */
    static public class LoadingInfo {

    }

    static public class ContentInfo {

    }

    static public class OtherInfo {

    }

    public View loadingView;
    public View contentView;
    public View otherView;
    /**
     * Set by the first setupLayout call so the inner frame and the three views are added only
     * once.
     */
    public boolean layoutInitialized;
    /**
     * When false, onInterceptTouchEvent claims every event, so children receive none; only
     * showLoading sets it false.
     */
    public boolean enableChildView = true;
    public boolean canSwipeRefresh;
    /**
     * Created on first use. The constructor's inflate calls, onFinishInflate and setupLayout all
     * share this one instance, which setupLayout adds as this view's child.
     */
    public final Lazy contentParentLazy = LazyKt.lazy(() -> {
        BaseFrameLayout layout = new BaseFrameLayout(getContext()) {
            @Override
            public void requestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
                // 跳过SimpleSwitchView，直接交给它的父布局处理
                ViewParent parent = getParent();
                // Forwards the request to this view's own parent, so this view's interception flag
                // is not set and pull-to-refresh can still intercept; with no grandparent it falls
                // back to the default path.
                ViewParent p;
                if (parent == null) {
                    p = null;
                } else {
                    p = parent.getParent();
                }
                if (p == null) {
                    super.requestDisallowInterceptTouchEvent(disallowIntercept);
                } else {
                    p.requestDisallowInterceptTouchEvent(disallowIntercept);
                }
            }
        };


        return layout;
    });

    public SimpleSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each layout attribute is inflated with the inner frame as parent so it gets frame layout
        // params, but attachToRoot is false; setupLayout attaches it later. A value of -1 means
        // the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleSwitchView);
        int layoutId = ta.getResourceId(R.styleable.SimpleSwitchView_contentLayout, -1);
        if (layoutId != -1) {
            this.contentView = LayoutInflater.from(context).inflate(layoutId, this.getContentParentView(), false);
        }

        layoutId = ta.getResourceId(R.styleable.SimpleSwitchView_loadingLayout, -1);
        if (layoutId != -1) {
            this.loadingView = LayoutInflater.from(context).inflate(layoutId, this.getContentParentView(), false);
        }

        layoutId = ta.getResourceId(R.styleable.SimpleSwitchView_otherLayout, -1);
        if (layoutId != -1) {
            this.otherView = LayoutInflater.from(context).inflate(layoutId, this.getContentParentView(), false);
        }

        // Defaults to false, so pull-to-refresh stays off unless the attribute enables it.
        this.setCanSwipeRefresh(ta.getBoolean(R.styleable.SimpleSwitchView_canSwipeRefresh, false));
        ta.recycle();
    }

    public final void setEnableChildView(boolean isIntercept) {
        this.enableChildView = isIntercept;
    }

    public final View getContentView() {
        return this.contentView;
    }

    /**
     * 获取loadingView，如果为null则使用createLoadingView创建的视图
     */
    public final View getLoadingView() {
        return this.loadingView;
    }

    /**
     * 获取otherView，如果为null则使用createOtherView创建的视图
     */
    public final View getOtherView() {
        return this.otherView;
    }

    /**
     * Reads no attributes, so all three views start null and canSwipeRefresh stays false until set
     * in code.
     */
    public SimpleSwitchView(Context context) {
        super(context);
    }

    public final void setCanSwipeRefresh(boolean value) {
        this.canSwipeRefresh = value;
        // Disabling the SwipeRefreshLayout turns off its pull-to-refresh gesture.
        this.setEnabled(value);
    }

    private FrameLayout getContentParentView() {
        return (FrameLayout) this.contentParentLazy.getValue();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // SwipeRefreshLayout keeps its refresh indicator at index 0. A count of 1 means no XML
        // child; a count of 2 means one XML child, which becomes the content view and is moved
        // into the inner frame. Any other count throws.
        switch (this.getChildCount()) {
            case 1:
                this.setupLayout();
                break;
            case 2:
                View temp = this.getChildAt(1);
                if (temp != this.getContentParentView()) {
                    this.contentView = temp;
                    this.removeView(temp);
                    this.setupLayout();
                }
                break;
            default:
                throw new IllegalArgumentException("最多只能有1个子view");
        }

    }

    public final void setupLayout() {
        if (!this.layoutInitialized) {
            this.layoutInitialized = true;
            // Reapplied here because setupLayout may run before or after setCanSwipeRefresh.
            this.setEnabled(this.canSwipeRefresh);
            this.addView(this.getContentParentView(), this.getChildLayoutParams());
            // The other view is added first, so later children draw above it.
            View temp = this.getOtherView();

            if (temp == null) {
                temp = this.createOtherView(this.getContentParentView());
            }

            // Initial state: other hidden, content shown, loading hidden.
            this.hideView(temp);
            this.otherView = temp;

            // The parent check keeps a view the factory already attached to the frame from being
            // added twice. A view without params fills the frame.
            if (temp != null && temp.getParent() == null) {
                ViewGroup.LayoutParams par = temp.getLayoutParams();
                if (par == null) {
                    par = this.getChildLayoutParams();
                }

                this.getContentParentView().addView(temp, par);
            }

            temp = this.getContentView();
            this.showView(temp);
            if (temp != null) {
                this.getContentParentView().addView(temp);
            }

            // Added last, so it draws above the content view; showLoading relies on this, because
            // it keeps both visible.
            temp = this.getLoadingView();
            if (temp == null) {
                temp = this.createLoadingView(this.getContentParentView());
            }

            this.loadingView = temp;
            this.hideView(temp);
            if (temp != null && temp.getParent() == null) {
                ViewGroup.LayoutParams par = temp.getLayoutParams();
                if (par == null) {
                    par = this.getChildLayoutParams();
                }

                this.getContentParentView().addView(temp, par);
            }

        }
    }

    /**
     * Before setup the new view is simply handed to setupLayout. After setup it takes the old
     * content's index, or the loading view's index if there was no content. Example: children
     * [other, loading] gives index 1, so inserting pushes loading to 2 and keeps it on top. With
     * neither view present the index is -1 and the view is appended.
     */
    public final void setContentView(View view) {
        if (!this.layoutInitialized) {
            this.contentView = view;
            this.setupLayout();
        } else {
            View oldView = this.getContentView();
            this.contentView = view;
            int index = this.getContentParentView().indexOfChild(oldView != null ? oldView : this.getLoadingView());
            if (oldView != null) {
                this.getContentParentView().removeView(oldView);
            }

            // The new view takes the content slot, below the loading view and above the other view,
            // and its visibility follows the state currently shown.
            View other = this.getOtherView();
            if (other != null && other.getVisibility() == View.VISIBLE) {
                this.hideView(view);
            } else {
                this.showView(view);
            }
            this.getContentParentView().addView(view, index);
        }

    }

    /**
     * Returns a fresh MATCH_PARENT instance on each call, so no two children share params.
     */
    private FrameLayout.LayoutParams getChildLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Called by setupLayout only when no loading layout attribute was set. It receives the inner
     * frame and may return null; a view it attaches itself is not added again.
     */
    public abstract View createLoadingView(FrameLayout fl);

    public abstract View createOtherView(FrameLayout fl);

    public void showContent(ContentInfo info) {
        this.enableChildView = true;
        this.hideView(this.getOtherView());
        this.hideView(this.getLoadingView());
        this.showView(this.getContentView());
    }

    public void showOther(OtherInfo info) {
        this.enableChildView = true;
        this.hideView(this.getContentView());
        this.hideView(this.getLoadingView());
        this.showView(this.getOtherView());
    }

    /**
     * Content stays visible under the loading view; disabling child input blocks interaction with
     * it meanwhile.
     */
    public void showLoading(LoadingInfo info) {
        this.enableChildView = false;
        this.hideView(this.getOtherView());
        this.showView(this.getContentView());
        this.showView(this.getLoadingView());
    }

    public void hideView(View view) {
        ViewExtFunKt.makeInvisible(view);
    }

    public void showView(View view) {
        ViewExtFunKt.makeVisible(view);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the rest of the gesture to this view's onTouchEvent instead of the
        // children.
        return !this.enableChildView ? true : super.onInterceptTouchEvent(ev);
    }
}
