/*
 * Draws a circular progress ring over the text of a BaseTextView. onDraw lets the parent draw
 * first, then strokes a full background circle if a background color is set, then strokes the
 * progress arc from ringStartAngle, sweeping ringProgress degrees. Both arcs share one lazily
 * built Paint, which is recoloured before each drawArc call. Progress is set either in degrees or
 * as a ratio of ringMaxProgress, and only these two setters request a redraw.
 */
package com.calvitec.mvvm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

import kotlin.Lazy;
import kotlin.LazyKt;

@SuppressWarnings("unused")
public class BaseRingView extends BaseTextView {

    /**
     * Full sweep in degrees, so a ratio of 1 maps to a complete circle.
     */
    public final float ringMaxProgress = 360.0F;

    public int ringColor = Color.WHITE;
    /**
     * Null skips the background circle; any color draws a full 360-degree track under the progress
     * arc.
     */
    public Integer ringBackgroundColor;

    public float ringWidth = ViewExtFunKt.dpToPxFloat(3F);
    /**
     * Canvas angles start at three o'clock and run clockwise, so -90 starts the arc at twelve
     * o'clock.
     */
    public float ringStartAngle = -90F;

    /**
     * 如果设置,直接按照单位调整到指定值
     * 和ringProgressRatio互斥
     * 设置一个就生效另一个
     */
    public float ringProgress = 0F;

    /**
     * 如果设置,直接按照比例调整到指定值
     * 和ringProgress互斥
     * 设置一个就生效另一个
     */
    public float ringProgressRatio = 0F;
    public RectF ringPadding = new RectF();

    public BaseRingView(@NonNull Context context) {
        super(context);
    }

    public BaseRingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int getRingColor() {
        return ringColor;
    }

    public final void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public final Integer getRingBackgroundColor() {
        return ringBackgroundColor;
    }

    public final void setRingBackgroundColor(Integer ringBackgroundColor) {
        this.ringBackgroundColor = ringBackgroundColor;
    }

    public final float getRingWidth() {
        return ringWidth;
    }

    public final void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
    }

    public final float getRingStartAngle() {
        return ringStartAngle;
    }

    public final void setRingStartAngle(float ringStartAngle) {
        this.ringStartAngle = ringStartAngle;
    }

    public final float getRingProgress() {
        return ringProgress;
    }

    public final void setRingProgress(float ringProgress) {
        this.ringProgress = ringProgress;
        invalidate();
    }

    public final float getRingProgressRatio() {
        return ringProgressRatio;
    }

    /**
     * Converts the ratio to degrees, e.g. 0.25 × 360 = 90, and redraws through setRingProgress;
     * calling setRingProgress alone leaves this ratio unchanged.
     */
    public final void setRingProgressRatio(float ringProgressRatio) {
        this.ringProgressRatio = ringProgressRatio;
        this.setRingProgress(ringMaxProgress * ringProgressRatio);
    }

    public final RectF getRingPadding() {
        return ringPadding;
    }

    public final void setRingPadding(@NonNull RectF ringPadding) {
        this.ringPadding = ringPadding;
    }

    /**
     * Built on first access by RingPaintFactory, which reads ringWidth and ringColor at that
     * moment.
     */
    public final Lazy lazyPaint = LazyKt.lazy(new RingPaintFactory(this));

    private Paint getRingPaint() {
        return (Paint) lazyPaint.getValue();
    }

    @SuppressLint({"DrawAllocation", "CanvasSize"})
    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first, so the ring is painted on top of it.
        super.onDraw(canvas);
        //绘制背景
        if (ringBackgroundColor != null) {
            int color = ringBackgroundColor;
            this.getRingPaint().setColor(color);

            if (canvas != null) {
                // The oval is inset by padding plus ringWidth on each side: a 100 px wide view
                // with no padding and ringWidth 6 gives left 6 and right 94, and the stroke is
                // centred on that edge.
                canvas.drawArc(
                        getRingPadding().left + getRingWidth(),
                        getRingPadding().top + getRingWidth(),
                        getWidth() - getRingPadding().right - getRingWidth(),
                        getHeight() - getRingPadding().bottom - getRingWidth(),
                        0.0F,
                        360.0F,
                        false,
                        getRingPaint()
                );
            }
        }
        //绘制进度
        this.getRingPaint().setColor(ringColor);
        // The paint is reset to ringColor just above because the background step left it in the
        // background color; the oval matches the background's, so both arcs line up.
        if (canvas != null) {
            canvas.drawArc(
                    ringPadding.left + this.ringWidth,
                    ringPadding.top + this.ringWidth,
                    getWidth() - ringPadding.right - this.ringWidth,
                    getHeight() - ringPadding.bottom - this.ringWidth,
                    ringStartAngle,
                    ringProgress,
                    false,
                    this.getRingPaint()
            );
        }
    }
}
