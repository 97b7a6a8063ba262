/*
 * Compares two item lists for DiffUtil, using caller-supplied lambdas for item identity and
 * content equality. Null lists count as empty. A missing or null-returning identity check falls
 * back to equals. A missing or null content check reports the pair as changed, so DiffUtil asks
 * for that item to be rebound.
 */
package com.calvitec.mvvm.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class AdapterDiffCall<DataType> extends DiffUtil.Callback {

    private final Function2<DataType, DataType, Boolean> areItemSame;

    private final Function2<DataType, DataType, Boolean> areContentSame;

    /**
     * Both lists are stored as given and must be set through setOld and setNew before DiffUtil
     * runs.
     */
    private List<DataType> old;

    private List<DataType> new_;

    public AdapterDiffCall(Function2<? super DataType, ? super DataType, Boolean> areItemSame,
                           Function2<? super DataType, ? super DataType, Boolean> areContentSame) {
        this.areItemSame = (Function2<DataType, DataType, Boolean>) areItemSame;
        this.areContentSame = (Function2<DataType, DataType, Boolean>) areContentSame;
    }

    public final Function2<DataType, DataType, Boolean> getAreItemSame() {
        return areItemSame;
    }

    public final Function2<DataType, DataType, Boolean> getAreContentSame() {
        return areContentSame;
    }

    public final List<DataType> getOld() {
        return old;
    }

    public final void setOld(List<DataType> old) {
        this.old = old;
    }

    public final List<DataType> getNew() {
        return new_;
    }

    public final void setNew(List<DataType> new_) {
        this.new_ = new_;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size 0, so DiffUtil never asks for positions in it.
        return old == null ? 0 : old.size();
    }

    @Override
    public int getNewListSize() {
        return new_ == null ? 0 : new_.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DataType oldData =old == null ? null :old.get(oldItemPosition);
        DataType newData =new_ == null ? null :new_.get(newItemPosition);
        Boolean re =areItemSame == null ? null :areItemSame.invoke(oldData, newData);
        // Example: with no identity lambda, two equal strings "a" and "a" count as the same item.
        return re == null ? Intrinsics.areEqual(oldData, newData) : re;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Function2 callback2=areContentSame;
        // With no content lambda, each matched pair is treated as changed even when equal.
        if(callback2==null)return false;
        DataType oldData =old == null ? null :old.get(oldItemPosition);
        DataType newData =new_ == null ? null :new_.get(newItemPosition);
        Boolean re= (Boolean) callback2.invoke(oldData,newData);
        return  re==null?false:re;
    }
}
