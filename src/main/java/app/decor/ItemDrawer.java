package app.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 绘制 Item 视图
 */
public interface ItemDrawer {
    /**
     * 画药丸形
     * @param cvs 画布
     * @param drawnPaint 画笔
     * @param drawnRectF 绘制区域
     * @param drawnColor 填充颜色
     */
    public void drawPill(Canvas cvs, Paint drawnPaint, RectF drawnRectF, int drawnColor);


    /**
     * 画圆角矩形
     * @param cvs
     * @param drawnPaint
     * @param drawnRectF
     * @param drawnColor
     * @param radius X 轴和 Y 轴方向的圆角半径
     */
    public void drawRoundRect(Canvas cvs, Paint drawnPaint, RectF drawnRectF, int drawnColor, float radius);
}
