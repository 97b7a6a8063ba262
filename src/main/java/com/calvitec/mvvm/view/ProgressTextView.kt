/*
 * Draws a horizontal progress bar with centered text, where the part of the text over the filled
 * area is drawn in a second color. Every public property setter calls invalidate, except while
 * loadAttributes is applying XML values. onDraw paints the optional background and the progress
 * fill, then draws the text into an offscreen layer and repaints the fill rectangle with SRC_IN,
 * so only text pixels inside the fill change color. Drawing and measuring share one reused RectF,
 * one FontMetrics and one text paint, and onMeasure sizes wrap_content dimensions to fit the text.
 */
package com.calvitec.mvvm.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import com.calvitec.mvvm.R
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.calvitec.mvvm.widget.BaseView

/**
 * @Description 进度条文字
 */
open class ProgressTextView : BaseView {

    /**
     * Center alignment makes drawText's x the middle of the text, so drawProgressText can pass the
     * rectangle's centerX unchanged.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }

    /**
     * Shared by the background, fill and recolor passes; each pass sets its own color, and its
     * xfermode except where the background returns early, before drawing.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Cleared while loadAttributes assigns many properties, so each setter skips invalidate until
     * loading finishes.
     */
    private var redrawEnabled = true

    var normalTextSize = ViewExtFunKt.floatSpToPx(DEFAULT_TEXT_SP)
        set(value) {
            field = value
            redrawIfEnabled()
        }

    var progressColor = DEFAULT_PROGRESS_COLOR
        set(value) {
            field = value
            redrawIfEnabled()
        }

    var progressTextColor = DEFAULT_PROGRESS_TEXT_COLOR
        set(value) {
            field = value
            redrawIfEnabled()
        }

    var normalTextColor = DEFAULT_TEXT_COLOR
        set(value) {
            field = value
            redrawIfEnabled()
        }

    var progressText: String? = null
        set(value) {
            field = value
            redrawIfEnabled()
        }

    var progressRadius: Float = ROUNDED_RADIUS
        set(value) {
            field = value
            redrawIfEnabled()
        }

    var progress: Float = DEFAULT_PROGRESS
        set(value) {
            // Fraction of the inner width that is filled; computeProgressRect multiplies the width
            // by it, so 0.5 fills half.
            field = value
            redrawIfEnabled()
        }

    var bgColor: Int = 0
        set(value) {
            // Color.TRANSPARENT (0) makes drawBackground skip the background entirely.
            field = value
            redrawIfEnabled()
        }

    /**
     * 进度条填充 padding
     */
    var progressPadding: Float = 0f
        set(value) {
            // Insets only the progress fill on all four sides; the background and text use the
            // un-inset rectangle, and onMeasure adds it twice to each dimension.
            field = value
            redrawIfEnabled()
        }

    private val animLazy = lazy {
        ValueAnimator.ofFloat()
            .apply {
                addUpdateListener { progress = it.animatedValue as Float }
            }
    }

    private val anim: ValueAnimator
        get() = animLazy.value

    /**
     * Reused so draw and measure passes allocate nothing; computeProgressRect returns this same
     * rect, so each result must be used before the next call.
     */
    private val fontMetrics = Paint.FontMetrics()
    private val rect = RectF()

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadAttributes(attrs)
    }

    private fun redrawIfEnabled() {
        if (redrawEnabled) {
            invalidate()
        }
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        redrawEnabled = false
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView)
        normalTextColor = array.getColor(R.styleable.ProgressTextView_normalTextColor, normalTextColor)
        progressTextColor =
            array.getColor(R.styleable.ProgressTextView_progressTextColor, progressTextColor)
        // Falls back to transparent, not to the current bgColor, when the attribute is absent.
        bgColor = array.getColor(R.styleable.ProgressTextView_bgColor, Color.TRANSPARENT)
        progressColor = array.getColor(R.styleable.ProgressTextView_progressColor, progressColor)
        normalTextSize = array.getDimension(R.styleable.ProgressTextView_normalTextSize, normalTextSize)
        // getString yields null when the attribute is absent, so progressText is null and no text
        // is drawn.
        progressText = array.getString(R.styleable.ProgressTextView_progressText)
        progress = array.getFloat(R.styleable.ProgressTextView_progress, progress)
        progressPadding =
            array.getDimension(R.styleable.ProgressTextView_progressPadding, progressPadding)
        progressRadius =
            array.getDimension(R.styleable.ProgressTextView_progressRadius, progressRadius)
        array.recycle()
        redrawEnabled = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return
        drawBackground(canvas)

        // 底层进度填充
        drawProgress(canvas, false)

        // 新建图层，使 SRC_IN 只作用于文字
        canvas.saveLayer(null, null)
        // 普通颜色的文字
        drawProgressText(canvas)
        // 与进度重叠部分的文字改用进度文字颜色
        drawProgress(canvas, true)
        // Restoring composites the layer, with its text recolored inside the fill, over the
        // background and fill already on the canvas.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Only AT_MOST (wrap_content) dimensions are derived from the text; others keep super's
        // result. E.g. text 100px, padding 8 per side, progressPadding 4 gives 100+16+8 = 124,
        // capped at widthSize.
        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            val text = progressText ?: ""
            val reqWidth: Int = if (widthMode == MeasureSpec.AT_MOST) {
                (prepareTextPaint().measureText(text) +
                        paddingStart +
                        paddingEnd +
                        progressPadding * 2).toInt().coerceAtMost(widthSize)
            } else {
                measuredWidth
            }

            val reqHeight: Int = if (heightMode == MeasureSpec.AT_MOST) {
                prepareTextPaint().getFontMetrics(fontMetrics)
                // Ascent is negative, so descent minus ascent is the full line height.
                val textHeight = fontMetrics.descent - fontMetrics.ascent
                (paddingTop +
                        textHeight +
                        paddingBottom +
                        progressPadding * 2).toInt().coerceAtMost(heightSize)
            } else {
                measuredHeight
            }
            setMeasuredDimension(reqWidth, reqHeight)
        }
    }

    private fun drawBackground(canvas: Canvas) {
        fillPaint.xfermode = null
        if (bgColor == Color.TRANSPARENT) {
            return
        }
        fillPaint.color = bgColor
        // The background spans the whole area inside the view padding and ignores progressPadding.
        val bgRect = computeProgressRect(0f, 1f)
        canvas.drawRoundRect(bgRect, progressRadius, progressRadius, fillPaint)
    }

    private fun drawProgress(canvas: Canvas, fadeMode: Boolean) {
        // In the layer, SRC_IN keeps the fill color only where text pixels already exist, which
        // recolors the overlapping glyph parts to progressTextColor.
        if (fadeMode) {
            fillPaint.color = progressTextColor
            fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        } else {
            fillPaint.color = progressColor
            fillPaint.xfermode = null
        }
        val progressRect = computeProgressRect(progressPadding, progress)
        canvas.drawRoundRect(progressRect, progressRadius, progressRadius, fillPaint)
    }

    private fun drawProgressText(canvas: Canvas) {
        val text = progressText
        // Null or blank text draws nothing, leaving only the bars.
        if (text.isNullOrBlank()) return
        val textPaint = prepareTextPaint()
        // 无偏移进度矩形
        val originRect = computeProgressRect(0f, 1f)
        // 根据进度矩形绘制文字
        val centerX = originRect.centerX()
        val centerY = originRect.centerY()
        // 居中文字
        textPaint.getFontMetrics(fontMetrics)
        // Half of descent plus ascent is the glyph center's offset from the baseline. E.g. ascent
        // -20 and descent 6 give -7, so the baseline sits 7px below centerY.
        val textOffsetY = (fontMetrics.descent + fontMetrics.ascent) / 2
        canvas.drawText(text, centerX, centerY - textOffsetY, textPaint)
    }

    /**
     * Measure and draw both reapply color and size here, so the paint always reflects the current
     * properties.
     */
    private fun prepareTextPaint() = textPaint.apply {
        color = normalTextColor
        textSize = normalTextSize
    }

    private fun computeProgressRect(padding: Float, progress: Float): RectF {
        // 计算矩形的宽度
        val progressWidth =
            (width - paddingStart - paddingEnd - 2 * padding) * progress
        // This indexed assignment is RectF.set(left, top, right, bottom).
        rect[paddingStart + padding, paddingTop + padding, paddingStart + progressWidth + padding] =
            height - paddingBottom - padding
        return rect
    }

    companion object {
        private const val DEFAULT_TEXT_SP = 14f
        private const val ROUNDED_RADIUS = 12f
        private const val DEFAULT_PROGRESS_COLOR = Color.GREEN
        private const val DEFAULT_PROGRESS_TEXT_COLOR = Color.WHITE
        private const val DEFAULT_TEXT_COLOR = Color.BLACK
        private const val DEFAULT_PROGRESS = 0.5f
    }
}
