/*
 * Acts as a nested-scrolling parent that shifts its first child vertically by a fifth of the
 * accumulated overscroll, then animates it back when the touch ends. onNestedScroll adds the
 * child's unconsumed scroll to offset. onNestedPreScroll spends later scroll on offset first,
 * until it reaches zero, before the child scrolls. onStopNestedScroll runs stopAnim from offset to
 * zero. New nested scrolls are refused while that animation runs and for non-touch types.
 * applyOffset turns offset into translationY, and subclasses can override it.
 */
package com.calvitec.mvvm.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat

/**
 * @Description 上下滑动动画
 */
open class SwipeVerticalLayout : BaseNestedScrollingParentLayout {

    /**
     * Signed sum of unconsumed vertical scroll; positive values move the child up through
     * applyOffset.
     */
    private var offset: Int = 0
    /**
     * Callback for one reset run, cleared after it fires on animation end.
     */
    private var animEndAction: ((SwipeVerticalLayout) -> Unit)? = null
    private val stopAnimLazy = lazy {
        ValueAnimator.ofInt(0, 0)
            .apply {
                addUpdateListener {
                    // Writing offset too means the next gesture continues from the animated value.
                    offset = it.animatedValue as Int
                    applyOffset(offset, true)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        animEndAction?.invoke(this@SwipeVerticalLayout)
                        animEndAction = null
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
            }
    }

    private val stopAnim: ValueAnimator
        get() = stopAnimLazy.value

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Refusing while resetting keeps a new drag from competing with the animation over offset.
        if (stopAnim.isRunning) return false
        return if (type != ViewCompat.TYPE_TOUCH) {
            false
        } else super.onStartNestedScroll(child, target, axes, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        consumeScrollOffset(target, dy, consumed)
    }

    // 消耗滑动差值移动
    private fun consumeScrollOffset(target: View, dy: Int, consumed: IntArray) {
        // While offset is nonzero, dy is consumed and moves offset, clamped at zero. E.g. offset
        // 30, dy -50: consumed -30, offset 0, and -20 is left for the child. With dy -10, offset
        // becomes 20.
        if (dy != 0 && offset != 0) {
            val oldRealOffset = offset
            if (oldRealOffset > 0) {
                if (offset + dy > 0) {
                    consumed[1] = dy
                    offset += dy
                } else {
                    consumed[1] = -oldRealOffset
                    offset = 0
                }
            } else if (oldRealOffset < 0) {
                if (offset + dy < 0) {
                    consumed[1] = dy
                    offset += dy
                } else {
                    consumed[1] = -oldRealOffset
                    offset = 0
                }
            }
            // Reapplies only when offset actually changed.
            if (oldRealOffset != offset) {
                applyOffset(offset, false)
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Whatever the child could not scroll builds up the offset.
        offset += dyUnconsumed
        applyOffset(offset, false)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        if (type == ViewCompat.TYPE_TOUCH) {
            // 通过动画回到原位置
            animReset()
        }
    }

    private fun animReset(endValue: Int = 0, duration: Long = 200, animEndAction: ((SwipeVerticalLayout) -> Unit)? = null) {
        // A reset requested mid-animation is ignored, and its callback is dropped.
        if (stopAnim.isRunning) return
        // When already at the target, nothing runs and animEndAction is neither stored nor
        // invoked.
        if (offset != endValue) {
            this.animEndAction = animEndAction
            stopAnim.setIntValues(offset, endValue)
            stopAnim.setDuration(duration)
            stopAnim.start()
        }
    }

    protected open fun applyOffset(offset: Int, isAnim: Boolean) {
        // E.g. offset 50 gives translationY -10, so the child moves a fifth of the scroll
        // distance.
        getChildAt(0).translationY = -offset * 0.2f
    }
}
