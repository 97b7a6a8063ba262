/*
 * RecyclerView decoration that turns each child's adapter position into a data item through
 * itemBlock, then sets offsets or draws only for children whose item is not null. Subclasses
 * implement the two abstract hooks, and itemBlock returning null skips decoration for that
 * position.
 */
package com.calvitec.mvvm.utils.recycler_view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public abstract class BaseItemDecoration<T> extends RecyclerView.ItemDecoration {
    public BaseItemDecoration(@NonNull Function1<? super Integer, ? extends T> itemBlock) {
        super();
        // The cast only narrows the wildcard types for storage; itemBlock is only ever called with
        // Integer positions.
        this.itemBlock = (Function1<Integer, T>) itemBlock;
    }

    private final Function1<Integer, T> itemBlock;

    public final Function1<Integer, T> getItemBlock() {
        return itemBlock;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For a view that is being removed or is not yet bound this is RecyclerView.NO_POSITION
        // (-1), so itemBlock must cope with -1, for example by returning null.
        int position = parent.getChildAdapterPosition(view);
        T item = itemBlock.invoke(position);
        if (item != null) {
            getItemOffsets(position, item, outRect, view);
        }
    }

    public abstract void getItemOffsets(int position, @NonNull T item, @NonNull Rect outRect, @NonNull View view);

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Covers only the attached children, not every adapter item; drawing in onDrawOver puts
        // the result on top of the children.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            T item = itemBlock.invoke(position);
            if (item != null) {
                onDrawItem(c, parent, position, item, child);
            }
        }
    }

    public abstract void onDrawItem(@NonNull Canvas c, @NonNull RecyclerView parent, int position, @NonNull T item, @NonNull View child);
}
