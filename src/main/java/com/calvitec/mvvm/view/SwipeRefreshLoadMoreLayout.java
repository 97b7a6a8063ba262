/*
 * Sets up a drag layout for vertical use: top and bottom drags on, start and end drags off, and
 * always-enable-drag on. Each of the three constructors applies the same five settings after
 * calling super.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * <pre>
 *     desc   : 一个可刷新，可加载更多， 不阻止子容器嵌套滑动的控件
 * </pre>
 */
public class SwipeRefreshLoadMoreLayout extends ChildUnConsumedView {

    /**
     * SwipeRefreshLoadMoreLayout构造函数
     */
    public SwipeRefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Mirrors the settings in the other two constructors; a change here must be made in all
        // three.
        this.setCanDragTop(true);
        this.setCanDragBottom(true);
        this.setCanDragStart(false);
        this.setCanDragEnd(false);
        this.setAlwaysEnableDrag(true);
    }

    /**
     * SwipeRefreshLoadMoreLayout构造函数
     */
    public SwipeRefreshLoadMoreLayout(Context context) {
        super(context);
        this.setCanDragTop(true);
        this.setCanDragBottom(true);
        this.setCanDragStart(false);
        this.setCanDragEnd(false);
        this.setAlwaysEnableDrag(true);
    }

    /**
     * SwipeRefreshLoadMoreLayout构造函数
     */
    public SwipeRefreshLoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setCanDragTop(true);
        this.setCanDragBottom(true);
        this.setCanDragStart(false);
        this.setCanDragEnd(false);
        this.setAlwaysEnableDrag(true);
    }
}
