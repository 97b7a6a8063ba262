/*
 * Reserves space after each item and paints the divider into it. getItemOffsets adds the
 * drawable's height (vertical) or width (horizontal) after an item, and onDraw paints the drawable
 * at the item's decorated edge. Both are gated by hasDivider, so the reserved space and the
 * drawing always match. With no drawable set there is neither space nor drawing.
 */
package com.calvitec.mvvm.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * ● LinearLayoutManager 的分割线：在每个 item 之后画 [drawable]，两端可留 [startMargin]/[endMargin]，
 * [drawLastDivider] 为 false 时最后一个 item 后不画。
 */
class LinearLayoutManagerDivider(context: Context, private val orientation: Int) :
    RecyclerView.ItemDecoration() {

    private var drawable: Drawable? = null
    private val bounds = Rect()
    var startMargin: Int = 0
    var endMargin: Int = 0
    var drawLastDivider: Boolean = false

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    /**
     * With drawLastDivider off, only items before the last adapter position get a divider; for
     * example, 5 items give dividers after positions 0 to 3. A view with no adapter position gets
     * none.
     */
    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        if (drawLastDivider) return true
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable
        if (d == null || !hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, d.intrinsicHeight)
        } else {
            outRect.set(0, 0, d.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        if (parent.layoutManager == null) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // The bounds include decorations and margins, so their bottom or right edge is where
            // the reserved space ends.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding translationY keeps the divider with a child that is moving during an
                // animation.
                val bottom = bounds.bottom + Math.round(child.translationY)
                // startMargin and endMargin shorten the line at each end, inside the parent's
                // padding.
                d.setBounds(
                    parent.paddingLeft + startMargin, bottom - d.intrinsicHeight,
                    parent.width - parent.paddingRight - endMargin, bottom
                )
            } else {
                val right = bounds.right + Math.round(child.translationX)
                d.setBounds(
                    right - d.intrinsicWidth, parent.paddingTop + startMargin,
                    right, parent.height - parent.paddingBottom - endMargin
                )
            }
            d.draw(c)
        }
    }
}
