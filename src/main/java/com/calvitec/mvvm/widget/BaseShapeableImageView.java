/*
 * Image view whose corners come from layout attributes: it either rounds every corner to half the
 * view's size, giving a circle, or applies one fixed corner radius. It then passes the same
 * TypedArray to the shared background helper before recycling it. An optional listener is
 * registered when the view is attached and unregistered when it is detached.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calvitec.mvvm.R;

import app.media.compress.ListenerRegistry;
import app.ui.style.ViewStyleHelper;

@SuppressWarnings("unused")
public class BaseShapeableImageView extends ShapeableImageView {

    /**
     * Read only at attach time, so assign it before the view is attached.
     */
    public ListenerRegistry.KeyedListener listener;

    public BaseShapeableImageView(@NonNull Context context) {
        this(context, null);
    }

    public BaseShapeableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseShapeableImageView(@NonNull Context context, @Nullable AttributeSet attrs, int style) {
        super(context, attrs, style);
        // Views built in code keep the default shape and get no background styling.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseShapeableImageView);
            boolean isCircle = ta.getBoolean(R.styleable.BaseShapeableImageView_isCircle, false);

            if (isCircle) {
                applyCircleShape();
            } else {
                // getDimension yields pixels; the default 0 leaves square corners.
                float roundRadius = ta.getDimension(R.styleable.BaseShapeableImageView_roundRadius, 0F);
                setRoundRadius(roundRadius);
            }
            //背景样式处理
            applyBackgroundAttributes(ta);
            // Recycled last because applyBackgroundAttributes reads from this array.
            ta.recycle();
        }
    }

    //背景样式处理
    public final void applyBackgroundAttributes(TypedArray ta) {
        ViewStyleHelper.handleCustomViewBackground(this, ta,
                R.styleable.BaseShapeableImageView_rippleColor,
                R.styleable.BaseShapeableImageView_unboundedRipple,
                R.styleable.BaseShapeableImageView_backgroundNormal,
                R.styleable.BaseShapeableImageView_backgroundPressed,
                R.styleable.BaseShapeableImageView_backgroundUnEnable,
                R.styleable.BaseShapeableImageView_cornerRadius,
                R.styleable.BaseShapeableImageView_cornerSizeTopLeft,
                R.styleable.BaseShapeableImageView_cornerSizeTopRight,
                R.styleable.BaseShapeableImageView_cornerSizeBottomLeft,
                R.styleable.BaseShapeableImageView_cornerSizeBottomRight,
                R.styleable.BaseShapeableImageView_strokeColor,
                R.styleable.BaseShapeableImageView_strokeWidth,
                R.styleable.BaseShapeableImageView_backgroundShape);
    }

    //设置为圆形
    public final void applyCircleShape() {
        // The builder copy keeps the rest of the shape and replaces only the corner sizes; a
        // relative size of 0.5 on an 80 × 80 view gives 40 px corners that meet as a circle.
        ShapeAppearanceModel shapeAppearanceModel = getShapeAppearanceModel();
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(new RelativeCornerSize(0.5F)).build();
        setShapeAppearanceModel(shapeAppearanceModel);
    }

    //设置圆角
    public final void setRoundRadius(float roundRadius) {
        // Same rebuild with a fixed size, so 12 gives 12 px corners at any view size.
        ShapeAppearanceModel shapeAppearanceModel = getShapeAppearanceModel();
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(new AbsoluteCornerSize(roundRadius)).build();
        setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            ListenerRegistry.register(listener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs on every detach, whether or not a listener was registered at attach.
        ListenerRegistry.unRegister(listener);
    }
}
