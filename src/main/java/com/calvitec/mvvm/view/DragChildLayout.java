/*
 * Linear layout that takes a touch gesture away from its child once the child has scrolled to the
 * edge the finger is pushing toward, then lets a ViewDragHelper move that child.
 * onInterceptTouchEvent records the raw start point. On a move past the helper's touch slop toward
 * an edge the child can no longer scroll past, it sets dragging and feeds the helper; onTouchEvent
 * then passes every later event to the helper. DragCallback springs the child back on release, and
 * computeScroll drives that settle frame by frame. The helper is built lazily on first use.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;
import androidx.customview.widget.ViewDragHelper;

import com.calvitec.mvvm.widget.BaseLinearLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Iterator;

public class DragChildLayout extends BaseLinearLayout {

    public final DragCallback callback = new DragCallback(this);

    /**
     * Created on the first getDrag call by DragHelperInitializer, which pairs the helper with this
     * layout's callback.
     */
    public final Lazy dragHelper$delegate = LazyKt.lazy(new DragHelperInitializer(this));

    // Accessors used by DragCallback and DragHelperInitializer
    public static final DragCallback access$getCallback$p(DragChildLayout layout) {
        return layout.callback;
    }

    public static final ViewDragHelper access$getDrag$p(DragChildLayout layout) {
        return layout.getDrag();
    }

    private final ViewDragHelper getDrag() {
        return (ViewDragHelper) this.dragHelper$delegate.getValue();
    }

    // Returns the direct child whose bounds contain the given point, or null
    public final View findChildAt(int x, int y) {
        // One Rect is reused for every child. Children are checked in index order, so with
        // overlapping bounds the lowest index wins; x and y must be in this layout's coordinates,
        // as the child bounds are.
        Rect rect = new Rect();
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();

        while (iterator.hasNext()) {
            View child = iterator.next();
            rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            if (rect.contains(x, y)) {
                return child;
            }
        }

        return null;
    }

    public float floatInitialX;
    public float floatInitialY;
    public boolean dragging;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called for every event so the helper sees the DOWN and tracks the pointer, even when
        // this method decides on its own.
        boolean canInterceptTouchEvent = this.getDrag().shouldInterceptTouchEvent(ev);
        switch(ev.getAction()) {
            // DOWN records the raw start point and clears dragging.
            case MotionEvent.ACTION_DOWN:
                this.dragging = false;
                this.floatInitialX = ev.getRawX();
                this.floatInitialY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.dragging) {
                    this.dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    // Once dragging, every later move is intercepted.
                    return true;
                }

                // Start minus current: a positive offsetX means the finger moved left, and a
                // positive offsetY means it moved up. Example: with slop 8, rawY 500 at down and
                // 480 now gives offsetY 20, which starts a drag only if the child under the finger
                // is scrolled to its bottom.
                float offsetX = this.floatInitialX - ev.getRawX();
                float offsetY = this.floatInitialY - ev.getRawY();
                View childView = this.findChildAt((int)ev.getX(), (int)ev.getY());
                int slop = this.getDrag().getTouchSlop();
                if (offsetX > (float)slop && (childView != null ? com.calvitec.mvvm.utils.activity.ViewExtFunKt.isScrolledToEnd(childView) : false) || offsetX < (float)(-slop) && (childView != null ? com.calvitec.mvvm.utils.activity.ViewExtFunKt.isScrolledToStart(childView) : false) || offsetY > (float)slop && (childView != null ? com.calvitec.mvvm.utils.activity.ViewExtFunKt.isScrolledToBottom(childView) : false) || offsetY < (float)(-slop) && (childView != null ? com.calvitec.mvvm.utils.activity.ViewExtFunKt.isScrolledToTop(childView) : false)) {
                    this.dragging = true;
                    // Hand the gesture to the drag helper as a fresh down event
                    ev.setAction(0);
                    this.getDrag().processTouchEvent(ev);
                    return true;
                }
                break;
            default:
                break;
        }

        return canInterceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.getDrag().processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances the spring-back; while it reports more to do, another
        // frame is requested.
        if (this.getDrag().continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    public DragChildLayout(Context context) {
        super(context);
    }

    public DragChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
