/*
 * Creates the anti-aliased bar paint for a JumpPointView the first time it is needed, colored with
 * that view's pointerColor; later color changes go through setPointerColor.
 */
package com.calvitec.mvvm.view;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintInitializer extends Lambda<Paint> implements Function0<Paint> {

    public final JumpPointView jumpPointView;

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        JumpPointView view = this.jumpPointView;
        paint.setAntiAlias(true);
        paint.setColor(JumpPointView.access$getPointerColor$p(view));
        return paint;
    }

    public PaintInitializer(JumpPointView jumpPointView) {
        super(0);
        this.jumpPointView = jumpPointView;
    }
}
