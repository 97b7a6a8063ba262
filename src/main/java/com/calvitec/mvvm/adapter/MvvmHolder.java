/*
 * Base RecyclerView holder that may own a ViewBinding and records the position and data of its
 * latest bind. Adapters call onBindData, which stores both values and then calls bindData with the
 * payloads. Subclasses implement the one-argument bindData. They may override the payload version
 * and the attach, detach, recycle and failed-recycle hooks, which do nothing here.
 */
package com.calvitec.mvvm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class MvvmHolder<DataType, Binding extends ViewBinding> extends RecyclerView.ViewHolder {
    private Binding _binding;

    /**
     * Throws when the holder was built from a plain View rather than a binding.
     */
    public final Binding getMBinding() {
        if (_binding == null) {
            throw new IllegalArgumentException("binding is null");
        }
        return _binding;
    }

    private ViewGroup parent;

    public final ViewGroup getParent() {
        return parent;
    }

    public final void setParent(ViewGroup viewGroup) {
        parent = viewGroup;
    }

    /**
     * Prefers the item view's real parent and falls back to the one set through setParent while
     * the view has no ViewGroup parent.
     */
    public final ViewGroup getBindingParent() {
        Object parent = itemView.getParent();
        ViewGroup group = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
        return group == null ? this.parent : group;
    }

    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        return getBindingAdapter();
    }

    public final int getBindingPosition() {
        return getBindingAdapterPosition();
    }

    public final int getAbsolutePosition() {
        return getAbsoluteAdapterPosition();
    }

    /**
     * Reads the adapter's current item at the current position, unlike getDataWhenBind. It is null
     * for adapters that are not IMvvmAdapter, and an unpositioned holder passes -1 on to
     * getItemData.
     */
    public final DataType getBindingData() {
        return (DataType) (getAdapter() instanceof IMvvmAdapter ? ((IMvvmAdapter) getAdapter()).getItemData(getBindingPosition()) : null);
    }

    // Set on each bind by onBindData$mvvmlibrary_release
    private DataType _currentBindData;

    public final DataType getDataWhenBind() {
        return _currentBindData;
    }

    // Set on each bind by onBindData$mvvmlibrary_release
    private Integer _positionWhenBind;

    public final Integer getPositionWhenBind() {
        return _positionWhenBind;
    }

    public MvvmHolder(View itemView) {
        super(itemView);
    }

    public MvvmHolder(Binding binding) {
        this(binding.getRoot());
        _binding = binding;
    }

    public abstract void bindData(DataType data);

    /**
     * The default ignores payloads and does a full rebind.
     */
    public void bindData(DataType data, List<Object> payloads) {
        bindData(data);

    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public void onViewRecycled() {
    }

    public void onFailedToRecycleView() {
    }

    /**
     * Position and data are saved before bindData runs, so bindData can already read
     * getDataWhenBind and getPositionWhenBind.
     */
    public final void onBindData(int position,DataType data, List<Object> payloads) {
        _positionWhenBind =position;
        _currentBindData = data;
        bindData(data, payloads);
    }
}
