/*
 * Shows the work order price list. When the page is ready it asks OrderPriceViewModel to load the
 * work order types, and an observer on its result switches between the loading, content and error
 * views. Each loaded type becomes a parent row of type 1, followed by its fault types as rows of
 * type 2. HolderOrderPrice renders these rows in the adapter that is set on the page root.
 * Launcher opens the fragment inside FragmentContainerActivity, passing its class in the intent
 * extras.
 */
package com.telvivik.maintenance.module.fragment.order_price

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.wrapObserver
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.base.library.SwitchView
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.OrderTypeListBean
import com.telvivik.maintenance.databinding.FragmentOrderPriceBinding

class OrderPriceFragment: BaseTitleFragment<FragmentOrderPriceBinding>() {

    private val viewModel: OrderPriceViewModel by ViewModelDelegate(OrderPriceViewModel::class.java, null, null)
    private val adapter: MvvmRcvAdapter<OrderTypeListBean> = HolderOrderPrice.createAdapter()

    override fun getOptionalTitle(): CharSequence = "工单价格"
    override fun getTitle2(): CharSequence = "我的"
    override fun isErrorEnabled(): Boolean = true

    companion object Launcher {
        fun start(activity: AppCompatActivity) {
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", OrderPriceFragment::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.root.setAdapter(adapter)
    }

    override fun onPageReady() {
        super.onPageReady()
        viewModel.loadOrderPriceList()
    }

    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            wrapObserver(viewModel.result) {
                // Status 1 shows loading, 2 shows content and 3 shows the empty state; a null
                // result or any other status changes nothing.
                when (it?.status) {
                    1 -> {
                        showLoadingView(null)
                    }
                    2 -> {
                        showContentView(null)
                        // Flattening example: a type with two fault types yields three rows, first
                        // the type itself with type 1, then both faults with type 2, in the order
                        // the response gives them.
                        val list = arrayListOf<OrderTypeListBean>()
                        // map is used only to add rows to list, and its result is discarded; a
                        // null data list passes an empty list to refreshList.
                        it?.data?.map { orderTypeListBean ->
                            val parentListBean = OrderTypeListBean()
                            parentListBean.id = orderTypeListBean.id
                            parentListBean.name = orderTypeListBean.name
                            parentListBean.price = orderTypeListBean.price
                            parentListBean.type = 1
                            list.add(parentListBean)
                            // A null or empty fault list adds no child rows, so the parent row
                            // stands alone.
                            orderTypeListBean.orderFaultTypes?.let { orderFaults ->
                                if (orderFaults.size > 0) {
                                    orderFaults.map { orderFaultsBean ->
                                        val orderFailtsListBean = OrderTypeListBean()
                                        orderFailtsListBean.id = orderFaultsBean.id
                                        orderFailtsListBean.name = orderFaultsBean.name
                                        orderFailtsListBean.price = orderFaultsBean.price
                                        orderFailtsListBean.type = 2
                                        list.add(orderFailtsListBean)
                                    }
                                }
                            }
                        }
                        adapter.refreshList(list)
                    }
                    3 -> {
                        // The result's message goes to the empty state view, and the adapter is
                        // not refreshed here.
                        setSwitchListener(SwitchView.EmptyInfo(it?.message, null, null, null))
                    }
                }
            }
        )
    }
}
