/*
 * Draws one rounded bar that slides along the view to follow a ViewPager2's scroll. setUpWith
 * registers a page-change callback. On each scroll event the callback copies the pager's
 * orientation, recomputes the per-page step from the adapter's item count and the view's current
 * size, then stores position and offset and invalidates. onDraw places the bar at step × (position
 * + offset) along the pager's axis, spanning the full cross-axis, and draws nothing until more
 * than one item has been seen.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseView;

/**
 * 类描述：用于set给viewpager2设置指示器 <br/>
 *
 */
public class ViewPager2IndicatorView extends BaseView {
    /**
     * 指示器大小默认16dp
     */
    public float mIndicatorSize = ViewExtFunKt.floatDpToPx(16.0F);
    /**
     * 指示器颜色默认#003333
     */
    public int mIndicatorColor = Color.parseColor("#003333");
    /**
     * 指示器圆角大小默认5dp
     */
    public float mIndicatorRadius = ViewExtFunKt.floatDpToPx(5.0F);

    /**
     * 指示器每翻一页移动的距离
     */
    public float mStepSize;

    /**
     * Item count seen at the last scroll event; at 0 or 1 onDraw draws nothing.
     */
    public int mItemCount;

    public int mOrientation;

    public final Paint mPaint;
    public final RectF mRect;

    public final float getIndicatorSize() {
        return mIndicatorSize;
    }

    /**
     * Like the other setters, this only stores the value, which shows at the next redraw because
     * no invalidate is requested.
     */
    public final void setIndicatorSize(float width) {
        this.mIndicatorSize = width;
    }

    public final int getIndicatorColor() {
        return mIndicatorColor;
    }

    public final void setIndicatorColor(int color) {
        this.mIndicatorColor = color;
    }

    public final float getIndicatorRadius() {
        return mIndicatorRadius;
    }

    public final void setIndicatorRadius(float radius) {
        this.mIndicatorRadius = radius;
    }

    public ViewPager2IndicatorView(Context context) {
        super(context);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRect = new RectF();
    }

    public ViewPager2IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRect = new RectF();
    }

    public ViewPager2IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRect = new RectF();
    }

    /**
     * Spreads the free length, the view length minus the bar length, over the gaps between pages,
     * so the bar on the last page ends flush with the far edge. Example: width 300, size 60, 5
     * items gives (300 - 60) / 4 = 60. For 0 or 1 items the previous step is kept, and an
     * orientation that is neither ViewPager2 constant throws.
     */
    private final void setItemCount(int itemCount) {
        mItemCount = itemCount;
        if (mItemCount > 1) {
            switch (mOrientation) {
                case ViewPager2.ORIENTATION_HORIZONTAL:
                    mStepSize = (getWidth() - mIndicatorSize) / (mItemCount - 1);
                    break;
                case ViewPager2.ORIENTATION_VERTICAL:
                    mStepSize = (getHeight() - mIndicatorSize) / (mItemCount - 1);
                    break;
                default:
                    throw new IllegalStateException("orientation is unknow");
            }
        }
    }

    /**
     * Each call registers a new anonymous callback, which is not stored here.
     */
    public final void setUpWith(ViewPager2 vp2) {
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Orientation and count are refreshed before updatePosition, so the redraw it
                // schedules uses the current step.
                mOrientation = vp2.getOrientation();
                RecyclerView.Adapter<?> adapter = vp2.getAdapter();
                // Without an adapter the count and step stay as they were, but the position is
                // still updated.
                if (adapter != null) {
                    int itemCount = adapter.getItemCount();
                    setItemCount(itemCount);
                }
                updatePosition(position, positionOffset);
            }
        });
    }

    public int mCurrentPosition;
    public float mPositionOffset;

    /**
     * invalidate schedules onDraw, which reads the two fields set here.
     */
    public final void updatePosition(int position, float positionOffset) {
        mCurrentPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemCount > 1) {
            switch (mOrientation) {
                case ViewPager2.ORIENTATION_HORIZONTAL:
                    mRect.top = 0;
                    mRect.bottom = getHeight();
                    // Continuing the example: position 2 with offset 0.5 gives left 60 × 2.5 = 150
                    // and right 210; on the last page, position 4, left is 240 and right is 300.
                    mRect.left = mStepSize * (mCurrentPosition + mPositionOffset);
                    mRect.right = mRect.left + mIndicatorSize;
                    break;
                case ViewPager2.ORIENTATION_VERTICAL:
                    mRect.top = mStepSize * (mCurrentPosition + mPositionOffset);
                    mRect.bottom = mRect.top + mIndicatorSize;
                    mRect.left = 0;
                    mRect.right = getWidth();
                    break;
                default:
                    // An unknown orientation skips drawing here instead of throwing as
                    // setItemCount does.
                    return;
            }
            mPaint.setColor(mIndicatorColor);
            canvas.drawRoundRect(mRect, mIndicatorRadius, mIndicatorRadius, mPaint);
        }
    }
}
