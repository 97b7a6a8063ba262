// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): describes a Text label.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {
    private String text;
    private LatLng position;
    private int bgColor;
    private int fontColor = 0xFF000000;
    private int fontSize = 12;
    private float rotate;

    public TextOptions text(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("BDMapSDKException: text can not be null or empty");
        }
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("BDMapSDKException: position can not be null");
        }
        this.position = position;
        return this;
    }

    public TextOptions bgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public TextOptions fontColor(int color) {
        this.fontColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (text == null || position == null) {
            throw new IllegalArgumentException("BDMapSDKException: when you add a text overlay, you must provide text and position");
        }
        return new Text(text, position, bgColor, fontColor, fontSize, rotate);
    }
}
