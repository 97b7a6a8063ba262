/*
 * Keeps a registry of view holder types and drives holder creation, binding and lifecycle
 * callbacks for an adapter. Each registration appends a HolderBean with a new view type.
 * getMvvmItemViewType maps an item's runtime class to that type, and onMvvmCreateViewHolder maps
 * the type back to a bean. It then builds the holder through the bean's block or by reflection and
 * attaches the stored click listeners. While exactly one bean is registered it becomes the default
 * and serves every item regardless of class. Click listeners are attached only when a holder is
 * created, so they must be set before the list first renders.
 */
package com.calvitec.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * ● mvvm适配器 默认的 适配器 接口实现
 */
class DefaultMvvmAdapterImpl<Data> : IMvvmAdapter<Data> {

    private val holders = mutableListOf<HolderBean>()
    /**
     * A null key targets the whole itemView; any other key is a view id looked up inside it.
     * Setting the same key again replaces the earlier listener.
     */
    private val itemClickMap = hashMapOf<Int?, (MvvmHolder<Data, *>, View) -> Unit>()
    private val itemLongClickMap = hashMapOf<Int?, (MvvmHolder<Data, *>, View) -> Unit>()
    private var onScrollEndListener: ((Int) -> Unit)? = null
    private var defaultHolder: HolderBean? = null
    /**
     * Only ever incremented, so view types start at 1 and are not reused after unRegister.
     */
    private var mViewType = 0

    override fun onMvvmCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MvvmHolder<Data, *> {
        var viewHolderCls = defaultHolder?.holderCls
        var finalHolder = defaultHolder
        // With a default holder the viewType is ignored and the lookup is skipped.
        if (viewHolderCls == null) {
            holders.forEach {
                if (it.type == viewType) {
                    viewHolderCls = it.holderCls
                    finalHolder = it
                }
            }
        }
        val inflater = LayoutInflater.from(parent.context)
        // Beans registered with a block build the holder themselves; reflection is used only when
        // the block is null.
        val viewHolder = finalHolder?.block?.invoke(inflater, parent)
        return if (viewHolder != null) {
            viewHolder as MvvmHolder<Data, *>
            setClickEvent(viewHolder, parent)
        } else {
            // holderCls is never null in a bean, so this is null only when no bean had this
            // viewType.
            if (viewHolderCls == null) {
                throw IllegalArgumentException("不能找到[viewType $viewType],对应的MvvmHolder，请检查是否注册对应的MvvmHolder")
            } else {
                setClickEvent(
                    (viewHolderCls as Class<MvvmHolder<Data, *>>).createHolderInstance(
                        inflater = inflater, parent = parent
                    ),
                    parent
                )
            }
        }
    }

    override fun onMvvmBindViewHolder(
        holder: MvvmHolder<Data, *>,
        position: Int,
        payloads: MutableList<Any>,
        isScrollEnd: Boolean,
        item: Data
    ) {
        if (onScrollEndListener != null &&
            isScrollEnd &&
            onScrollEndListener != null
        ) {
            // 到底回调
            onScrollEndListener?.invoke(position)
        }
        // A null item is not bound, so the holder keeps whatever it showed before.
        item?.let { holder.onBindData(position, it, payloads) }
    }

    override fun getMvvmItemViewType(position: Int, item: Data): Int {
        // 没有数据类型，取默认值
        defaultHolder?.type?.let { type -> return type }
        // 0 matches no bean, because registered types start at 1.
        item ?: return 0
        val beanCls = item::class.java

        // 根据 数据 获取对应的 ViewType
        holders.forEach {
            // Uses exact class equality, so an item whose class is a subclass of the registered
            // data class does not match.
            if (it.beanType == beanCls) {
                return it.type
            }
        }
        throw IllegalArgumentException("不能找到数据[\n位置：$position\n类型：$beanCls\n值：$item\n],对应的viewType，请检查是否注册对应的MvvmHolder")
    }

    override fun onMvvmViewAttachedToWindow(holder: MvvmHolder<Data, *>) {
        holder.onViewAttachedToWindow()
    }

    override fun onMvvmViewDetachedFromWindow(holder: MvvmHolder<Data, *>) {
        holder.onViewDetachedFromWindow()
    }

    override fun onMvvmViewRecycled(holder: MvvmHolder<Data, *>) {
        holder.onViewRecycled()
    }

    override fun onMvvmFailedToRecycleView(holder: MvvmHolder<Data, *>) {
        holder.onFailedToRecycleView()
    }

    override fun <DataType : Data, Holder : MvvmHolder<DataType, *>> register(holderCls: Class<Holder>) {
        var isHave = false
        holders.forEach {
            // Registering the same holder class twice keeps the first bean and its view type.
            if (it.holderCls == holderCls) {
                isHave = true
            }
        }
        if (!isHave) {
            holders.add(
                HolderBean(
                    holderCls,
                    getRealType(holderCls.getParameterizedType()?.actualTypeArguments?.get(0)),
                    ++mViewType
                )
            )
        }
        initDefaultHolder()
    }

    override fun <DataType : Data> register(
        dataCls: Class<DataType>,
        block: (LayoutInflater, ViewGroup) -> MvvmHolder<DataType, *>
    ) {
        // No duplicate check here: each call adds a bean with a fresh type, and holderCls is the
        // base MvvmHolder class.
        holders.add(HolderBean(MvvmHolder::class.java, dataCls, ++mViewType, block))
        initDefaultHolder()
    }

    override fun <DataType : Data, Holder : MvvmHolder<DataType, *>> unRegister(holderCls: Class<Holder>) {
        // Iterates a copy so removing from holders inside the loop does not throw
        // ConcurrentModificationException.
        holders.toList().forEach {
            if (it.holderCls == holderCls) {
                holders.remove(it)
            }
        }
        initDefaultHolder()
    }

    /**
     * ● 初始化默认的[MvvmHolder]
     */
    private fun initDefaultHolder() {
        // Example: after registering a second holder, size is 2, the default is cleared, and
        // lookup by data class takes over.
        defaultHolder = if (holders.size == 1) {
            holders[0]
        } else {
            null
        }
    }

    /**
     * ● 获取真实的参数类型
     */
    private fun getRealType(old: Type?): Type {
        // A ParameterizedType becomes its raw class; any other non-null Type passes through
        // unchanged; null throws.
        return when (old) {
            is ParameterizedType -> old.rawType
            is Type -> old
            else -> throw IllegalArgumentException("holderClass 只能是[MvvmHolder]类型")
        }
    }

    private fun setClickEvent(
        viewHolder: MvvmHolder<Data, *>,
        parent: ViewGroup
    ): MvvmHolder<Data, *> {
        viewHolder.parent = parent
        itemClickMap.forEach { (id, block) ->
            val temId = id
            if (temId == null) {
                viewHolder.itemView
            } else {
                // findViewById returns null when the id is not in this layout, and that listener
                // is skipped.
                viewHolder.itemView.findViewById<View>(temId)
            }?.let { view ->
                ViewExtFunKt.setOnSingleClick(view, null) {
                    block.invoke(viewHolder, it)
                }
            }
        }
        itemLongClickMap.forEach { (id, block) ->
            val temId = id
            if (temId == null) {
                viewHolder.itemView
            } else {
                viewHolder.itemView.findViewById<View>(temId)
            }?.setOnLongClickListener {
                block.invoke(viewHolder, it)
                // Returning true consumes the long press, so Android does not deliver a click
                // afterwards.
                return@setOnLongClickListener true
            }
        }
        return viewHolder
    }

    override fun setOnHolderClickListener(
        clickId: Int?,
        listener: (MvvmHolder<Data, *>, View) -> Unit
    ) {
        itemClickMap[clickId] = listener
    }

    override fun setOnHolderLongClickListener(
        clickId: Int?,
        listener: (MvvmHolder<Data, *>, View) -> Unit
    ) {
        itemLongClickMap[clickId] = listener
    }

    override fun setOnScrollEndListener(listener: ((Int) -> Unit)?) {
        onScrollEndListener = listener
    }

    override fun getItemData(position: Int): Data {
        throw IllegalArgumentException("请重写此函数,实现自己逻辑")
    }

    /**
     * Pairs a holder class with its data type, its view type and an optional factory; the default
     * type -1 is never used by register.
     */
    data class HolderBean(
        val holderCls: Class<*>,
        val beanType: Type?,
        val type: Int = -1,
        val block: ((LayoutInflater, ViewGroup) -> MvvmHolder<*, *>)? = null
    )
}
