/*
 * Builds the anti-aliased stroke paint that BaseRingView creates lazily: flag 1 is
 * Paint.ANTI_ALIAS_FLAG, round caps finish the arc ends, and the width and color are copied from
 * the view when invoke runs.
 */
package com.calvitec.mvvm.widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 形状绘制抗锯齿画笔
public final class RingPaintFactory extends Lambda<Paint> implements Function0<Paint> {

    private final BaseRingView ringView;

    public RingPaintFactory(BaseRingView ringView) {
        super(0);
        this.ringView = ringView;
    }

    @Override
    public final Paint invoke() {
        BaseRingView ringView = this.ringView;

        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ringView.getRingWidth());
        paint.setColor(ringView.getRingColor());
        return paint;
    }
}
