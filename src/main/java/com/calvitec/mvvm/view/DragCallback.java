/*
 * ViewDragHelper callback for DragChildLayout that lets any child be dragged freely and springs it
 * back when released. Capture always succeeds and both clamp methods return the proposed position
 * unchanged, so the child follows the finger with no bounds. On release it asks the layout's drag
 * helper to animate the child to left 0, top 0, and the layout's computeScroll keeps that
 * animation running.
 */
package com.calvitec.mvvm.view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public final class DragCallback extends ViewDragHelper.Callback {

    public final DragChildLayout dragLayout;

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return true;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        super.onViewDragStateChanged(state);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        super.onViewCaptured(capturedChild, activePointerId);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // Slide the released child back to the origin
        ViewDragHelper dragHelper = DragChildLayout.access$getDrag$p(this.dragLayout);
        // smoothSlideViewTo only starts the settle; without the posted invalidation computeScroll
        // would not run and the child would stay where it was dropped.
        dragHelper.smoothSlideViewTo(releasedChild, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this.dragLayout);
    }

    @Override
    public void onEdgeTouched(int edgeFlags, int pointerId) {
        super.onEdgeTouched(edgeFlags, pointerId);
    }

    @Override
    public boolean onEdgeLock(int edgeFlags) {
        return super.onEdgeLock(edgeFlags);
    }

    @Override
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        super.onEdgeDragStarted(edgeFlags, pointerId);
    }

    @Override
    public int getOrderedChildIndex(int index) {
        return super.getOrderedChildIndex(index);
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return super.getViewHorizontalDragRange(child);
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return super.getViewVerticalDragRange(child);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning left as given leaves horizontal movement unclamped; clampViewPositionVertical
        // does the same with top.
        return left;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return top;
    }

    public DragCallback(DragChildLayout dragLayout) {
        this.dragLayout = dragLayout;
    }
}
