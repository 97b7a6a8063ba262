/*
 * Draws one horizontal bar inside the padding, split at proportion of its width into two rounded
 * rectangles, each filled with a left-to-right gradient between its own start and end colour. Each
 * colour setter and the proportion setter call invalidate, so a change shows on the next onDraw.
 * One Paint and one RectF are reused for both parts and every frame, and the shader is replaced
 * for each part.
 */
package com.telvivik.maintenance.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 已提现/未提现比例条：左段（first 颜色渐变）占 proportion，右段（second 颜色渐变）占其余
 */
class InAndOutComingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var firstStartColor: Int = 0xFFA9E3FF.toInt()
        set(value) { field = value; invalidate() }
    var firstEndColor: Int = 0xFF71C3FF.toInt()
        set(value) { field = value; invalidate() }
    var secondStartColor: Int = 0xFFFF6F6F.toInt()
        set(value) { field = value; invalidate() }
    var secondEndColor: Int = 0xFFFFA8A8.toInt()
        set(value) { field = value; invalidate() }

    /**
     * The first part's share, held within 0..1.
     */
    var proportion: Float = 0.5f
        set(value) { field = value.coerceIn(0f, 1f); invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Padding that leaves no width or height draws nothing, e.g. a 20px-wide view with 10px
        // padding on each side.
        if (right <= left || bottom <= top) return
        // For example, left 10, right 210 and proportion 0.25 give split 10 + 200 × 0.25 = 60.
        val split = left + (right - left) * proportion
        // Half the bar height, capped at 8dp: a 10px-tall bar gets 5, and at density 3 a 60px-tall
        // bar gets 24 instead of 30.
        val radius = minOf((bottom - top) / 2, 8 * resources.displayMetrics.density)
        drawPart(canvas, left, split, top, bottom, radius, firstStartColor, firstEndColor)
        drawPart(canvas, split, right, top, bottom, radius, secondStartColor, secondEndColor)
    }

    private fun drawPart(canvas: Canvas, start: Float, end: Float, top: Float, bottom: Float,
                         radius: Float, startColor: Int, endColor: Int) {
        // With proportion 0 or 1 one part has no width and is skipped, so only the other part is
        // drawn.
        if (end <= start) return
        // The gradient spans only this part's own x range, so each part runs through both of its
        // colours however wide it is.
        paint.shader = LinearGradient(start, 0f, end, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        rect.set(start, top, end, bottom)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
