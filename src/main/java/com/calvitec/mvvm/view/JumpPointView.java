/*
 * Surface view that animates a row of vertical bars standing on the bottom padding line. onLayout
 * fixes the baseline and the gap between bars and seeds random heights. drawFrame then recomputes
 * each height from a sine of a shared phase, advances the phase and paints through drawPointers.
 * The synchronized methods and the isLayouting flag keep frames from drawing while onLayout
 * rebuilds pointerHeights, and PaintInitializer creates the bar paint lazily from pointerColor.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.widget.BaseSurfaceView;

import app.mvvm.MvvmConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class JumpPointView extends BaseSurfaceView {
    public float phase = 0.0F;

    public float lineX;

    public float baselineY;

    public List<Float> pointerHeights;

    public float spacing;

    /**
     * Read only in onLayout, so a change through setPointerNum takes effect at the next layout.
     */
    public int pointerNum;

    public float pointerWidth;

    public int pointerColor;

    public float pointerSpeed;

    public int bgColor;

    // Accessor used by PaintInitializer
    public static final int access$getPointerColor$p(JumpPointView view) {
        return view.pointerColor;
    }

    public final int getPointerNum() {
        return this.pointerNum;
    }

    public final void setPointerNum(int pointerNum) {
        this.pointerNum = pointerNum;
    }

    public final float getPointerWidth() {
        return this.pointerWidth;
    }

    public final void setPointerWidth(float pointerWidth) {
        this.pointerWidth = pointerWidth;
    }

    public final float getPointerSpeed() {
        return this.pointerSpeed;
    }

    public final void setPointerSpeed(float pointerSpeed) {
        this.pointerSpeed = pointerSpeed;
    }

    public final int getPointerBgColor() {
        return this.bgColor;
    }

    public final void setPointerBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public JumpPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pointerHeights = new ArrayList<>();
        this.pointerNum = 4;
        this.pointerWidth = 20.0F;
        this.pointerColor = -65536;
        this.pointerSpeed = 0.03F;
        // Without attributes the defaults above stay, and bgColor keeps the int field default of
        // 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JumpPointView);
            this.pointerColor = ta.getColor(R.styleable.JumpPointView_pointerColor, this.pointerColor);
            this.pointerNum = ta.getInteger(R.styleable.JumpPointView_pointerNum, this.pointerNum);
            this.pointerWidth = ta.getDimension(R.styleable.JumpPointView_pointerWidth, this.pointerWidth);
            this.pointerSpeed = ta.getFloat(R.styleable.JumpPointView_pointerSpeed, this.pointerSpeed);
            this.bgColor = ta.getColor(R.styleable.JumpPointView_bgColor, this.bgColor);
            ta.recycle();
        }

    }

    public JumpPointView(Context context) {
        this(context, null);
    }

    public JumpPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final Lazy paintLazy$delegate = LazyKt.lazy(new PaintInitializer(this));

    private final Paint getPaint() {
        return (Paint)this.paintLazy$delegate.getValue();
    }

    public final void setPointerColor(int pointerColor) {
        this.pointerColor = pointerColor;
        // Also recolors the lazy paint, creating it if no frame has drawn yet.
        getPaint().setColor(this.pointerColor);
    }

    public final Random random = new Random();

    /**
     * Starts true so no frame draws before the first layout has filled pointerHeights and spacing.
     */
    public boolean isLayouting = true;

    @Override
    public synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.isLayouting = true;
        super.onLayout(changed, left, top, right, bottom);
        // Bars stand on the top edge of the bottom padding.
        this.baselineY = (float)this.getHeight() - getPaddingBottom();
        this.pointerHeights.clear();
        int count = this.pointerNum;

        for(int index = 0; index < count; ++index) {
            // Seeds heights of 10% to 100% of the content height in 10% steps; with a content
            // height of 200 these are 20 to 200. The first frame replaces them.
            this.pointerHeights.add((float)((this.random.nextInt(10) + 1) * 0.1 * (this.getHeight() - getPaddingBottom() - getPaddingTop())));
        }

        // Spreads the leftover width evenly over the gaps between bars. Example: a content width
        // of 300 and four bars of 20 give (300 - 80) / 3, about 73.3 per gap.
        this.spacing = ((float)(this.getWidth() - getPaddingLeft() - getPaddingRight()) - this.pointerWidth * this.pointerNum) / (this.pointerNum - 1);
        this.isLayouting = false;
    }

    public static synchronized Object drawFrame$suspendImpl(JumpPointView view, CoroutineScope receiver, Canvas canvas, Continuation $completion) {
        try {
            // Keeps the InterruptedException handler below reachable
            if (false) {
                throw (InterruptedException) null;
            }
            if (!view.isLayouting) {
                int size = view.pointerHeights.size();
                for (int index = 0; index < size; ++index) {
                    // Adding the index to the phase makes neighbouring bars peak at different
                    // times, and |sin| keeps heights between 0 and the full content height.
                    // Example: phase 0, index 1 and content height 200 give sin(1) ≈ 0.84, a
                    // height of about 168.
                    float rate = (float)Math.abs(Math.sin((double) view.phase + index));
                    view.pointerHeights.set(index, Boxing.boxFloat((view.baselineY - (float)view.getPaddingTop()) * rate));
                }

                // pointerSpeed is the phase step per frame, so the default 0.03 moves the wave
                // about 0.03 radians each frame.
                view.phase += view.getPointerSpeed();
                view.drawPointers(canvas);
            }
        } catch (InterruptedException e) {
            if (MvvmConfig.instance.getLoggingEnabled()) {
                e.printStackTrace();
                Object result = Unit.INSTANCE;
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public synchronized Object drawFrame(CoroutineScope scope, Canvas canvas, Continuation<? super Unit> continuation) {
        return drawFrame$suspendImpl(this, scope, canvas, continuation);
    }

    @Override
    public boolean isDrawingSuspended() {
        return true;
    }

    public final synchronized void drawPointers(Canvas canvas) {
        if (!this.isLayouting) {
            this.clearCanvas(canvas);
            canvas.drawColor(this.bgColor);
            // Bars are placed from the left padding on each frame, each one advancing by its width
            // plus the gap.
            this.lineX = (float)this.getPaddingLeft() + 0.0F;
            int size = this.pointerHeights.size();
            for(int index = 0; index < size; ++index) {
                if (index < this.pointerHeights.size()) {
                    // Each bar reaches up from baselineY by its height.
                    canvas.drawRect(this.lineX, this.baselineY - this.pointerHeights.get(index), this.lineX + this.pointerWidth, this.baselineY, this.getPaint());
                    this.lineX += this.spacing + this.pointerWidth;
                }
            }
        }
    }
}
