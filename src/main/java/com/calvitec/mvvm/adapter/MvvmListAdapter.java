/*
 * ListAdapter that diffs submitted lists with caller-supplied identity and content lambdas. It
 * hands view types, holder creation, binding, click and scroll-end listeners and holder lifecycle
 * hooks to a DefaultMvvmAdapterImpl. RecyclerView callbacks go through the IMvvmAdapter onMvvm
 * methods, which forward to the delegate, so a subclass can step in at that layer. Registration
 * calls feed the same delegate that answers view type and holder creation requests.
 */
package com.calvitec.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class MvvmListAdapter<Data> extends ListAdapter<Data, MvvmHolder<Data,?>> implements IMvvmAdapter<Data> {

    /**
     * Holds the registrations and listeners and does the per-holder work for this adapter.
     */
    private final DefaultMvvmAdapterImpl<Data>
            delegate;


    public MvvmListAdapter() {
        // Without lambdas, identity falls back to equals and every matched pair counts as changed.
        this(null,null);

    }
    public MvvmListAdapter(Function2<? super Data, ? super Data, Boolean>
                                   areItemTheSame, Function2<? super Data, ? super Data, Boolean> areContentsTheSame) {
        // The callback captures the constructor parameters directly, because fields cannot be read
        // before super() returns.
        super(new DiffUtil.ItemCallback<Data>() {

            @Override
            public boolean areItemsTheSame(Data oldItem, Data newItem) {
                Boolean re =areItemTheSame==null ?null :areItemTheSame.invoke(oldItem, newItem);
                // A null answer from the identity lambda also falls back to equals.
                return re == null ? Intrinsics.areEqual(oldItem, newItem) : re;
            }

            @Override
            public boolean areContentsTheSame(Data oldItem, Data newItem) {
                Function2 callback2= areContentsTheSame;
                // No content lambda means matched items are always reported changed and rebound.
                if(callback2==null)return false;

                Boolean re= (Boolean) callback2.invoke(oldItem,newItem);
                return  re==null?false:re;
            }
        });
        this.areItemTheSame=(Function2<Data, Data, Boolean>) areItemTheSame;
        this.areContentsTheSame=(Function2<Data, Data, Boolean>) areContentsTheSame;
        delegate=new DefaultMvvmAdapterImpl<>();
    }



    private final Function2<Data, Data, Boolean> areItemTheSame;

    private final Function2<Data, Data, Boolean> areContentsTheSame;
    @Override
    public MvvmHolder<Data, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onMvvmCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder( MvvmHolder<Data, ?> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        onMvvmBindViewHolder(holder, position, payloads,(getItemCount() - 1) == position,getItem(position));
    }

    /**
     * Left empty because the payload version's super call lands here; binding here too would bind
     * twice.
     */
    @Override
    public void onBindViewHolder( MvvmHolder<Data, ?> holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // The delegate chooses the type from both the position and the item at that position.
        return getMvvmItemViewType(position, getItem(position));
    }

    @Override
    public void onViewAttachedToWindow(MvvmHolder<Data, ?> holder) {
        super.onViewAttachedToWindow(holder);
        onMvvmViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(MvvmHolder<Data, ?> holder) {
        super.onViewDetachedFromWindow(holder);
        onMvvmViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(MvvmHolder<Data, ?> holder) {
        super.onViewRecycled(holder);
        onMvvmViewRecycled(holder);

    }

    /**
     * The hook runs first. The return value still comes from RecyclerView's default, which gives
     * false.
     */
    @Override
    public boolean onFailedToRecycleView(MvvmHolder<Data, ?> holder) {
        onMvvmFailedToRecycleView(holder);
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public List<Data> getCurrentList() {
        return super.getCurrentList();
    }

    /**
     * Registers a holder class with the delegate; the data type comes from the holder's type
     * parameter.
     */
    @Override
    public <DataType extends Data, Holder extends MvvmHolder<DataType,?>> void register(Class<Holder> holderCls) {
        delegate.register(holderCls);
    }

    /**
     * Removes a holder class from the delegate.
     */
    @Override
    public <DataType extends Data, Holder extends MvvmHolder<DataType,?>> void unRegister(Class<Holder> holderCls) {
        delegate.unRegister(holderCls);
    }

    @Override
    public void setOnHolderClickListener(Integer viewType, Function2<? super MvvmHolder<Data, ?>,? super View, Unit> listener) {
        delegate.setOnHolderClickListener(viewType, listener);
    }

    @Override
    public void setOnHolderLongClickListener(Integer viewType, Function2<? super MvvmHolder<Data, ?>,? super View, Unit> listener) {
        delegate.setOnHolderLongClickListener(viewType, listener);
    }

    /**
     * Used by MvvmHolder.getBindingData. It reads the current list, so an out-of-range position
     * such as -1 throws.
     */
    @Override
    public Data getItemData(int position) {
        return getItem(position);
    }

    @Override
    public void setOnScrollEndListener(Function1<? super Integer, Unit> listener) {
        delegate.setOnScrollEndListener(listener);
    }

    @Override
    public int getMvvmItemViewType(int position, Data data) {
        return delegate.getMvvmItemViewType(position, data);
    }

    @Override
    public void onMvvmBindViewHolder(MvvmHolder<Data, ?> holder, int position, List<Object> payloads, boolean isLast, Data data) {
        delegate.onMvvmBindViewHolder(holder, position, payloads, isLast, data);
    }

    @Override
    public MvvmHolder<Data, ?> onMvvmCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onMvvmCreateViewHolder(parent, viewType);
    }

    @Override
    public void onMvvmFailedToRecycleView(MvvmHolder<Data, ?> holder) {
        delegate.onMvvmFailedToRecycleView(holder);
    }

    @Override
    public void onMvvmViewAttachedToWindow(MvvmHolder<Data, ?> holder) {
        delegate.onMvvmViewAttachedToWindow(holder);
    }

    @Override
    public void onMvvmViewDetachedFromWindow(MvvmHolder<Data, ?> holder) {
        delegate.onMvvmViewDetachedFromWindow(holder);
    }

    @Override
    public void onMvvmViewRecycled(MvvmHolder<Data, ?> holder) {
        delegate.onMvvmViewRecycled(holder);
    }

    /**
     * Registers a factory that builds holders for the given data class from an inflater and
     * parent.
     */
    @Override
    public <DataType extends Data>
    void register(Class<DataType> dataCls, Function2<? super LayoutInflater,? super ViewGroup,? extends MvvmHolder<DataType,?>> block) {
        delegate.register(dataCls, block);

    }
}
