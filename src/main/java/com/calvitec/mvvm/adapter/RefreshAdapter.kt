/*
 * Builds the adapters, holder registrations and paging sources used by list screens, and feeds
 * data into them. The factory functions create one of three adapter kinds, and their holder-taking
 * forms register that holder class before returning. bindHolder registers a factory keyed by a
 * data class that inflates a ViewBinding and binds through a lambda. Each refreshList overload
 * pushes a plain list into its adapter kind, while createPagingData and createPagingLoadData build
 * LiveData of PagingData that bindPagingAdapter forwards into a paging adapter while its owner
 * lives. The last two helpers look up typed holders and add a solid-colour divider that follows
 * the list orientation.
 */
package com.calvitec.mvvm.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 创建一个列表Adapter，`holder`类型通过注册创建
 *
 * @param areItemTheSame 判断两个[Data]是否相同项。
 * @param areContentsTheSame 判断两个[Data]的内容是否相同。
 */
inline fun <Data> mvvmRcvAdapter(
    noinline areItemTheSame: ((Data, Data) -> Boolean)? = null,
    noinline areContentsTheSame: ((Data, Data) -> Boolean)? = null,
): MvvmRcvAdapter<Data> = MvvmRcvAdapter(areItemTheSame, areContentsTheSame)

/**
 * 创建一个列表Adapter，`holder`类型通过注册创建
 *
 * @param areItemTheSame 判断两个[Data]是否相同项。
 * @param areContentsTheSame 判断两个[Data]的内容是否相同。
 */
inline fun <Data> mvvmListAdapter(
    noinline areItemTheSame: ((Data, Data) -> Boolean)? = null,
    noinline areContentsTheSame: ((Data, Data) -> Boolean)? = null,
): MvvmListAdapter<Data> = MvvmListAdapter(areItemTheSame, areContentsTheSame)

/**
 * 创建一个列表Adapter
 *
 * @param holder 用于创建[Holder]ViewHolder的类型。
 * @param areItemTheSame 判断两个[Data]是否相同项。
 * @param areContentsTheSame 判断两个[Data]的内容是否相同。
 */
inline fun <Data, Holder : MvvmHolder<Data, *>> mvvmRcvAdapter(
    holder: Class<Holder>,
    noinline areItemTheSame: ((Data, Data) -> Boolean)? = null,
    noinline areContentsTheSame: ((Data, Data) -> Boolean)? = null,
) = mvvmRcvAdapter<Data>(areItemTheSame, areContentsTheSame).apply { register(holder) }

/**
 * 创建一个列表Adapter
 *
 * @param holder 用于创建[Holder]ViewHolder的类型。
 * @param areItemTheSame 判断两个[Data]是否相同项。
 * @param areContentsTheSame 判断两个[Data]的内容是否相同。
 */
inline fun <Data, Holder : MvvmHolder<Data, *>> mvvmListAdapter(
    holder: Class<Holder>,
    noinline areItemTheSame: ((Data, Data) -> Boolean)? = null,
    noinline areContentsTheSame: ((Data, Data) -> Boolean)? = null,
) = mvvmListAdapter<Data>(areItemTheSame, areContentsTheSame).apply { register(holder) }

/**
 * 创建一个列表Adapter
 *
 * @param holder 用于创建[Holder]ViewHolder的类型。
 * @param areItemTheSame 判断两个[Data]是否相同项。
 * @param areContentsTheSame 判断两个[Data]的内容是否相同。
 */
inline fun <Data, Holder : MvvmHolder<Data, *>> mvvmPagingAdapter(
    holder: Class<Holder>,
    noinline areItemTheSame: ((Data, Data) -> Boolean)? = null,
    noinline areContentsTheSame: ((Data, Data) -> Boolean)? = null,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) = mvvmPagingAdapter<Data>(
    areItemTheSame, areContentsTheSame, mainDispatcher, workerDispatcher
).apply {
    // Registration happens inside apply, so the caller receives an adapter that can already create
    // this holder type.
    register(holder)
}

/**
 * 创建一个可以和Paging框架共同使用的列表Adapter
 *
 * @param areItemTheSame 判断两个[Data]是否相同项。
 * @param areContentsTheSame 判断两个[Data]的内容是否相同。
 */
inline fun <Data> mvvmPagingAdapter(
    noinline areItemTheSame: ((Data, Data) -> Boolean)? = null,
    noinline areContentsTheSame: ((Data, Data) -> Boolean)? = null,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
): MvvmPagingAdapter<Data> = MvvmPagingAdapter(
    areItemTheSame, areContentsTheSame, mainDispatcher, workerDispatcher
)

/**
 * 注册一个Holder
 *
 * @param RealData 适用当前Holder的[Data]类型。
 * @param Binding 适用当前Holder的[ViewBinding]类型。
 * @param onCreateHolder 创建[Holder]的回调。
 * @param onHolderCreated 创建完成[Holder]的回调。
 * @param block 绑定数据到UI的过程。
 */
inline fun <Data, reified RealData : Data, reified Binding : ViewBinding> IMvvmAdapter<Data>.bindHolder(
    noinline onCreateHolder: ((LayoutInflater, ViewGroup) -> MvvmHolder<RealData, Binding>?)? = null,
    noinline onHolderCreated: ((MvvmHolder<RealData, Binding>) -> Unit)? = null,
    noinline block: (MvvmHolder<RealData, Binding>, RealData) -> Unit,
) {
    // The factory is keyed by RealData's class and runs once per created holder; the binding is
    // inflated without attaching to parent, and the !! throws if the reflective helper returns
    // null.
    register(RealData::class.java) { inflater, parent ->
        val binding =
            (Binding::class.java.createViewBindingInstance(inflater, parent, false) as Binding?)!!
        (onCreateHolder?.invoke(inflater, parent) ?: object : MvvmHolder<RealData, Binding>(
            binding
        ) {
            // The holder passes itself to block, so the binding lambda can reach its binding as
            // well as the data.
            override fun bindData(data: RealData) = block(this, data)
        }).also { onHolderCreated?.invoke(it) }
    }
}

/**
 * 刷新一个列表数据
 *
 * @param Data 适用当前Adapter的[Data]类型。
 * @param newList 新的数据。
 * @param isReplaceDatas 重置所有数据。
 */
fun <Data> MvvmRcvAdapter<Data>.refreshList(newList: List<Data>?, isReplaceDatas: Boolean = false) {
    // The list is copied into a new mutable list, so later changes to the caller's list do not
    // reach the adapter; a null list stays null.
    submitList(newList?.toMutableList(), isReplaceDatas)
}

/**
 * 刷新一个列表数据
 *
 * @param Data 适用当前Adapter的[Data]类型。
 * @param newList 新的数据。
 * @param commitCallback 数据处理完成的回调。
 */
fun <Data> MvvmListAdapter<Data>.refreshList(
    newList: List<Data>?,
    commitCallback: Runnable? = null,
) {
    // Picks the submitList overload without a callback when none is given, instead of passing null
    // through.
    if (commitCallback == null) {
        submitList(newList)
    } else {
        submitList(newList, commitCallback)
    }
}

/**
 * 学习Paging库使用缓存数据
 *
 * @param Data 适用当前Adapter的[Data]类型。
 * @param newList 新的数据。
 * @param lifecycleOwner 数据准备完成的生命周期。
 */
fun <Data : Any> MvvmPagingAdapter<Data>.refreshList(
    newList: List<Data>?,
    lifecycleOwner: LifecycleOwner,
) {
    // A null list becomes an empty static PagingData, so the adapter is cleared rather than left
    // unchanged; the submission is tied to the owner's lifecycle.
    submitData(lifecycleOwner.lifecycle, PagingData.from(newList ?: arrayListOf()))
}

/**
 * 绑定[PagingData]数据到[MvvmPagingAdapter]
 */
fun <Data : Any, Adapter : MvvmPagingAdapter<Data>> LifecycleOwner.bindPagingAdapter(
    adapter: Adapter,
    pagingData: LiveData<PagingData<Data>>,
) {
    // Observing with this owner stops delivery once it is destroyed, and every emitted PagingData
    // replaces the adapter's current stream.
    pagingData.observe(this) {
        adapter.submitData(lifecycle, it)
    }
}

/**
 * 学习Paging库创建一个 [LiveData]<[PagingData]>
 *
 * @param Key 分页ID
 * @param Value 分页数据
 * @param config 分页配置
 * @param pagingSourceFactory 触发分页加载数据
 */
fun <Key : Any, Value : Any> createPagingData(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>,
): LiveData<PagingData<Value>> = Pager(config, initialKey, pagingSourceFactory).liveData

/**
 * 学习Paging库创建一个 [LiveData]<[PagingData]>
 *
 * @param Key 分页ID
 * @param Value 分页数据
 * @param config 分页配置
 * @param onRefreshBlock 刷新时回调
 * @param onLoadBlock 数据加载回调
 */
fun <Key : Any, Value : Any> createPagingLoadData(
    config: PagingConfig,
    initialKey: Key? = null,
    onRefreshBlock: (state: PagingState<Key, Value>) -> Key? = { initialKey },
    onLoadBlock: (params: PagingSource.LoadParams<Key>) -> PagingSource.LoadResult<Key, Value>,
): LiveData<PagingData<Value>> = createPagingData(config, initialKey) {
    // Pager calls this factory again after each invalidation, so a fresh PagingSource is built
    // every time instead of reusing an invalidated one.
    object : PagingSource<Key, Value>() {
        /**
         * With the default block this returns initialKey, so after invalidation the reload starts
         * again from the initial key, e.g. page 1, rather than near the visible items.
         */
        override fun getRefreshKey(state: PagingState<Key, Value>): Key? = onRefreshBlock(state)
        override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
            // onLoadBlock is not a suspend function, so it runs to completion inside load and
            // cannot call suspending code itself.
            return onLoadBlock(params)
        }
    }
}

/**
 * 寻找position位置的[Holder]
 */
inline fun <reified Holder : MvvmHolder<*, *>> RecyclerView.findViewHolderForAdapterPosition(position: Int): Holder? {
    // The safe cast yields null both when no holder is laid out at position and when the holder
    // there is of another type.
    return findViewHolderForAdapterPosition(position) as? Holder
}

/**
 * 给[LinearLayoutManager]的RecyclerView添加一个分割线
 *
 * @param size 分割线的尺寸，单位：px。
 * @param color 分割线颜色，e.g: #ff0000 -> 0xFFFF0000.toInt()
 * @param radius 分割线圆角大小，单位：px。
 * @param orientation 分割线方向。
 * @param startMargin 分割线的起始预留间距。
 * @param endMargin 分割线的结束预留间距。
 * @param drawLastDivider 是否绘制最后一条分割线。
 */
fun RecyclerView.addDividingWithLinearLayoutManager(
    size: Int,
    @ColorInt color: Int,
    radius: Float = 0f,
    orientation: Int = LinearLayoutManager.VERTICAL,
    startMargin: Int = 0,
    endMargin: Int = 0,
    drawLastDivider: Boolean = false,
) = addItemDecoration(LinearLayoutManagerDivider(context, layoutManager?.run {
    // An attached LinearLayoutManager, GridLayoutManager included as a subclass, overrides the
    // orientation argument; without one the argument is used.
    if (this is LinearLayoutManager) this.orientation else orientation
} ?: orientation).apply {
    // The divider's thickness comes from this drawable's size, not from a separate field.
    setDrawable(drawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
        shape = GradientDrawable.RECTANGLE
        // Repeats the orientation choice made for the decoration so the drawable's shape matches
        // the direction it is drawn in.
        if (((this@addDividingWithLinearLayoutManager.layoutManager as? LinearLayoutManager)?.orientation
                ?: orientation) == LinearLayoutManager.VERTICAL
        ) {
            // In a vertical list the divider is a horizontal bar: size 2 gives a 2px-high
            // drawable, and -1 leaves the width without an intrinsic value.
            setSize(-1, size)
        } else {
            // In a horizontal list the roles swap: size becomes the width and the height has no
            // intrinsic value.
            setSize(size, -1)
        }
    })
    // The margins and the last-divider flag are set on the decoration after construction, inside
    // apply, before it is passed to addItemDecoration.
    this.startMargin = startMargin
    this.endMargin = endMargin
    // With the default false, no divider is requested after the final item.
    this.drawLastDivider = drawLastDivider
})
