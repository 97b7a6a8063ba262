/*
 * Fills rounded shapes on a canvas using the caller's Paint: a pill whose corner radius is half
 * the rectangle's width, or a rectangle with one caller-given radius for both axes. Each method
 * overwrites the paint's color and sets its style to FILL, and the paint keeps those settings
 * after the call.
 */
package app.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public class DefaultItemDrawer implements ItemDrawer {
    @Override
    public void drawPill(Canvas cvs, Paint drawnPaint, RectF drawnRectF, int drawnColor) {
        Intrinsics.checkNotNullParameter(cvs, "cvs");
        Intrinsics.checkNotNullParameter(drawnPaint, "drawnPaint");
        Intrinsics.checkNotNullParameter(drawnRectF, "drawnRectF");
        drawnPaint.setColor(drawnColor);
        drawnPaint.setStyle(Paint.Style.FILL);
        // 圆角半径为宽度的一半
        cvs.drawRoundRect(drawnRectF, drawnRectF.width() / 2, drawnRectF.width() / 2, drawnPaint);
    }

    @Override
    public void drawRoundRect(Canvas cvs, Paint drawnPaint, RectF drawnRectF, int drawnColor, float radius) {
        Intrinsics.checkNotNullParameter(cvs, "cvs");
        Intrinsics.checkNotNullParameter(drawnPaint, "drawnPaint");
        Intrinsics.checkNotNullParameter(drawnRectF, "drawnRectF");
        drawnPaint.setStyle(Paint.Style.FILL);
        drawnPaint.setColor(drawnColor);
        cvs.drawRoundRect(drawnRectF, radius, radius, drawnPaint);
    }
}
