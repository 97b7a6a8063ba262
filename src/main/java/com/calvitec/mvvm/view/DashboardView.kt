/*
 * Draws a circular gauge with a gap: a background arc, a gradient progress arc, tick marks, and a
 * dot and optional pointer bitmap at the progress end. When a drag listener is set, the user can
 * drag that dot. Progress is stored as a target sweep angle, while animatedAngle is the sweep
 * actually drawn. The progress setter either animates between the two with progressAnimator or
 * copies the target at once. Touch handling turns the finger position into a clockwise angle from
 * the arc start, asks the listener, and writes an accepted value back through
 * currentProgressRatio. Setters check initializing, so values read from XML in the constructor
 * neither redraw nor animate.
 */
package com.calvitec.mvvm.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent

import com.calvitec.mvvm.R
import com.calvitec.mvvm.widget.BaseTextView

import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * All angles use canvas degrees: 0 points along +x and values grow clockwise because y grows
 * downward, so 90 is straight down.
 */
open class DashboardView : BaseTextView {
    /**
     * 背景圆环的宽度
     */
    private var ringBackgroundWidth: Float = dpToPx(24f)

    /**
     * Property initializers call this while the object is still being built; that works because
     * the superclass constructor, which supplies resources, has already run.
     */
    fun dpToPx(value: Float): Float {
        // The factor is the display density, so 24 becomes 24 dp in pixels.
        return resources.displayMetrics.density * value
    }

    fun getRingBackgroundWidth(): Float = ringBackgroundWidth

    /**
     * When this is the wider stroke it sets realCirclePadding, so a change moves the ring, the dot
     * and the touch hit point.
     */
    fun setRingBackgroundWidth(ringBackgroundWidth: Float) {
        this.ringBackgroundWidth = ringBackgroundWidth
        if (!initializing) invalidate()
    }

    /**
     * 彩色圈的画笔宽度
     */
    var ringWidth: Float = dpToPx(6f)
        set(value) {
            // Like ringBackgroundWidth, this feeds realCirclePadding, so a change can shrink or
            // grow the ring rectangle.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 圆环背景颜色
     */
    var ringBackgroundColor: Int = Color.BLACK
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 圆环颜色渐渐色
     */
    var ringColor: IntArray = intArrayOf(Color.GRAY, Color.GREEN)
        set(value) {
            // The array goes straight to SweepGradient in drawRing, so the colors are spread
            // evenly over the full circle, not over the drawn arc.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 表盘刻度颜色
     */
    var calibrationColor: Int = Color.GRAY
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 表盘刻度宽度
     */
    var calibrationWidth: Float = dpToPx(1f)
        set(value) {
            // Only short ticks use this width; calibrationLongWidth took a copy of its initial
            // value and does not follow later changes.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 表盘刻度长刻度宽度
     */
    var calibrationLongWidth: Float = calibrationWidth
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 表盘刻度数量
     */
    var calibrationCount: Int = 20
        set(value) {
            // The scale is split into this many steps, giving calibrationCount + 1 tick positions;
            // 20 steps over 270 degrees are 13.5 degrees apart.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 是否绘制第一个刻度
     */
    var drawFirstCalibration = false
        set(value) {
            // Decides only tick index 0; interior ticks follow calibrationUnDrawCount instead.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 是否绘制最后一个刻度
     */
    var drawLastCalibration = false
        set(value) {
            // Decides only the tick at index calibrationCount, the end of the scale.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 不绘制刻度的数量
     */
    var calibrationUnDrawCount = 0
        set(value) {
            // Hides this many interior ticks counted back from the end: with 20 steps and a value
            // of 2, interior ticks 1 to 17 are drawn and 18 and 19 are not.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 表盘刻度长刻度线长
     */
    var calibrationLongLineWidth: Float = dpToPx(6f)
        set(value) {
            // Long ticks run inward from calibrationMargin by this length, measured from the
            // view's left edge before the canvas is rotated.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 表盘刻度短刻度线长
     */
    var calibrationShortLineWidth: Float = dpToPx(3f)
        set(value) {
            // When calibrationMoreLineInCircle is false, short ticks end where long ones end: with
            // 6 dp and 3 dp they cover 3 to 6 dp from the margin.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 表盘刻度到边的距离
     */
    var calibrationMargin = 0f
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 圆环到边的距离
     */
    var ringMargin = 0f
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 短刻度线是否从刻度外边缘开始绘制
     */
    var calibrationMoreLineInCircle = false
        set(value) {
            // True makes short ticks start at the outer edge, like long ones, instead of sharing
            // their inner end.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 每隔多少个刻度绘制一个长刻度
     */
    var calibrationLongSpace: Int = 3
        set(value) {
            // Index i gets a long tick when i % calibrationLongSpace is 0; with 3 that means ticks
            // 0, 3, 6 and so on.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 表盘不绘制的角度
     */
    var unDrawAngle = 90f
        set(value) {
            // This gap is centered on the bottom, so 90 makes the arc run from 135 to 405 degrees.
            // Changing it later rescales currentProgress, because the stored target angle stays
            // the same: 50 set under a gap of 90 is 135 degrees, which reads as 37.5 once the gap
            // is 0.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 刻度尺不绘制的角度
     */
    var calibrationUnDrawAngle: Float = 90f
        set(value) {
            // Only the ticks use this gap; they line up with the ring only when it equals
            // unDrawAngle.
            field = value
            if (!initializing) invalidate()
        }


    /**
     * 圆环笔的样式
     */
    var ringCap: Int = 1
        set(value) {
            // Writes the cap on the shared paint, so it affects the tick lines as well as the
            // arcs; values other than 1, 2 and 3 are stored but leave the cap as it was.
            field = value
            when (value) {
                1 -> paint.strokeCap = Paint.Cap.ROUND
                2 -> paint.strokeCap = Paint.Cap.BUTT
                3 -> paint.strokeCap = Paint.Cap.SQUARE
            }
            if (!initializing) invalidate()
        }

    /**
     * 指针图片
     */
    var pointerBitmap: Bitmap? = null
        set(value) {
            // Drawn last, after the superclass content, so it covers everything else.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 是否能动画的改变进度,这个也控制拖动进度的效果
     */
    var canAnimChangeProgress = true
        set(value) {
            // Forced to false during a drag so the arc follows the finger without lag, then
            // restored on release.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 结束点颜色
     */
    var endPointColor: Int = Color.RED
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 结束点宽高
     */
    var endPointWidth: Float = ringWidth
        set(value) {
            // Starts as a copy of ringWidth's initial value. A value of zero or less hides the
            // dot, and the value also sizes the touch hit box.
            field = value
            if (!initializing) invalidate()
        }

    /**
     * 实际表头角度
     */
    private var animatedAngle = 270f

    /**
     * Target sweep in degrees. animatedAngle, which starts at 270, is what gets drawn; it moves
     * toward this value or takes it at once only when currentProgress is set.
     */
    private var currentProgressAngle = 45f

    var currentProgress: Float
        get() {
            // Converts the angle back to 0..100: 135 degrees with unDrawAngle 90 gives 135 * 100 /
            // 270 = 50.
            return currentProgressAngle * 100 / (360 - unDrawAngle)
        }
        set(value) {
            // Only the upper bound is clamped: 150 becomes 100, which is 270 degrees with the
            // default gap.
            currentProgressAngle = (360 - unDrawAngle) * min(value, 100f) / 100
            if (canAnimChangeProgress && !initializing) {
                // Cancelling first lets a new value start from wherever the running animation got
                // to, since animatedAngle holds the last drawn frame.
                progressAnimator.cancel()
                progressAnimator.setFloatValues(animatedAngle, currentProgressAngle)
                progressAnimator.start()
            } else {
                // This branch runs during construction and during drags, so the arc jumps straight
                // to the target.
                animatedAngle = currentProgressAngle
                if (!initializing) invalidate()
            }
        }

    /**
     * Each frame copies the animated value into animatedAngle and redraws. The ticks do not
     * animate, because they compare against the target ratio.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 0f).apply {
        duration = 1000
        addUpdateListener {
            animatedAngle = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * This initial rotation is replaced on every drawRing call.
     */
    private val shaderMatrix = Matrix().apply { setRotate(90f) }
    private val ringRect = RectF()

    /**
     * True only between an ACTION_DOWN that lands on the end dot and the following ACTION_UP or
     * ACTION_CANCEL.
     */
    private var isDragging = false

    /**
     * 表尺起点点
     */
    private val startPoint = PointF()

    /**
     * 中心点
     */
    private val centerPoint = PointF()

    /**
     * 按压点
     */
    private val touchPoint = PointF()

    /**
     * 拖动结束点的监听
     */
    private var dragEndListener: ((Float, Boolean) -> Boolean)? = null

    /**
     * Holds canAnimChangeProgress while a drag has forced it off, so it can be put back on
     * release.
     */
    private var canAnimChangeBeforeDrag = false

    /**
     * Scratch point reused by getTouchAngle on every touch update.
     */
    private val tempPoint = PointF()

    /**
     * 两次之间允许滑动的最大比例
     */
    var allowSlidingMaxRatio = 0.2f

    /**
     * 手指滑动的时候，允许超过边界的距离
     */
    var fingerBeyondTheBorder = 24

    /**
     * Stays true for the whole constructor body, so each attribute assignment there skips
     * invalidate() and the progress setter skips animating.
     */
    private var initializing = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        canAnimChangeBeforeDrag = canAnimChangeProgress
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DashboardView)
            setRingBackgroundWidth(
                a.getDimension(
                    R.styleable.DashboardView_ringBackgroundWidth,
                    ringBackgroundWidth
                )
            )
            ringWidth = a.getDimension(R.styleable.DashboardView_ringWidth, ringWidth)
            ringBackgroundColor =
                a.getColor(R.styleable.DashboardView_ringBackgroundColor, ringBackgroundColor)
            ringColor = intArrayOf(
                a.getColor(R.styleable.DashboardView_ringStartColor, Color.GRAY),
                a.getColor(R.styleable.DashboardView_ringEndColor, Color.GREEN)
            )
            calibrationColor =
                a.getColor(R.styleable.DashboardView_calibrationColor, calibrationColor)
            calibrationWidth =
                a.getDimension(R.styleable.DashboardView_calibrationWidth, calibrationWidth)
            calibrationLongWidth =
                a.getDimension(R.styleable.DashboardView_calibrationLongWidth, calibrationLongWidth)
            calibrationCount = a.getInt(R.styleable.DashboardView_calibrationCount, calibrationCount)
            calibrationLongLineWidth = a.getDimension(
                R.styleable.DashboardView_calibrationLongLineWidth,
                calibrationLongLineWidth
            )
            calibrationShortLineWidth = a.getDimension(
                R.styleable.DashboardView_calibrationShortLineWidth,
                calibrationShortLineWidth
            )
            calibrationMargin =
                a.getDimension(R.styleable.DashboardView_calibrationMargin, calibrationMargin)
            ringMargin = a.getDimension(R.styleable.DashboardView_ringMargin, ringMargin)
            calibrationMoreLineInCircle = a.getBoolean(
                R.styleable.DashboardView_isCalibrationMoreLineInCircle,
                calibrationMoreLineInCircle
            )
            calibrationLongSpace =
                a.getInt(R.styleable.DashboardView_calibrationLongSpace, calibrationLongSpace)
            // The gap must be read before currentProgress, because the progress setter converts
            // percent into an angle using the gap in force at that moment.
            unDrawAngle = a.getFloat(R.styleable.DashboardView_unDrawAngle, unDrawAngle)
            calibrationUnDrawAngle =
                a.getFloat(R.styleable.DashboardView_calibrationUnDrawAngle, calibrationUnDrawAngle)
            currentProgress = a.getFloat(R.styleable.DashboardView_currentProgress, currentProgress)
            // Read after currentProgress and defaulting to it, so the ratio attribute wins when
            // both are given; without it, the same value is simply set again.
            currentProgressRatio = a.getFloat(
                R.styleable.DashboardView_currentProgressRatio,
                currentProgress / 100
            )
            canAnimChangeProgress =
                a.getBoolean(R.styleable.DashboardView_canAnimChangeProgress, canAnimChangeProgress)
            val drawable = a.getDrawable(R.styleable.DashboardView_pointerBitmap)
            if (drawable != null && drawable is BitmapDrawable) {
                // Only bitmap drawables are used; other drawable types leave pointerBitmap null.
                pointerBitmap = drawable.bitmap
            }
            ringCap = a.getInt(R.styleable.DashboardView_ringCap, ringCap)
            endPointColor = a.getColor(R.styleable.DashboardView_endPointColor, endPointColor)
            endPointWidth = a.getDimension(R.styleable.DashboardView_endPointWidth, endPointWidth)
            drawFirstCalibration =
                a.getBoolean(R.styleable.DashboardView_isDrawFirstCalibration, drawFirstCalibration)
            drawLastCalibration =
                a.getBoolean(R.styleable.DashboardView_isDrawLastCalibration, drawLastCalibration)
            calibrationUnDrawCount = a.getInt(
                R.styleable.DashboardView_calibrationUnDrawCount,
                calibrationUnDrawCount
            )
            a.recycle()
        }
        // From here on, setters redraw and progress changes may animate.
        initializing = false
    }

    /**
     * 设置拖动结束点的监听,参数为进度比例和是否抬起手指,返回true时才更新进度
     */
    fun setOnDragEndPointListener(onDragEndPointListener: ((Float, Boolean) -> Boolean)?) {
        // Passing null hands touch events back to the superclass.
        this.dragEndListener = onDragEndPointListener
    }

    /**
     * 当前进度的比例,范围0到1
     */
    var currentProgressRatio: Float
        get() = currentProgress / 100
        set(currentProgressRatio) {
            // Only values above 1 are clamped: 0.5 becomes progress 50, and 1.3 becomes 100.
            currentProgress = min(currentProgressRatio, 1f) * 100
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Only when both dimensions are AT_MOST is the size forced to 144 by 144 raw pixels, with
        // no density scaling; other modes keep the superclass result.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(48 * 3, 48 * 3)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) return
        val centerX = width / 2f
        val centerY = height / 2f
        // The order sets stacking: ring, ticks and dot go under the superclass drawing, and the
        // pointer goes above it.
        drawRing(canvas, centerX, centerY)
        drawCalibrations(canvas, centerX, centerY)
        drawEndPoint(canvas, centerX, centerY)
        super.onDraw(canvas)
        drawPointer(canvas, centerX, centerY)
    }

    private fun drawPointer(canvas: Canvas, centerX: Float, centerY: Float) {
        val zhizhen = pointerBitmap ?: return
        canvas.save()
        // The bitmap's bottom center sits on the view center, so it points up, at -90 degrees. The
        // extra 90 turns it to startAngle + animatedAngle: with a gap of 90 and no progress, the
        // rotation is 225 and the pointer aims at 135 degrees.
        canvas.rotate(startAngle + animatedAngle + 90, centerX, centerY)
        canvas.drawBitmap(
            zhizhen,
            centerX - zhizhen.width / 2f,
            centerY - zhizhen.height,
            paint
        )
        canvas.restore()
    }

    private fun drawEndPoint(canvas: Canvas, centerX: Float, centerY: Float) {
        if (endPointWidth <= 0) return
        canvas.save()
        val oldStyle = paint.style
        // Same rotation as the pointer: the top of the ring rectangle, at y = realCirclePadding,
        // is carried round to the arc end.
        canvas.rotate(startAngle + animatedAngle + 90, centerX, centerY)
        paint.color = endPointColor
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawCircle(
            centerX,
            realCirclePadding,
            endPointWidth / 2,
            paint
        )
        canvas.restore()
        // The style is restored because paint is shared by every draw step; the color is not,
        // since each step sets its own.
        paint.style = oldStyle
    }

    /**
     * Shared by all drawing; each draw method sets the color, width, style or shader it needs
     * before use.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isDither = true
        }
    }

    /**
     * With unDrawAngle 90 this is 135, the lower left, and the gap is centered on 90, straight
     * down.
     */
    private val startAngle: Float
        get() = 90 + unDrawAngle / 2

    private fun drawRing(canvas: Canvas, centerX: Float, centerY: Float) {
        paint.color = ringBackgroundColor
        paint.strokeWidth = ringBackgroundWidth
        // A stroke is centered on its path, so insetting by half the widest stroke plus ringMargin
        // keeps both strokes inside the view.
        val realRingPadding = realCirclePadding
        ringRect.set(
            realRingPadding,
            realRingPadding,
            2 * centerX - realRingPadding,
            2 * centerY - realRingPadding
        )
        canvas.drawArc(ringRect, startAngle, 360 - unDrawAngle, false, paint)
        paint.strokeWidth = ringWidth
        paint.shader = SweepGradient(centerX, centerY, ringColor, null).apply {
            // SweepGradient starts at 0 degrees. Rotating it to startAngle - 10 puts the first
            // color just before the arc start and the color seam inside the gap whenever
            // unDrawAngle exceeds 10.
            shaderMatrix.setRotate(startAngle - 10, centerX, centerY)
            setLocalMatrix(shaderMatrix)
        }
        // At least 0.1 degrees is swept, so zero progress still draws the stroke cap rather than
        // nothing.
        canvas.drawArc(
            ringRect,
            startAngle,
            animatedAngle.coerceAtLeast(0.1f),
            false,
            paint
        )
        // Cleared so the ticks and dot drawn next with the same paint come out in solid colors.
        paint.shader = null
    }

    private fun drawCalibrations(canvas: Canvas, centerX: Float, centerY: Float) {
        canvas.save()
        val calibrationUnDrawAngle = this.calibrationUnDrawAngle
        // Example: 270 degrees over 20 steps gives 13.5 degrees between ticks.
        val avg = (360 - calibrationUnDrawAngle) / calibrationCount
        // Ticks are drawn as horizontal lines at the left edge, which lies at 180 degrees. Turning
        // back by 90 - gap/2 brings that point to 90 + gap/2, which is 135 for a gap of 90 and
        // matches startAngle when both gaps are equal.
        canvas.rotate(-(90 - calibrationUnDrawAngle / 2), centerX, centerY)
        // One more tick than steps, so both ends of the scale get a position.
        val allCount = calibrationCount + 1
        for (i in 0 until allCount) {
            // The 0 branch is checked first, so the first-tick flag decides index 0.
            val draw = when (i) {
                0 -> drawFirstCalibration
                calibrationCount -> drawLastCalibration
                else -> i < calibrationCount - calibrationUnDrawCount
            }
            if (draw) {
                // Ticks up to the progress ratio use the full color and the rest use 40% alpha.
                // Position is i / calibrationCount, so tick 10 of 20 counts as 0.5.
                if (i.toFloat() / calibrationCount <= currentProgressRatio) {
                    paint.color = calibrationColor
                } else {
                    paint.color = withAlpha(0.4f, calibrationColor)
                }
                if (i % calibrationLongSpace == 0) {
                    paint.strokeWidth = calibrationLongWidth
                    canvas.drawLine(
                        calibrationMargin,
                        centerY,
                        calibrationMargin + calibrationLongLineWidth,
                        centerY,
                        paint
                    )
                } else {
                    paint.strokeWidth = calibrationWidth
                    val startX = if (calibrationMoreLineInCircle) {
                        calibrationMargin
                    } else {
                        calibrationMargin + calibrationLongLineWidth - calibrationShortLineWidth
                    }
                    canvas.drawLine(
                        startX,
                        centerY,
                        startX + calibrationShortLineWidth,
                        centerY,
                        paint
                    )
                }
            }
            // The canvas rotates even for skipped ticks, so later ticks keep their positions.
            canvas.rotate(avg, centerX, centerY)
        }
        canvas.restore()
    }

    /**
     * Replaces the alpha byte and drops the original alpha: 0.4 gives 102.
     */
    fun withAlpha(alpha: Float, baseColor: Int): Int {
        val clampedAlpha = min(255, max(0, (alpha * 255).toInt()))
        return (baseColor and 0x00FFFFFF) or (clampedAlpha shl 24)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Without a listener the view behaves like its superclass and keeps no drag state.
        if (dragEndListener == null) {
            isDragging = false
            return super.onTouchEvent(event)
        }
        // A null event is consumed with no effect.
        val event = event ?: return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 计算中心点和起点坐标
                centerPoint.y = height / 2f
                centerPoint.x = width / 2f
                // Recomputed on each down from the current size and gap. centerPoint must be set
                // first, because computePointOnRing reads it.
                computePointOnRing(startAngle.toDouble(), startPoint)
                val endPoint = PointF()
                computePointOnRing(animatedAngle + startAngle.toDouble(), endPoint)
                // The hit box is a square around the dot, widened by fingerBeyondTheBorder raw
                // pixels: a 12 px dot gives a half side of 6 + 24 = 30 px.
                if (RectF(
                        endPoint.x - endPointWidth / 2 - fingerBeyondTheBorder,
                        endPoint.y - endPointWidth / 2 - fingerBeyondTheBorder,
                        endPoint.x + endPointWidth / 2 + fingerBeyondTheBorder,
                        endPoint.y + endPointWidth / 2 + fingerBeyondTheBorder
                    ).contains(
                        event.x,
                        event.y
                    )
                ) {
                    isDragging = true
                    canAnimChangeBeforeDrag = canAnimChangeProgress
                    // Animation is off while dragging, so each accepted move sets animatedAngle
                    // directly.
                    canAnimChangeProgress = false
                    updateProgressFromTouch(event)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    // The last update runs before animation is restored, so the release position
                    // is also applied at once.
                    updateProgressFromTouch(event)
                    canAnimChangeProgress = canAnimChangeBeforeDrag
                }
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    updateProgressFromTouch(event)
                }
            }
        }
        // Keeps parent views from intercepting the gesture while the dot is held, and lets them
        // intercept again once it is released.
        parent.requestDisallowInterceptTouchEvent(isDragging)
        // Returning true even when the down missed the dot keeps this view receiving the gesture,
        // but moves are then ignored.
        return true
    }

    private fun updateProgressFromTouch(event: MotionEvent) {
        touchPoint.x = event.x
        touchPoint.y = event.y
        val degree = getTouchAngle(centerPoint, startPoint, touchPoint)
        val maxDegree = 360 - unDrawAngle
        val ratio = degree.toFloat() / maxDegree
        // Jumps larger than allowSlidingMaxRatio from the current target are dropped, which stops
        // the dot from crossing the gap: moving from 0.9 to a touch at 10 degrees (ratio 0.037) is
        // ignored.
        if (abs(ratio - currentProgressRatio) > allowSlidingMaxRatio) return
        // A finger in the gap can give a ratio outside 0..1. For example, 300 / 270 = 1.11 near
        // 0.95 passes the check and becomes 1.
        val progress = ratio.coerceAtLeast(0f).coerceAtMost(1f)
        // The flag is true only for ACTION_UP, not ACTION_CANCEL. Progress changes only when the
        // listener returns true, and the next check compares against that accepted value.
        if (dragEndListener?.invoke(progress, event.action == MotionEvent.ACTION_UP) == true) {
            currentProgressRatio = progress
        }
    }

    /**
     * 点击点,相对于中心点，开始点的角度,不包括超过360度的角度
     */
    private fun getTouchAngle(cen: PointF, startPointF: PointF, second: PointF): Double {
        // tempPoint lies due left of the center, the 180 degree direction, and serves as a common
        // reference.
        tempPoint.set(0f, cen.y)
        // The start is below the center line whenever unDrawAngle is at most 180, since startAngle
        // then lies between 90 and 180. Otherwise the result is just the unsigned angle between
        // start and touch, at most 180.
        return if (startPointF.y >= cen.y) {
            // 初始点在中水平线以下
            val firstAngle = includedAngle(cen, tempPoint, startPointF)
            val secondAngle = includedAngle(cen, tempPoint, second)
            // With the start at 135 (firstAngle 45): a touch straight up gives 45 + 90 = 135, a
            // touch at 45 degrees gives 360 - 135 + 45 = 270, and a touch at 100 degrees, inside
            // the gap, gives 45 - 80 = -35.
            if (second.y < cen.y) {
                // 点击点在中水平线以上
                firstAngle + secondAngle
            } else if (second.x >= cen.x) {
                // 点击点在中水平线以下,右边
                360 - secondAngle + firstAngle
            } else {
                // 点击点在中水平线以下,左边
                firstAngle - secondAngle
            }
        } else {
            // 初始点在中水平线以上
            includedAngle(cen, startPoint, second)
        }
    }

    /**
     * 计算两个向量方位上的夹角 (ds 对应 (dsx,dsy) de 对应(dex,dey) c是中心坐标）
     */
    private fun includedAngle(
        c: PointF,
        s: PointF,
        e: PointF
    ): Double {
        val dsx = s.x - c.x
        val dsy = s.y - c.y
        val dex = e.x - c.x
        val dey = e.y - c.y
        // The unsigned angle between the two vectors from c, in 0..180, comes from their dot
        // product divided by both lengths.
        var cosFi = (dsx * dex + dsy * dey).toDouble()
        val norm =
            (dsx * dsx + dsy * dsy) * (dex * dex + dey * dey)
        cosFi /= sqrt(norm.toDouble())
        // Rounding can push the cosine just past ±1, where acos would return NaN; these checks map
        // it to 0 or 180.
        if (cosFi >= 1.0) return 0.0
        if (cosFi <= -1.0) return 180.0
        val fi = acos(cosFi)
        return Math.toDegrees(fi)
    }

    /**
     * 计算圆环上指定角度的点的位置
     * @param angle 角度,以x轴正方向为0度,顺时针方向
     */
    private fun computePointOnRing(angle: Double, pointF: PointF) {
        val centerX = centerPoint.x
        val centerY = centerPoint.y
        // The radius comes from the width only, and because y grows downward, 90 degrees lands
        // directly below the center.
        val radius = centerX - realCirclePadding
        val pointX = centerX + radius * cos(Math.toRadians(angle))
        val pointY = centerY + radius * sin(Math.toRadians(angle))
        pointF.set(pointX.toFloat(), pointY.toFloat())
    }

    /**
     * The distance from the view edge to the middle of the ring stroke; with the default 24 dp and
     * 6 dp it is 12 dp plus ringMargin.
     */
    private val realCirclePadding: Float
        get() = max(ringBackgroundWidth, ringWidth) / 2 + ringMargin

    companion object

}
