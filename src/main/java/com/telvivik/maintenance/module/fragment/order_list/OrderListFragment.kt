/*
 * Shows a paged list of orders from a view model owned by the parent fragment, with a single
 * footer row under the orders. Paging results reach onOrdersChanged through collectBindings; it
 * appends orders, sets the footer's (Boolean, String) state and hooks a scroll-end callback that
 * asks the view model for more. Tapping an order opens the detail screen. When that screen returns
 * code 2 with a refreshed order, the matching rows are rebuilt in place, keeping each row's
 * wrapper type.
 */
package com.telvivik.maintenance.module.fragment.order_list

import android.content.Intent
import android.os.Bundle
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.wrapObserver
import app.mvvm.ui.PagingState
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.bean.response.HomeOrderListBean
import com.telvivik.maintenance.databinding.FragmentOrderListBinding
import com.telvivik.maintenance.module.activity.main.BaseMainFragment
import com.telvivik.maintenance.module.activity.maintain.MaintainInfoActivity
import com.telvivik.maintenance.module.activity.order_list.holder.HolderOrderList
import com.telvivik.maintenance.module.activity.order_list.holder.HolderOrderPlace
import com.telvivik.maintenance.module.activity.order_list.holder.HolderPutBike
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder
import com.telvivik.maintenance.module.fragment.home_order.HolderHomeOrder
import com.telvivik.maintenance.module.fragment.home_order.HomeOrderViewModel

class OrderListFragment :
    BaseMainFragment<FragmentOrderListBinding>() {


    // shared with the parent fragment
    private val homeOrderViewModel by
        ViewModelDelegate(
            HomeOrderViewModel::class.java,
            null
        ) { parentFragment }
    private val orderAdapter = HolderOrderList.Companion.createAdapter()
    private val loadMoreAdapter = FootLoadingHolder.createAdapter()

    /**
     * Also a marker: the footer click handler compares the bound text against this value to decide
     * whether a tap means retry.
     */
    private val errorMessage = "加载数据出错"

    // The page-bar flag: shown inside OrderListActivity, so it has no bar of its own
    override fun isEmptyEnabled() = false

    override fun isErrorEnabled(): Boolean {
        return true
    }


    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        // The root view is used as the list itself; order rows come first, so the footer always
        // sits at the end.
        binding.root.adapter =
            mvvmConcatAdapter(orderAdapter, loadMoreAdapter)

        // Rows without bound data, or of a type toOrderBean does not know, ignore taps.
        orderAdapter.setOnHolderClickListener { holder, clickView ->
            val bean = holder.bindingData ?: return@setOnHolderClickListener
            this.toOrderBean(bean)?.let { orderBean ->
                MaintainInfoActivity.start(this, orderBean, ::onOrderResult)
            }
        }

        // tapping the error footer retries loading
        loadMoreAdapter.setOnHolderClickListener { holder, clickView ->
            val dataWhenBind = holder.dataWhenBind
            // Only the error footer retries. Switching it to the loading text first means further
            // taps no longer match errorMessage, so they cannot start duplicate loads.
            if (dataWhenBind?.second == errorMessage) {
                loadMoreAdapter.refreshList(listOf(Pair(true, "加载更多中")))
                homeOrderViewModel.loadOrderList()
            }
        }
    }

    private fun onOrderResult(resultCode: Int, resultData: Intent?) {
        // Any other code, a missing extra, or an extra of another type leaves the list unchanged.
        if (resultCode == 2) {
            resultData?.getSerializableExtra(
                "KEY_ORDER_INFO"
            )?.let { it as? HomeOrderListBean }?.let { refreshedOrder ->
                updateOrderInList(refreshedOrder)
            }
        }
    }

    private fun updateOrderInList(refreshedOrder: HomeOrderListBean) {
        val currentList = orderAdapter.currentList
        // A row matches only when both orderId and orderCode are equal. Every matching row is
        // replaced, so duplicates all update.
        currentList.forEachIndexed { index, bean ->
            this.toOrderBean(bean)?.let { orderIndex ->
                if (orderIndex.orderId == refreshedOrder.orderId && orderIndex.orderCode == refreshedOrder.orderCode) {
                    val replacedBean = replaceOrderItem(bean, refreshedOrder)
                    orderAdapter.updateItem(index, replacedBean)
                }
            }
        }
    }

    /**
     * Unwraps the four known row types to their order; any other row gives null.
     */
    private fun toOrderBean(bean: Any): HomeOrderListBean? {
        return when (bean) {
            is HomeOrderListBean -> bean
            is HolderOrderPlace.PlaceData -> bean.order
            is HolderPutBike.PutBikeData -> bean.order
            is HolderHomeOrder.HomeOrderBean -> bean.data
            else -> null
        }
    }

    /**
     * Must cover the same types as toOrderBean, because rebuilding with the same wrapper keeps the
     * row's holder kind. Unknown rows are returned unchanged.
     */
    private fun replaceOrderItem(bean: Any, refreshedOrder: HomeOrderListBean): Any {
        return when (bean) {
            is HomeOrderListBean -> refreshedOrder
            is HolderOrderPlace.PlaceData -> HolderOrderPlace.PlaceData(refreshedOrder)
            is HolderPutBike.PutBikeData -> HolderPutBike.PutBikeData(refreshedOrder)
            is HolderHomeOrder.HomeOrderBean -> HolderHomeOrder.HomeOrderBean(refreshedOrder)
            else -> bean
        }
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        wrapObserver(homeOrderViewModel.pageHelperFlow) {
            onOrdersChanged(it)
        }
    )

    // status: 1 = loading, 2 = success, 3 = error
    fun onOrdersChanged(value: Resource<PagingState<Any, Any>>?) {
        // Success with no paging data clears the orders and returns before the footer is touched,
        // so the footer keeps its last text.
        if (value?.data == null && value?.status == 2) {
            orderAdapter.refreshList(null)
            return
        }
        value?.data?.setScrollEndCallback(orderAdapter, ::onScrollEndListener)
        // True while there is no paging state yet, for example during the first request.
        val isRefresh = value?.data == null
        when (value?.status) {
            1 -> {
                // Loading with data already present leaves the footer as it is.
                if (isRefresh) {
                    loadMoreAdapter.refreshList(
                        listOf(Pair(true, "请求数据中"))
                    )
                }
            }
            2 -> {
                showContentView(null)
                if (value.data?.hasNextPage == true) {
                    loadMoreAdapter.refreshList(
                        listOf(Pair(true, "加载更多中"))
                    )
                } else {
                    loadMoreAdapter.refreshList(
                        listOf(Pair(false, "已加载完所有数据"))
                    )
                }
                // The footer is chosen first. If the list is still empty after appending, it is
                // overwritten below.
                orderAdapter.addItems(value.data?.currentDatas)
                if (orderAdapter.itemCount <= 0) {
                    loadMoreAdapter.refreshList(
                        listOf(Pair(false, "暂无工单"))
                    )
                }
            }
            3 -> {
                // An error carrying the view model's stateErrorMessage is ignored, leaving the
                // footer unchanged.
                if (value.message == homeOrderViewModel.stateErrorMessage) return
                // With no data yet, the footer shows the non-retryable "no orders" text. Otherwise
                // it shows errorMessage, which the footer click handler treats as retryable.
                if (isRefresh) {
                    loadMoreAdapter.refreshList(
                        listOf(Pair(false, "暂无工单"))
                    )
                } else {
                    loadMoreAdapter.refreshList(
                        listOf(Pair(false, errorMessage))
                    )
                }
            }
        }
    }

    /**
     * Runs when the registered scroll end is reached and requests the next page.
     */
    private fun onScrollEndListener() {
        homeOrderViewModel.loadOrderList()
    }

}
