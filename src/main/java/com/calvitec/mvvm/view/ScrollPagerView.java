/*
 * Wraps a single inflated child in a two-page ViewPager2, with one page holding the child and the
 * other an empty FrameLayout, so the child can be swiped away toward the blank page.
 * scrollDirection, which defaults to 1, sets the orientation (1 and 2 are vertical, anything else
 * horizontal) and the page order (1 and 3 put the frame first). After inflation, wrapChildView
 * moves the child into the pager and configurePager jumps to the frame, then animates to the
 * child. PageChangeListener reports a dismiss when the pager settles back on the frame.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public class ScrollPagerView extends ViewPager2Layout {
    public static final Companion companion = new Companion(null);

    public final Lazy viewPager = LazyKt.lazy(new ViewPagerInit(this));

    /**
     * Stays null when the layout had no children; in that case no pager is added and no adapter is
     * set.
     */
    @Nullable
    public View child;

    /**
     * The touch position of the previous DOWN or MOVE in dispatchTouchEvent, used to work out the
     * delta of each event.
     */
    public float lastX;
    public float lastY;

    /**
     * With 1 and 3 the frame page is at position 0 and the child at position 1; any other value
     * swaps them. The pager is vertical for 1 and 2.
     */
    public int scrollDirection = 1;

    public Function1<? super View, Unit> onBindViewListener;

    public Function1<? super View, Unit> onDismissListener;

    /**
     * The page requested by setCurrentItem while detached; applyPendingItem replays it on attach,
     * and only the latest request is kept.
     */
    @Nullable
    public Integer pendingPosition;

    public final PageChangeListener pageChangeCallback = new PageChangeListener(this);

    /**
     * Fixed two-item adapter: one position yields the empty frame and the other yields the stored
     * child, as mapped by getItemViewType.
     */
    public final class PagerAdapter extends RecyclerView.Adapter<PageViewHolder> {
        public final int frameViewType = 1;
        public final int childViewType;

        public PagerAdapter() {
            this.childViewType = 2;
        }

        @Override
        @NonNull
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == this.frameViewType) {
                view = new FrameLayout(ScrollPagerView.this.getContext());
                // ViewPager2 needs every page to fill it.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (viewType == this.childViewType) {
                // The stored child instance itself becomes the item view; wrapChildView has
                // already removed it from this layout, because a view that still has a parent
                // cannot be added again.
                view = ScrollPagerView.childOf(ScrollPagerView.this);
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                throw new IllegalArgumentException("viewType 错误");
            }
            return new PageViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            int itemViewType;

            // Example: with scrollDirection 1, position 0 has the frame type (1) and position 1
            // has the child type (2); with 2 the types swap.
            switch (position) {
                case 0:
                    itemViewType = (scrollDirectionOf(ScrollPagerView.this) == 3 || scrollDirectionOf(ScrollPagerView.this) == 1) ? this.frameViewType : this.childViewType;
                    break;
                case 1:
                    itemViewType = (scrollDirectionOf(ScrollPagerView.this) == 3 || scrollDirectionOf(ScrollPagerView.this) == 1) ? this.childViewType : this.frameViewType;
                    break;
                default:
                    throw new IllegalArgumentException("getItemCount只能为2");
            }
            return itemViewType;
        }

        @Override
        public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
            // Only the page holding the child triggers the bind listener; the frame page is left
            // unbound.
            if (kotlin.jvm.internal.Intrinsics.areEqual(holder.itemView, childOf(ScrollPagerView.this))) {
                Function1<View, Unit> onBindViewListener = ScrollPagerView.this.getOnBindViewListener();
                if (onBindViewListener != null) {
                    View view = holder.itemView;
                    onBindViewListener.invoke(view);
                }
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }

    public final ViewPager2 getViewPager() {
        return (ViewPager2) this.viewPager.getValue();
    }

    // 构造方法
    public ScrollPagerView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The field initializer has already set 1, so an absent attribute keeps 1. The constructor
        // runs before onFinishInflate, so configurePager sees the XML value.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ScrollPagerView);
        this.scrollDirection = (int) obtainStyledAttributes.getInt(R.styleable.ScrollPagerView_scrollDirection, this.scrollDirection);
        obtainStyledAttributes.recycle();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = this.child;
        ViewParent parent = view == null ? null : view.getParent();
        Integer actionValue;
        // Touch is only steered when the child is a RecyclerView already in a parent and the pager
        // is not horizontal.
        if ((view instanceof RecyclerView) && parent != null && getViewPager().getOrientation() != ViewPager2.ORIENTATION_HORIZONTAL) {
            actionValue = ev == null ? null : ev.getAction();
            // On DOWN the start point is stored and the parent is kept from intercepting.
            if (actionValue == null || actionValue.intValue() != MotionEvent.ACTION_DOWN) {
                if (actionValue == null || actionValue.intValue() != MotionEvent.ACTION_MOVE) {
                    // UP or CANCEL gives interception back to the parent, so the next gesture
                    // starts with the parent free to intercept.
                    boolean cancelOrUp = (actionValue != null && actionValue.intValue() == MotionEvent.ACTION_UP) || (actionValue != null && actionValue.intValue() == MotionEvent.ACTION_CANCEL);
                    if (cancelOrUp) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    // The deltas are measured from the previous event, not from the DOWN, so each
                    // MOVE is judged by its own direction.
                    float dx = ev.getX() - this.lastX;
                    float dy = ev.getY() - this.lastY;
                    this.lastX = ev.getX();
                    this.lastY = ev.getY();
                    RecyclerView child = (RecyclerView) view;
                    RecyclerView.LayoutManager layoutManager = child.getLayoutManager();
                    // Only LinearLayoutManager lists are steered; with any other manager, the
                    // disallow flag set on DOWN stays in force until UP or CANCEL.
                    if (layoutManager instanceof LinearLayoutManager) {
                        if (getViewPager().getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                            if ((dx < 0.0f && ViewExtFunKt.isScrolledToEnd(child)) || (dx > 0.0f && ViewExtFunKt.isScrolledToStart(child))) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            } else {

                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            // Dragging up (dy < 0) at the bottom, or down (dy > 0) at the top,
                            // lets the parent intercept; otherwise the list keeps the gesture.
                            // Example: a finger moving 12 px down on a list already at its top is
                            // released to the parent.
                            if ((dy < 0.0f && ViewExtFunKt.isScrolledToBottom(child)) || (dy > 0.0f && ViewExtFunKt.isScrolledToTop(child))) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            } else {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                }
            } else {
                this.lastX = ev.getX();
                this.lastY = ev.getY();

                parent.requestDisallowInterceptTouchEvent(true);
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        wrapChildView();
    }

    public final void wrapChildView() {
        // Called from onFinishInflate; an empty layout is left as it is.
        switch (getChildCount()) {
            case 0:
                // The view can be empty
                break;
            case 1:
                // The child is removed before the pager is added, so the pager becomes this
                // layout's only child and the child can later be placed in its adapter page.
                View childAt = getChildAt(0);
                this.child = childAt;
                removeView(childAt);
                addView(getViewPager());
                configurePager();
                break;
            default:
                throw new IllegalArgumentException("只能包含一个子View");
        }
    }

    /**
     * Must run after child is stored, because the adapter's child page reads it.
     */
    public final void configurePager() {
        getViewPager().setOrientation(this.scrollDirection == 2 || this.scrollDirection == 1 ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit of 2 keeps both pages laid out, so the blank page is already in place beside the
        // child.
        getViewPager().setOffscreenPageLimit(2);
        getViewPager().setAdapter(new PagerAdapter());

        // The unanimated call jumps to the frame page, and setCurrentItem then animates to the
        // child. Example: direction 2 jumps to position 1 (the frame) and animates to position 0
        // (the child).
        if (this.scrollDirection == 2 || this.scrollDirection == 4) {
            getViewPager().setCurrentItem(1, false);
            setCurrentItem(0); // 设置当前显示的子View
            getViewPager().registerOnPageChangeCallback(this.pageChangeCallback);
        } else {
            getViewPager().setCurrentItem(0, false);
            setCurrentItem(1); // 设置当前显示的子View
            getViewPager().registerOnPageChangeCallback(this.pageChangeCallback);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyPendingItem();
    }

    /**
     * While detached, the request is only stored, and applyPendingItem replays it after attach.
     */
    private void setCurrentItem(int item) {
        if (!isAttachedToWindow()) {
            this.pendingPosition = item;
            return;
        }
        // Being on the page already means no move and no new check, which ends the retry chain.
        if (getViewPager().getCurrentItem() == item) {
            return;
        }
        getViewPager().setCurrentItem(item, true);
        final ScrollPagerView scrollView = this;
        postDelayed(() -> ScrollPagerView.retryCurrentItem(scrollView, item), 500L);
    }

    /**
     * Runs 500 ms after an animated move. It does nothing once the view is detached or the pager
     * has reached the page; otherwise it calls setCurrentItem again, which posts the next check.
     */
    public static final void retryCurrentItem(ScrollPagerView scrollPagerView2, int item) {
        if (scrollPagerView2.isAttachedToWindow()) {
            if (scrollPagerView2.getViewPager().getCurrentItem() != item) {
                scrollPagerView2.setCurrentItem(item);
            }
        }
    }

    /**
     * Called from onAttachedToWindow. The field is cleared before the replay, so each stored
     * request is applied at most once.
     */
    public final void applyPendingItem() {
        Integer num = this.pendingPosition;
        if (num == null) {
            return;
        }
        int position = num.intValue();
        this.pendingPosition = null;
        setCurrentItem(position);
    }

    public static final View childOf(ScrollPagerView view) {
        return view.child;
    }

    public static final int scrollDirectionOf(ScrollPagerView view) {
        return view.scrollDirection;
    }

    public final Function1<View, Unit> getOnBindViewListener() {
        return (Function1<View, Unit>) this.onBindViewListener;
    }

    public final void setOnBindViewListener(Function1<? super View, Unit> lVar) {
        this.onBindViewListener = lVar;
    }

    public final Function1<View, Unit> getOnDismissListener() {
        return (Function1<View, Unit>) this.onDismissListener;
    }

    public final void setOnDismissListener(Function1<? super View, Unit> lVar) {
        this.onDismissListener = lVar;
    }

}
