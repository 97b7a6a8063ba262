/*
 * A horizontal, non-scrolling RecyclerView that lays out navigation items of equal width and
 * tracks which one is selected. Callers supply an Adapter that creates and binds item views;
 * setBottomNavigateAdapter wraps it in an ItemAdapter, which owns the selected position. Tapping
 * an item either changes the selection directly or, when a pager is set, calls selectIndex; for a
 * ViewPager bound through setupWithViewPager, its page listener then feeds the new page back into
 * updateSelection. Each change made by updateSelection is also posted to currentIndexData.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.livedata.LiveDataObserverKt;
import app.livedata.Resource;
import app.livedata.ResourceExtensionsKt;

import androidx.lifecycle.MutableLiveData;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseRecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 底部导航栏，可单独作为列表使用，也可绑定 viewPager
 */
public class BottomNavigateView extends BaseRecyclerView {
    // 选中索引位置
    public final MutableLiveData<Resource<Integer>> currentIndexData;
    // 绑定的 viewPager
    public ViewPager viewPager;
    // 切换页面时是否平滑滚动
    public boolean smoothScrolling;
    /**
     * When set, item taps call selectIndex, which moves this pager, instead of changing the
     * selection directly.
     */
    public ViewPager2 viewPager2;

    public static final boolean smoothScrollingOf(BottomNavigateView view) {
        return view.smoothScrolling;
    }

    public static final ViewPager viewPagerOf(BottomNavigateView view) {
        return view.viewPager;
    }

    public static final ViewPager2 viewPager2Of(BottomNavigateView view) {
        return view.viewPager2;
    }

    public BottomNavigateView(Context context) {
        super(context);
        // With no item animator, the selection refresh redraws rows without change animations.
        setItemAnimator(null);

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Both directions are disabled, so items never scroll and must fit the view's
                // width, which ItemAdapter splits evenly.
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // Receives the selected index each time updateSelection changes it.
        currentIndexData = LiveDataObserverKt.newResourceLiveData();
    }

    public BottomNavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemAnimator(null);

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        currentIndexData = LiveDataObserverKt.newResourceLiveData();
    }

    public BottomNavigateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setItemAnimator(null);

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        currentIndexData = LiveDataObserverKt.newResourceLiveData();
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }


    /**
     * Caller-supplied item source: createItemView builds a view using the layout params that
     * ItemAdapter computes, and bindItemView fills it in and shows the selected state.
     * updateSelection reads datas again to detect changes.
     */
    public abstract static class Adapter<Data> {
        public final List<Data> datas;

        public Adapter(List<Data> datas) {
            this.datas = datas;
        }

        public final List<Data> getDatas() {
            return datas;
        }

        public abstract View createItemView(ViewGroup parent,
                                            ViewGroup.LayoutParams lp);

        public abstract void bindItemView(View v,
                                          Data data,
                                          int position, boolean isSelect);
    }

    /**
     * Null clears the adapter immediately. Otherwise the wrapping is posted, so ItemAdapter reads
     * getWidth() when the posted message runs rather than during this call.
     */
    public final <Data> void setBottomNavigateAdapter(Adapter<Data> adapter) {
        if (adapter == null) {
            setAdapter(null);
        } else {
            post(() -> setAdapter(new ItemAdapter<Data>(adapter)));
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View v) {
            super(v);
        }
    }

    public final class ItemAdapter<Data> extends RecyclerView.Adapter<ItemHolder> {
        public final Adapter<Data> adapter;
        /**
         * Copy taken at construction; updateSelection compares it with the caller's current datas.
         */
        public final List<Data> items;
        public final int itemWidth;
        public int selectedPosition;

        public ItemAdapter(Adapter<Data> adapter) {
            this.adapter = adapter;
            items = new ArrayList<>();
            items.addAll(adapter.getDatas());
            // The width is split evenly by item count: a 1080 px view with 4 items gives 270 px
            // each, and integer division drops any remainder. The list must not be empty, because
            // a zero count divides by zero.
            itemWidth = getWidth() / items.size();
        }

        public static final int getSelectedPosition(ItemAdapter itemAdapter) {
            return itemAdapter.selectedPosition;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    itemWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // The same lp is passed in and then set on the returned view, so the view ends up with
            // the computed width even if createItemView did not apply it.
            View v = adapter.createItemView(parent, lp);
            v.setLayoutParams(lp);
            ItemHolder holder = new ItemHolder(v);
            // ItemClickHandler reads the holder's position at click time, so a recycled holder
            // reports the item it currently shows.
            ViewExtFunKt.setOnSingleClick(v, null, new ItemClickHandler(holder, this, BottomNavigateView.this), 1, null);
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int i) {
            boolean isSelect = selectedPosition == i;
            holder.itemView.setSelected(isSelect);
            adapter.bindItemView(holder.itemView, items.get(i), i, isSelect);
        }

        public final void updateSelection(int select) {
            // 数据源有变化时重建适配器，否则只刷新新旧两个选中项
            boolean datasChange = false;
            // Sizes are compared first; when they match, each element is compared with null-aware
            // equals.
            if (getItemCount() != adapter.getDatas().size()) {
                datasChange = true;
            } else {
                for (int i = 0; i < getItemCount(); ++i) {
                    if (!Intrinsics.areEqual(items.get(i), adapter.getDatas().get(i))) {
                        datasChange = true;
                    }
                }
            }
            if (datasChange) {
                // A new ItemAdapter is built from the latest datas with the requested selection.
                // Because this is posted, the old adapter stays in place until the message runs,
                // and the index is posted even if it did not change.
                post(() -> {
                    ItemAdapter<Data> newAdapter = new ItemAdapter<>(adapter);
                    newAdapter.selectedPosition = select;
                    setAdapter(newAdapter);
                    ResourceExtensionsKt.postSuccessWithDefaults(BottomNavigateView.this.getCurrentIndexData(), select, null, null, 6, null);
                });
                return;
            } else if (selectedPosition != select) {
                int old = this.selectedPosition;
                this.selectedPosition = select;
                // The new row and the old row are both redrawn so that only one shows as selected;
                // moving from 2 to 0 rebinds rows 0 and 2.
                notifyItemChanged(select);
                notifyItemChanged(old);
                ResourceExtensionsKt.postSuccessWithDefaults(BottomNavigateView.this.getCurrentIndexData(), select, null, null, 6, null);
            }
        }
    }

    public final MutableLiveData<Resource<Integer>> getCurrentIndexData() {
        return currentIndexData;
    }

    /*
     * @Description 切换绑定的 viewPager / viewPager2 到指定页
     */
    public final void selectIndex(int selectPosition, boolean smoothScroll) {
        // Both pagers move if both are set; if neither is set, this does nothing.
        if (viewPager != null) {
            viewPager.setCurrentItem(selectPosition, smoothScroll);
        }
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(selectPosition, smoothScroll);
        }
    }


    /**
     * Bit 2 of mask means smoothScroll was omitted, so the current smoothScrolling value is used;
     * a non-null last argument throws.
     */
    public static void setupWithViewPagerDefault(BottomNavigateView view, ViewPager viewPager,
                                                 boolean smoothScroll, int mask, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupWithViewPager");
        } else {
            if ((mask & 2) != 0) {
                smoothScroll = view.smoothScrolling;
            }

            view.setupWithViewPager(viewPager, smoothScroll);
        }
    }

    public final void setupWithViewPager(ViewPager viewPager,
                                         boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScrolling = smoothScroll;

        // Only onPageSelected acts: it forwards the page index to the current adapter when that
        // adapter is an ItemAdapter.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 更新底部选中状态
                Object adapter = BottomNavigateView.this.getAdapter();
                if (adapter instanceof ItemAdapter) {
                    adapter = (ItemAdapter) adapter;
                } else {
                    adapter = null;
                }

                if (adapter != null) {
                    ((ItemAdapter) adapter).updateSelection(position);
                }
            }
        });
        // Syncs the bar to the pager's current page right away. If the post from
        // setBottomNavigateAdapter has not run yet, there is no ItemAdapter and nothing is synced.
        Object adapter = getAdapter();
        if (adapter instanceof ItemAdapter) {
            adapter = (ItemAdapter) adapter;
        } else {
            adapter = null;
        }

        if (adapter != null) {
            ((ItemAdapter) adapter).updateSelection(viewPager.getCurrentItem());
        }

    }

}
