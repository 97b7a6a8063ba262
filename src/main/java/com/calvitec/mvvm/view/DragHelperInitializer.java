/*
 * Builds the ViewDragHelper for a DragChildLayout, wired to that layout's DragCallback; the
 * layout's lazy delegate runs it once, on the first access to the drag helper.
 */
package com.calvitec.mvvm.view;

import androidx.customview.widget.ViewDragHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DragHelperInitializer extends Lambda<ViewDragHelper> implements Function0<ViewDragHelper> {

    public final DragChildLayout dragLayout;

    @Override
    public final ViewDragHelper invoke() {
        return ViewDragHelper.create(this.dragLayout, DragChildLayout.access$getCallback$p(this.dragLayout));
    }

    public DragHelperInitializer(DragChildLayout dragLayout) {
        super(0);
        this.dragLayout = dragLayout;
    }
}
