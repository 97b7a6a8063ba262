/*
 * Wraps a RecyclerView in a frame layout with a mini floating button, anchored bottom-end, that
 * takes the list back to its first item. Both children are created lazily through the factory
 * classes and added in each constructor; the three constructors repeat the same setup. A scroll
 * listener calls onRecyclerIdle when scrolling settles, and updateFabVisibility then shows the
 * button once the scroll offset passes showThreshold and hides it otherwise. A click jumps or
 * smooth-scrolls to position 0, hides the button and then calls fabClickListener if one is set.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvitec.mvvm.R;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseFrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AutoTopRecyclerView extends BaseFrameLayout {
    // RecyclerView 最小滚动到显示 fab
    public int showThreshold = 1000;
    // RecyclerView 最小回顶滚动
    public int scrollToTopThreshold = 2000;

    /**
     * Created on the first getRcv() call by RecyclerViewFactory, which uses this view's context;
     * each constructor forces creation when it adds the list as a child.
     */
    public final Lazy<RecyclerView> recyclerView = LazyKt.lazy(new RecyclerViewFactory(this));

    public final RecyclerView getRcv() {
        return recyclerView.getValue();
    }

    /**
     * Same lazy pattern for the scroll-to-top button, through FloatingButtonFactory.
     */
    public final Lazy<FloatingActionButton> floatActionButton =
            LazyKt.lazy(new FloatingButtonFactory(this));

    public final FloatingActionButton getFloatActionButton() {
        return floatActionButton.getValue();
    }

    /**
     * Optional hook that runs after the button's own click handling and receives the button; when
     * it is null, nothing extra runs.
     */
    public Function1<? super FloatingActionButton, Unit> fabClickListener;

    public AutoTopRecyclerView(Context context) {
        super(context);
        // The list fills the whole frame and is added first, so the button added later is drawn on
        // top of it.
        addView(getRcv(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        getRcv().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is re-evaluated only once scrolling settles, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onRecyclerIdle(AutoTopRecyclerView.this);
                }
            }
        });
        {
            // Starts hidden; updateFabVisibility decides when to show it.
            getFloatActionButton().hide();
            getFloatActionButton().setImageResource(R.drawable.scroll_to_top);
            getFloatActionButton().setSize(FloatingActionButton.SIZE_MINI);
            AutoTopRecyclerView view = this;
            getFloatActionButton().setOnClickListener(it -> onFabClick(view, it));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Pins the button to the bottom-end corner, with a 16 dp end margin and a 32 dp bottom
        // margin.
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.setMargins(0, 0, ViewExtFunKt.dpToPxInt(16), ViewExtFunKt.dpToPxInt(32));
        addView(getFloatActionButton(), params);
    }

    /**
     * Same setup as the single-argument constructor, with the attributes passed to the base class.
     */
    public AutoTopRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(getRcv(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        getRcv().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onRecyclerIdle(AutoTopRecyclerView.this);
                }
            }
        });
        {
            getFloatActionButton().hide();
            getFloatActionButton().setImageResource(R.drawable.scroll_to_top);
            getFloatActionButton().setSize(FloatingActionButton.SIZE_MINI);
            AutoTopRecyclerView view = this;
            getFloatActionButton().setOnClickListener(it -> onFabClick(view, it));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.setMargins(0, 0, ViewExtFunKt.dpToPxInt(16), ViewExtFunKt.dpToPxInt(32));
        addView(getFloatActionButton(), params);
    }

    /**
     * Same setup again, also passing the default style to the base class.
     */
    public AutoTopRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addView(getRcv(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        getRcv().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onRecyclerIdle(AutoTopRecyclerView.this);
                }
            }
        });
        {
            getFloatActionButton().hide();
            getFloatActionButton().setImageResource(R.drawable.scroll_to_top);
            getFloatActionButton().setSize(FloatingActionButton.SIZE_MINI);
            AutoTopRecyclerView view = this;
            getFloatActionButton().setOnClickListener(it -> onFabClick(view, it));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.setMargins(0, 0, ViewExtFunKt.dpToPxInt(16), ViewExtFunKt.dpToPxInt(32));
        addView(getFloatActionButton(), params);
    }

    public static final void onFabClick(AutoTopRecyclerView view, View it) {
        // The threshold is run through dpToPxInt before it is compared with the pixel offset.
        // Beyond scrollToTopThreshold (2000 by default) the list jumps instantly; closer than
        // that, it animates back to the start.
        if (view.getScroll() > ViewExtFunKt.dpToPxInt(view.scrollToTopThreshold)) {
            view.getRcv().scrollToPosition(0);
        } else {
            view.getRcv().smoothScrollToPosition(0);
        }
        // The button is hidden before the hook runs, so the hook sees it already hidden.
        view.getFloatActionButton().hide();
        Function1<? super FloatingActionButton, Unit> fabClickListener = view.fabClickListener;
        if (fabClickListener != null) {
            fabClickListener.invoke(view.getFloatActionButton());
        }
    }

    /*
     * @Description RecyclerView 停止滚动时回调，更新 fab 的显示状态
     */
    public static final void onRecyclerIdle(AutoTopRecyclerView view) {
        view.updateFabVisibility();
    }

    public final void updateFabVisibility() {
        // showThreshold (1000 by default) also goes through dpToPxInt before the comparison; an
        // offset equal to the threshold still hides the button.
        if (getScroll() > ViewExtFunKt.dpToPxInt(showThreshold)) {
            getFloatActionButton().show();
        } else {
            getFloatActionButton().hide();
        }
    }


    /*
     * @Description 返回 RecyclerView 滚动的距离（纵向与横向偏移取较大值）
     */
    private final int getScroll() {
        // Both axes are measured so the same check works whichever way the layout manager scrolls;
        // for example, offsets of 0 and 1500 give 1500.
        int verticalOff = Math.abs(getRcv().computeVerticalScrollOffset());
        int horOff = Math.abs(getRcv().computeHorizontalScrollOffset());
        return Math.max(verticalOff, horOff);
    }

}
