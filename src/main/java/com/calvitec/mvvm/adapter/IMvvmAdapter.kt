package com.calvitec.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * ● mvvm 适配器 接口
 */
interface IMvvmAdapter<Data> {

    /**
     * 创建 ViewHolder
     */
    fun onMvvmCreateViewHolder(parent: ViewGroup, viewType: Int): MvvmHolder<Data, *>

    /**
     * 绑定 数据
     * @param item 数据
     * @param isScrollEnd 是否滑动到底部
     * @param position 位置
     * @param payloads 扩展参数
     */
    fun onMvvmBindViewHolder(
        holder: MvvmHolder<Data, *>,
        position: Int,
        payloads: MutableList<Any>,
        isScrollEnd: Boolean,
        item: Data
    )

    /**
     * 获取 [ViewType]
     */
    fun getMvvmItemViewType(position: Int, item: Data): Int

    /**
     * 监听 ViewHolder 到 RecycledView | Window
     */
    fun onMvvmViewAttachedToWindow(holder: MvvmHolder<Data, *>)

    /**
     * 监听 ViewHolder 从 RecycledView | Window 分离
     */
    fun onMvvmViewDetachedFromWindow(holder: MvvmHolder<Data, *>)

    /**
     * 监听 ViewHolder 被回收
     */
    fun onMvvmViewRecycled(holder: MvvmHolder<Data, *>)

    /**
     * 回收失败
     */
    fun onMvvmFailedToRecycleView(holder: MvvmHolder<Data, *>)
    /**
     * 获取 id = position 位置数据 ItemData
     */
    fun getItemData(position: Int): Data

    /**
     * 注册 [MvvmHolder]
     */
    fun <DataType : Data, Holder : MvvmHolder<DataType, *>> register(holderCls: Class<Holder>)

    /**
     * 注册[MvvmHolder] , [block] 用户创建[MvvmHolder]
     */
    fun <DataType : Data> register(
        dataCls: Class<DataType>,
        block: (LayoutInflater, ViewGroup) -> MvvmHolder<DataType, *>
    )

    /**
     * 取消注册 [MvvmHolder]
     */
    fun <DataType : Data, Holder : MvvmHolder<DataType, *>> unRegister(holderCls: Class<Holder>)

    /**
     * 添加 Item 的 事件监听,如果单独设置需指定[clickId]
     */
    fun setOnHolderClickListener(
        clickId: Int? = null,
        listener: (MvvmHolder<Data, *>, View) -> Unit
    )

    /**
     * 添加 Item 的 事件长按监听,如果单独设置需指定[clickId]
     */
    fun setOnHolderLongClickListener(
        clickId: Int? = null,
        listener: (MvvmHolder<Data, *>, View) -> Unit
    )

    /**
     * 监听 滑动到底部
     */
    fun setOnScrollEndListener(listener: ((Int) -> Unit)?)
}
