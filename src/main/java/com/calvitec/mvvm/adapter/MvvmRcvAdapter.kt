/*
 * Keeps the item list for a RecyclerView and hands holder creation, binding, view types and
 * attach, detach and recycle callbacks to the IMvvmAdapter delegate. Each bind passes the delegate
 * the item and whether it sits at the last position. submitList replaces the whole list: it
 * snapshots the old contents, installs the new ones and lets DiffUtil compute and dispatch the
 * notifications. The add, update and remove helpers edit the same list in place and notify one
 * position or range directly, so any edit made with notify = false leaves the RecyclerView out of
 * step until a later notify.
 */
package com.calvitec.mvvm.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mvvm.MvvmConfig

/**
 * 基于DiffUtil刷新的RecyclerView适配器，具体的holder创建与绑定委托给DefaultMvvmAdapterImpl
 */
open class MvvmRcvAdapter<Data>(
    private val areItemTheSame: ((Data, Data) -> Boolean)? = null,
    private val areContentsTheSame: ((Data, Data) -> Boolean)? = null,
) : RecyclerView.Adapter<MvvmHolder<Data, *>>(),
    IMvvmAdapter<Data> by DefaultMvvmAdapterImpl() {

    /**
     * Backs every position. After submitList with isReplaceDatas set, this is the caller's own
     * list object, so later edits made here also change that list.
     */
    private var datas: MutableList<Data> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MvvmHolder<Data, *> {
        return onMvvmCreateViewHolder(parent, viewType)
    }

    /**
     * Left empty on purpose, because all binding happens in the payload overload below.
     */
    override fun onBindViewHolder(holder: MvvmHolder<Data, *>, position: Int) {
    }

    override fun onBindViewHolder(
        holder: MvvmHolder<Data, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // isScrollEnd is true only for the last position, for example position 9 when itemCount is
        // 10.
        onMvvmBindViewHolder(
            holder,
            position,
            payloads,
            isScrollEnd = position == itemCount - 1,
            item = getItem(position) as Data
        )
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // The delegate picks the view type from both the position and the item at that position.
        return getMvvmItemViewType(position, getItem(position) as Data)
    }

    /**
     * 获取数据，位置无效时返回null
     */
    fun getItem(position: Int): Data? {
        // An index out of range is caught here and turned into null instead of an exception. The
        // stack trace is printed only when logging is enabled in MvvmConfig.
        return try {
            datas[position]
        } catch (e: Throwable) {
            if (MvvmConfig.instance.loggingEnabled) {
                e.printStackTrace()
            }
            null
        }
    }

    override fun onViewAttachedToWindow(holder: MvvmHolder<Data, *>) {
        super.onViewAttachedToWindow(holder)
        onMvvmViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: MvvmHolder<Data, *>) {
        super.onViewDetachedFromWindow(holder)
        onMvvmViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: MvvmHolder<Data, *>) {
        super.onViewRecycled(holder)
        onMvvmViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: MvvmHolder<Data, *>): Boolean {
        // The delegate is told first, and the base result then decides whether the view is
        // recycled anyway.
        onMvvmFailedToRecycleView(holder)
        return super.onFailedToRecycleView(holder)
    }

    /**
     * Created on the first diff and reused afterwards, with its old and new lists reset before
     * every diff.
     */
    private val _adapterDiffCall: AdapterDiffCall<Data> by lazy {
        AdapterDiffCall(areItemTheSame, areContentsTheSame)
    }

    val currentList: List<Data>
        get() = datas

    /**
     *  高性能的submitList，采用DiffUtil算法
     */
    fun submitList(newList: MutableList<Data>?, isReplaceDatas: Boolean) {
        // The count is read before clearing so that the removed range covers the full old size.
        if (newList == null) {
            val count = itemCount
            datas.clear()
            notifyItemRangeRemoved(0, count)
            return
        }
        // This copy is taken before any change, so the diff compares against the previous contents
        // even when datas is refilled in place below.
        val oldData = datas.toMutableList()
        // Only the replace branch calls onCurrentListChanged, and it does so before datas points
        // at the new list.
        if (isReplaceDatas) {
            onCurrentListChanged(datas, newList)
            datas = newList
        } else {
            datas.clear()
            datas.addAll(newList)
        }
        _adapterDiffCall.setOld(oldData)
        _adapterDiffCall.setNew(datas)
        // Runs on the calling thread with move detection enabled, then dispatches the resulting
        // insert, remove, move and change notifications to this adapter.
        val result = DiffUtil.calculateDiff(_adapterDiffCall, true)
        result.dispatchUpdatesTo(this)
    }

    open fun onCurrentListChanged(previousList: List<Data>, currentList: List<Data>) {

    }

    override fun getItemData(position: Int): Data {
        return getItem(position) as Data
    }


    /**
     * 删除数据
     */
    fun removeItem(position: Int, notify: Boolean = true) {
        datas.removeAt(position)
        if (notify) {
            notifyItemRemoved(position)
        }
    }

    /**
     * Removes at the same index each time because every removal shifts the rest down, so
     * startPosition 2 with count 3 removes the items that were at 2, 3 and 4.
     */
    fun removeItem(startPosition: Int, count: Int, notify: Boolean = true) {
        for (i in 0 until count) {
            datas.removeAt(startPosition)
        }
        if (notify) {
            notifyItemRangeRemoved(startPosition, count)
        }
    }

    /**
     * Only the first item equal to data is removed, and data that is not in the list is ignored.
     */
    fun removeItem(data: Data, notify: Boolean = true) {
        val position = datas.indexOf(data)
        if (position >= 0) {
            removeItem(position, notify)
        }
    }

    /**
     * Each entry is removed and notified on its own, so each position is looked up again after
     * earlier removals.
     */
    fun removeItems(data: List<Data>?, notify: Boolean = true) {
        data?.forEach {
            removeItem(it, notify)
        }
    }

    /**
     * 更新数据
     */
    fun updateItem(index: Int, data: Data, payload: Any? = null, notify: Boolean = true) {
        datas[index] = data
        if (notify) {
            // A non-null payload reaches the payloads list of onBindViewHolder, which allows a
            // partial rebind.
            notifyItemChanged(index, payload)
        }
    }

    /**
     * 添加数据
     */
    fun addItem(data: Data, index: Int? = null, notify: Boolean = true) {
        // A null index appends the item, so with 5 items it goes to index 5.
        val nowIndex = index ?: datas.size
        datas.add(nowIndex, data)
        if (notify) {
            notifyItemInserted(nowIndex)
        }
    }

    fun addItems(data: List<Data>?, index: Int? = null, notify: Boolean = true) {
        // Null or empty input returns without touching the list or notifying.
        if (data.isNullOrEmpty()) {
            return
        }
        val nowIndex = index ?: datas.size
        datas.addAll(nowIndex, data)
        if (notify) {
            notifyItemRangeInserted(nowIndex, data.size)
        }
    }

}
