/*
 * Keeps the filter state for a repair-order list and loads it page by page into pageHelperFlow,
 * with a separate one-shot home list in orderListFlow. The filter setters reload from the first
 * page. loadOrderList pages by a time cursor: each page stores the time of its last raw item, and
 * the next request sends that time. A request whose status or type filter changed while it ran is
 * thrown away. Taking an order reports through checkFlow.
 */
package com.telvivik.maintenance.module.fragment.home_order

import app.livedata.LiveDataObserverKt.newResourceListLiveData
import app.livedata.Resource
import app.livedata.ResourceExtensionsKt
import app.livedata.ResourceExtensionsKt.getData
import app.livedata.ResourceExtensionsKt.isRunning
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import app.common.AppUtils
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.HomeOrderListBean
import com.telvivik.maintenance.module.activity.order_list.holder.HolderOrderPlace
import com.telvivik.maintenance.module.activity.order_list.holder.HolderPutBike

class HomeOrderViewModel : BaseTelvivikViewModel() {
    /**
     * 工单状态
     */
    var orderStatus: Int? = null
    /**
     * A new status always restarts paging at index 0 and sends the current time as the cursor.
     */
    fun updateOrderStatus(updateStatus: Int?) {
        orderStatus = updateStatus
        loadOrderList(true)
    }

    //类型
    /**
     * 3：放车 4：停放 5：交电池 6：其他工单
     */
    var orderType: Int? = null
    /**
     * Like updateOrderStatus, this reloads from the first page. Types 3 and 4 also change how rows
     * are grouped and which time becomes the cursor.
     */
    fun updateOrderType(orderType: Int?) {
        this.orderType = orderType
        loadOrderList(true)
    }


    /**
     * 是否是放车或停放类型
     */
    private fun isSpecialOrderType() =
        orderType == 3 || orderType == 4


    val orderListFlow by lazy { newResourceListLiveData<HomeOrderListBean>() }
    val pageHelperFlow by lazy { createDefaultPagingState<Any>() }

    /**
     * 首页订单列表
     */
    fun fetchHomeOrderList(isBattery: Boolean, isCheck: Boolean, isOther: Boolean) {

        // A second call while a request is still running is dropped, not queued.
        if (isRunning(orderListFlow)) return

        bindZzxNetwork(orderListFlow) {
            // Only the first true flag counts, in the order battery, check, other. For example,
            // isBattery and isOther both true sends type 5. No true flag sends null.
            when {
                isBattery -> {
                    homeOrderList(5, System.currentTimeMillis())
                }
                isCheck -> homeOrderList(1, System.currentTimeMillis())
                isOther -> homeOrderList(6, System.currentTimeMillis())
                else -> homeOrderList(
                    null,
                    System.currentTimeMillis()
                )
            }
        }

    }


    /**
     * Selects how the order list is loaded
     * true: loaded through homeOrderList, items wrapped in HolderHomeOrder.HomeOrderBean
     * false: loaded through workOrderList
     */
    var listMode: Boolean = false

    /**
     * 工单列表
     */
    fun loadOrderList(resetList: Boolean = false) {

        // 如果不需要重置列表，检查是否还有下一页，并判断是否正在执行请求
        if (!resetList) {
            // A null page state lets the request go ahead, because only an explicit hasNextPage of
            // false stops it.
            val pageHelper = getData(pageHelperFlow)

            // 如果没有新数据，直接返回，不执行请求
            if (pageHelper?.hasNextPage == false) {
                return
            }
            // 如果当前正在执行请求，直接返回，避免重复请求
            if (isRunning(pageHelperFlow)) {
                // Paging checks the running state of pageHelperFlow, not of orderListFlow, so the
                // two lists never block each other.
                return
            }
        } else {
            // 如果是重置列表，先更新状态
            ResourceExtensionsKt.setValueSafely(pageHelperFlow, Resource<PagingState<Any, Any>>().apply { setSuccess(null, null, null) })
        }
        // The reset branch above has already put an empty success state in place. The index and
        // cursor below therefore read that state only when paging forward.
        pageHelperFlow.runInCoroutineScope(isToastError = false, runIfSuccess = true) {
            // 将参数捕获到局部变量，避免运行中被修改
            val capturedStatus = orderStatus
            val capturedType = orderType
            val capturedStartTime = startTime
            // The status and type captured here are checked against the live fields once the
            // request returns. If either changed, an IllegalStateException with stateErrorMessage
            // stops the page from being applied.
            val capturedEndTime = endTime

            // Example: after page 0 the stored pageIndex is 0, so this call asks for index 1. With
            // no stored state, -1 + 1 also gives 0.
            val index = if (resetList) 0 else (getData(pageHelperFlow)?.pageIndex ?: -1) + 1

            // 重置时取当前时间，否则取当前页数据中的订单时间
            val lastOrderTime = if (resetList) {
                // When paging forward, a missing or non-Long cursor falls back to the current time
                // as well.
                System.currentTimeMillis() // 如果是重置数据，重新获取订单
            } else {
                // 从当前页数据中获取订单时间的容错处理
                (getData(pageHelperFlow)?.currentPageData as? Long) ?: System.currentTimeMillis()
            }


            // Use the appropriate API call based on the listMode flag
            val result = if (listMode) {
                // Home page list mode
                RepairerApiImpl.instance.homeOrderList(capturedType, lastOrderTime)
            } else {
                // Order list mode
                RepairerApiImpl.instance.workOrderList(
                    capturedStatus,
                    capturedType,
                    capturedStartTime,
                    capturedEndTime,
                    lastOrderTime,
                )
            }

            // 校验参数是否已变化（参数已变化则抛出异常）
            if (capturedStatus != orderStatus || capturedType != orderType) throw IllegalStateException(
                stateErrorMessage
            )

            // 处理结果并封装列表项：放车/停放类型需要分组展示
            val items: List<Any> = result.items.orEmpty().flatMap { item ->
                if (listMode) {
                    // Home page list mode - wrap in HolderHomeOrder.HomeOrderBean
                    listOf(HolderHomeOrder.HomeOrderBean(item))
                } else {
                    // Order list mode
                    if (isSpecialOrderType()) {
                        // Each grouped item becomes a formatted date row followed by its work
                        // orders. So one raw item can add several rows.
                        buildOrderItems(item) // 复合类型，构造分组数据
                    } else {
                        listOf(item) // 非复合类型，直接使用
                    }
                }
            }

            // 构造 PageHelper 进行分页数据处理
            val isFirstPage = index == 0
            // 判断是否有下一页：如果当前页数据不为空，认为有下一页
            val hasNextPage = items.isNotEmpty()
            // Types 3 and 4 use the last raw item's dateTime, others its createTime, both taken
            // before grouping and passed to updatePage as the next page's cursor.
            val updateTime =
                if (isSpecialOrderType()) result.items?.lastOrNull()?.dateTime else result.items?.lastOrNull()?.createTime?.toLong()

            (getData(pageHelperFlow) ?: PagingState<Any, Any>()).apply {
                // A page with no rows sets hasNextPage to false, and later non-reset calls then
                // return early. The cursor passed here comes from the last raw item before
                // grouping: dateTime for types 3 and 4, otherwise createTime.
                updatePage(
                    index,
                    items,
                    isFirstPage,
                    hasNextPage,
                    updateTime
                )
            }

        }
    }


    // 开始时间
    var startTime = ""

    // 结束时间
    var endTime = ""

    /**
     * Shared with the result of takeOrder. The state object is fetched only on first access.
     */
    val checkFlow by lazy {
        StateLiveDataHolder.getStateLiveData()
    }

    /**
     * 接单
     */
    fun takeOrder(id: String?) {
        // A null id is ignored silently, and checkFlow is not updated.
        if (id == null) return

        bindZzxSimpleNetwork(checkFlow) {
            takeWorkOrder(id)
        }

    }

    // 状态错误的异常信息
    val stateErrorMessage = "requestChangeError"

    /**
     * 构造复合类型的订单数据
     * 包含日期和具体的订单项
     */
    private fun buildOrderItems(item: HomeOrderListBean): List<Any> {
        // If workOrders is null, the list holds only the date row.
        val datas = mutableListOf<Any>()

        // 格式化日期并添加到列表
        val formattedTime = AppUtils.formatTime(item.dateTime, "yyyy年MM月dd日")
        datas.add(formattedTime)

        // 遍历具体的订单项，并将它们添加到 datas 列表
        item.workOrders?.forEach { workOrder ->
            val orderData = wrapOrderBean(workOrder)
            datas.add(orderData)
        }
        return datas
    }

    /**
     * 包装类型，
     * 根据订单类型返回不同的包装对象：
     * 如果是放车订单，返回 HolderPutBike.PutBikeData。
     * 如果是停放订单，返回 HolderOrderPlace.PlaceData。
     * 否则，直接返回原始的 workOrder。
     */
    private fun wrapOrderBean(item: HomeOrderListBean): Any {
        // Sub-orders are wrapped by their own type field, not by the screen's orderType. Any other
        // type is added unwrapped.
        return when (item.type) {
            3 -> HolderPutBike.PutBikeData(item) // 放车
            4 -> HolderOrderPlace.PlaceData(item) // 停放
            else -> item // 默认返回原始对象
        }
    }


}
