// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): a text label on the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {
    private final String text;
    private final LatLng position;
    private final int bgColor;
    private final int fontColor;
    private final int fontSize;
    private final float rotate;

    Text(String text, LatLng position, int bgColor, int fontColor, int fontSize, float rotate) {
        this.text = text;
        this.position = position;
        this.bgColor = bgColor;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.rotate = rotate;
    }

    public String getText() {
        return text;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    @Override
    void draw(Canvas canvas, Projection projection, PlaceholderMapView view) {
        Point p = projection.toScreenLocation(position);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        canvas.save();
        canvas.rotate(rotate, p.x, p.y);
        paint.setColor(bgColor);
        canvas.drawRect(p.x - r.width() / 2f - 4, p.y - r.height() / 2f - 4, p.x + r.width() / 2f + 4, p.y + r.height() / 2f + 4, paint);
        paint.setColor(fontColor);
        canvas.drawText(text, p.x - r.width() / 2f, p.y + r.height() / 2f, paint);
        canvas.restore();
    }
}
