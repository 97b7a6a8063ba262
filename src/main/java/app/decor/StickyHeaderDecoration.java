/*
 * Draws adapter-supplied headers over a RecyclerView so that the header of the topmost visible
 * group stays pinned and is pushed upward by the next group's header. Group boundaries come from
 * comparing the getHeaderId values of neighbouring positions, and -1 means an item has no header.
 * getItemOffsets reserves space above the first item of each group. onDrawOver walks the visible
 * children in visual order and draws one header for each run of equal header IDs. bindHeader
 * creates, binds, measures and lays out a new header each time it is called, and reverse order is
 * detected only for a LinearLayoutManager.
 */
package app.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * {@link RecyclerView.ItemDecoration} implementation that can be used for Adapter-provided sticky headers.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public static final Companion Companion = new Companion(null);

    /**
     * Supplies the header IDs and header holders used by both the offset pass and the draw pass.
     */
    public final HeaderAdapter<RecyclerView.ViewHolder> adapter;

    /**
     * 未传入 renderInline 时默认为 false
     *
     * @param adapter An adapter which implements the {@link HeaderAdapter} interface.
     */
    public StickyHeaderDecoration(HeaderAdapter adapter, boolean renderInline, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask means renderInline was not passed, and it then becomes false; for example,
        // mask 2 with renderInline true still yields false.
        this(adapter, (mask & 2) != 0 ? false : renderInline);
    }

    /**
     * {@link StickyHeaderDecoration} is a {@link RecyclerView.ItemDecoration} made to work in concert with an adapter that implements {@link HeaderAdapter}.
     *
     * @param adapter An adapter which implements the {@link HeaderAdapter} interface.
     * @param renderInline <code>false</code> if the header should render on the top edge (within padding if present),
     * <code>true</code> if the header should be rendered on top of the first view in each group.
     */
    public StickyHeaderDecoration(HeaderAdapter<RecyclerView.ViewHolder> adapter, boolean renderInline) {
        this.adapter = adapter;
        this.renderInline = renderInline;
    }

    /**
     * Subtracted from the reserved header height in getItemOffsets; at its initial 0 the full
     * header height is reserved.
     */
    public int headerOffset;
    public final boolean renderInline;

    public final int getHeaderOffset() {
        return headerOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int headerHeight = 0;
        int position = parent.getChildAdapterPosition(view);
        // Space is reserved only for the item that starts a group; a view with NO_POSITION gets no
        // offset.
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && isSectionEnd(parent, position)) {
            RecyclerView.ViewHolder holder = bindHeader(parent, position);
            View header = holder.itemView;
            // With renderInline, getHeaderHeight is 0, so only -headerOffset remains, which is 0
            // by default.
            headerHeight = getHeaderHeight(header) - getHeaderOffset();
        }

        // Only the top inset is set, even in reverse layout.
        outRect.set(0, headerHeight, 0, 0);
    }

    /**
     * In normal order a position starts a group if it is 0 or the previous position has another
     * ID. In reverse layout the visually upper neighbour is position + 1. For example, with IDs
     * [5,5,7], positions 0 and 2 start groups in normal order, and positions 2 and 1 start groups
     * in reverse order.
     */
    public final boolean isSectionEnd(RecyclerView parent, int position) {
        if (isReverseLayout(parent)) {
            return position == parent.getLayoutManager().getItemCount() - 1
                || adapter.getHeaderId(position + 1) != adapter.getHeaderId(position);
        } else {
            return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
        }
    }

    public final boolean hasHeader(int position) {
        // Items with ID -1 get neither an offset nor a drawn header.
        return adapter.getHeaderId(position) != -1;
    }

    public final RecyclerView.ViewHolder bindHeader(RecyclerView parent, int position) {
        // A new holder is created and bound on every call; no header view is reused between
        // passes.
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
        View header = holder.itemView;
        adapter.onBindHeaderViewHolder(holder, position);

        // Width is forced to the RecyclerView's measured width and height is left unspecified;
        // getChildMeasureSpec then subtracts the parent's padding and applies the header's own
        // layout params.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

        // The header view must already carry layout params, or reading width here throws.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

        header.measure(childWidth, childHeight);

        // Laid out at the origin; drawHeader moves it into place by translating the canvas.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        return holder;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // Because items with ID -1 are skipped before the comparison, the starting value of -1
        // ensures the first child that has a header always gets one drawn.
        long previousHeaderId = -1;

        // In reverse layout the last child index is on top, so the loop runs backwards to start
        // from the visual top.
        if (isReverseLayout(parent)) {
            for (int layoutPos = childCount - 1; layoutPos >= 0; layoutPos--) {
                previousHeaderId = drawHeader(c, parent, true, layoutPos, previousHeaderId);
            }
        } else {
            for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
                previousHeaderId = drawHeader(c, parent, false, layoutPos, previousHeaderId);
            }
        }
    }

    /**
     * 绘制头
     * @param c
     * @param parent
     * @param isReverseLayout true 逆序布局，false 顺序布局
     * @param layoutPos 布局元素在 RecyclerView 中的位置，非适配器数据源中的位置
     * @param previousHeaderId 上一个头部 ID
     * @return 当前绘制头的 ID
     */
    public final long drawHeader(Canvas c, RecyclerView parent, boolean isReverseLayout, int layoutPos, long previousHeaderId) {
        // 注意一下 layoutPos 是 RecyclerView 中的位置，不是其在适配器数据源中的位置
        View child = parent.getChildAt(layoutPos);
        int adapterPos = parent.getChildAdapterPosition(child);
        // Such children leave the running ID unchanged, so they neither draw a header nor split a
        // run.
        if (adapterPos == RecyclerView.NO_POSITION || !hasHeader(adapterPos)) {
            return previousHeaderId;
        }

        long headerId = adapter.getHeaderId(adapterPos);
        // Only the last drawn ID is compared, so an ID that reappears after a different one is
        // drawn again.
        if (headerId != previousHeaderId) {
            // 同一个标签之间的表项头部，在其中有且仅有一个进行渲染
            previousHeaderId = headerId;
            RecyclerView.ViewHolder holder = bindHeader(parent, adapterPos);
            View header = holder.itemView;

            // save and restore bracket the translation so later drawing on this canvas is not
            // shifted.
            c.save();
            final int left = child.getLeft();
            final int top = getHeaderTop(parent, isReverseLayout, child, header, adapterPos, layoutPos);
            c.translate(left, top);
            // View.draw does not apply the view's own translation, so the canvas translate is what
            // positions the drawing.
            header.setTranslationX(left);
            header.setTranslationY(top);
            header.draw(c);
            c.restore();
        }
        return previousHeaderId;
    }

    /**
     *
     * @param parent
     * @param isReverseLayout
     * @param child layoutPos matched child
     * @param header
     * @param adapterPos
     * @param layoutPos
     * @return
     */
    public final int getHeaderTop(RecyclerView parent, boolean isReverseLayout, View child, View header, int adapterPos, int layoutPos) {
        int childCount = parent.getChildCount();
        int headerHeight = getHeaderHeight(header);
        // Normally the header sits just above its child, and Math.max at the end clamps it to 0 so
        // the top group stays pinned; for example, a child at y=-30 with a 40px header gives -70,
        // which becomes 0.
        int top = ((int) child.getY()) - headerHeight;

        long currentHeaderId = adapter.getHeaderId(adapterPos);
        // Only the child on the visual top can be pushed; the loop scans other children for one
        // whose header ID differs.
        if (isReverseLayout && layoutPos == childCount - 1) {
            for (int i = childCount - 1; i >= 1; i--) {
                int offset = getNextHeaderOffset(parent, headerHeight, currentHeaderId, i);
                if (offset < 0) {
                    // The first negative offset is used directly as the top, so the pinned header
                    // ends exactly where the next group's header begins.
                    return offset;
                }
            }
        } else if (!isReverseLayout && layoutPos == 0) {
            for (int i = 1; i < childCount; i++) {
                int offset = getNextHeaderOffset(parent, headerHeight, currentHeaderId, i);
                if (offset < 0) {
                    return offset;
                }
            }
        }

        return Math.max(0, top);
    }

    /**
     * @param parent
     * @param headerHeight
     * @param currentHeaderId
     * @param nextPosition Index of next position
     * @return
     */
    public final int getNextHeaderOffset(RecyclerView parent, int headerHeight, long currentHeaderId, int nextPosition) {

        // nextPosition is a child index in layout order, converted here to an adapter position.
        int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(nextPosition));
        if (adapterPosHere != RecyclerView.NO_POSITION) {
            // 该表项有标签，且与当前标签不同
            long nextHeaderId = adapter.getHeaderId(adapterPosHere);
            // Only a real header ID different from the pinned one can push; in all other cases 0
            // is returned, which the caller ignores.
            if (nextHeaderId != currentHeaderId && nextHeaderId != -1) {
                View next = parent.getChildAt(nextPosition);
                // For example, with a 40px pinned header, a 40px next header and the next child at
                // y=60, this gives 60-80 = -20, so the pinned header spans -20 to 20, just above
                // the next header at 20.
                return ((int) next.getY()) - (headerHeight + bindHeader(parent, adapterPosHere).itemView.getHeight());
            }
        }

        return 0;
    }

    /**
     * 内联渲染时标签不占高度
     * @param header
     * @return
     */
    public final int getHeaderHeight(View header) {
        // With a height of 0, getHeaderTop places an inline header at its child's own top.
        if (renderInline) {
            return 0;
        } else {
            return header.getHeight();
        }
    }

    public final boolean isReverseLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager is treated as normal top-to-bottom order.
        return (layoutManager instanceof LinearLayoutManager) &&
            ((LinearLayoutManager)layoutManager).getReverseLayout();
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
