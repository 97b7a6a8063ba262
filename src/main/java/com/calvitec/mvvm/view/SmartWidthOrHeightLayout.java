/*
 * Forces one of the frame's dimensions from the other using aspectRatio, which is width divided by
 * height. aspectRatioStyle -1 derives height from width, 1 derives width from height, and any
 * other value keeps the normal frame measurement. The ratio can come from XML as "w:h" or as a
 * decimal string, and both setters request a new layout when attached.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.widget.BaseFrameLayout;

import app.mvvm.MvvmConfig;

import kotlin.text.StringsKt;

import java.util.List;

/**
 * <pre>
 *     desc   : 按宽高比由宽度计算高度或由高度计算宽度的布局
 * </pre>
 */
public class SmartWidthOrHeightLayout extends BaseFrameLayout {
    public static final Companion Companion = new Companion();
    /**
     * Width divided by height; the default of 1 gives a square.
     */
    public float aspectRatio = 1.0f;
    /**
     * The default of 0 matches neither case in onMeasure, so no size is forced.
     */
    public int aspectRatioStyle;

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    public final void setAspectRatio(float value) {
        this.aspectRatio = value;
        // A detached view is measured on attachment anyway, so the relayout is only requested when
        // attached.
        if (this.isAttachedToWindow()) {
            this.requestLayout();
        }

    }

    public final int getAspectRatioStyle() {
        return this.aspectRatioStyle;
    }

    public final void setAspectRatioStyle(int value) {
        this.aspectRatioStyle = value;
        if (this.isAttachedToWindow()) {
            this.requestLayout();
        }

    }

    public SmartWidthOrHeightLayout(Context context) {
        this(context, null);
    }

    public SmartWidthOrHeightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartWidthOrHeightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartWidthOrHeightLayout);
            String aspectRatio = a.getString(R.styleable.SmartWidthOrHeightLayout_aspectRatio);
            if (aspectRatio != null) {
                // "16:9" splits into two parts and gives 16 / 9 ≈ 1.778. A value with three parts
                // is ignored. Parse errors are swallowed, and printed only when logging is
                // enabled.
                if (StringsKt.contains(aspectRatio, ":", false)) {
                    List array = StringsKt.split(aspectRatio, new String[]{":"}, false, 0);
                    if (array.size() == 2) {
                        try {
                            float ratio = Float.parseFloat((String) array.get(0));
                            ratio /= Float.parseFloat((String) array.get(1));
                            this.setAspectRatio(ratio);
                        } catch (Throwable e) {
                            if (MvvmConfig.instance.getLoggingEnabled()) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // The decimal form needs a dot: "1.5" is accepted, while "2" matches neither
                // branch and leaves the ratio unchanged.
                if (!StringsKt.contains(aspectRatio, ":", false) && StringsKt.contains(aspectRatio, ".", false)) {
                    this.setAspectRatio(Float.parseFloat(aspectRatio));
                }
            }

            String type = a.getString(R.styleable.SmartWidthOrHeightLayout_ratioStyle);
            if (type != null) {
                // The style is stored as a string attribute and parsed to an int here, so it must
                // be "-1", "1" or another integer.
                this.setAspectRatioStyle(Integer.parseInt(type));
            }

            a.recycle();
        }

    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the original specs first; only this view's own size is
        // overridden afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height;
        switch (this.aspectRatioStyle) {
            case -1:
                // Uses the spec size whatever its mode. Example: width 1080 at ratio 16:9 gives a
                // height of (int) 607.5 = 607.
                height = MeasureSpec.getSize(widthMeasureSpec);
                this.setMeasuredDimension(height, (int) ((float) height / this.aspectRatio));
                break;
            case 1:
                // Example: height 900 at ratio 0.75 gives a width of 675.
                height = MeasureSpec.getSize(heightMeasureSpec);
                this.setMeasuredDimension((int) ((float) height * this.aspectRatio), height);
        }

    }

    public static final class Companion {
        public Companion() {
        }
    }
}
