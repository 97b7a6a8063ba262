/*
 * Binds one nearby bike to a row and routes its five buttons to a single OrderListener held
 * statically in Bean's companion. Each click looks up the listener at tap time, so rows bound
 * earlier still reach the screen that registered last. Once that listener has been
 * garbage-collected, clicks do nothing.
 */
package com.telvivik.maintenance.module.fragment.top_map

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.bean.response.NearBikeBean
import com.telvivik.maintenance.databinding.HolderTopOrderBinding
import java.lang.ref.WeakReference

/**
 * 周边单车列表的一行：编号、电量、工单状态，以及寻车、接单、关锁、开锁、开座垫锁。
 */
class HolderTopOrder : MvvmHolder<HolderTopOrder.Bean, HolderTopOrderBinding> {

    constructor(binding: HolderTopOrderBinding) : super(binding)
    constructor(itemView: View) : super(itemView)

    override fun bindData(data: Bean?) {
        // A null bean returns before any view is set, so the row keeps whatever it showed before.
        val bike = data?.bike ?: return
        val sysCode = bike.sysCode ?: ""
        ViewExtFunKt.setTextFrom(mBinding.tvCode, "NO.$sysCode")
        ViewExtFunKt.setTextFrom(mBinding.battery, "剩余电量：${bike.electricity}%")
        val order = bike.associateWorkOrder
        ViewExtFunKt.setTextFrom(
            mBinding.stateText,
            if (order == null) "暂无工单" else "工单编号：${order.orderCode ?: "--"}"
        )
        // 只有待接的工单（状态 10）才能接单
        ViewExtFunKt.setGone(mBinding.GrabOrders, order?.orderId != null && order.status == 10)
        // The buttons map to callbacks as follows: FindBike to onReportBike, Lock to onReturnBike,
        // Unlock to onRentBike and UnlockCushion to onLockBike. Each callback gets the sysCode,
        // which is empty when the bike has none.
        ViewExtFunKt.setOnSingleClick(mBinding.FindBike, null) { Bean.listener()?.onReportBike(sysCode) }
        ViewExtFunKt.setOnSingleClick(mBinding.Lock, null) { Bean.listener()?.onReturnBike(sysCode) }
        ViewExtFunKt.setOnSingleClick(mBinding.Unlock, null) { Bean.listener()?.onRentBike(sysCode) }
        ViewExtFunKt.setOnSingleClick(mBinding.UnlockCushion, null) { Bean.listener()?.onLockBike(sysCode) }
        ViewExtFunKt.setOnSingleClick(mBinding.GrabOrders, null) {
            // Only an order with an id reaches onCancelOrder. The id is read from the order
            // captured when the row was bound.
            order?.orderId?.let { Bean.listener()?.onCancelOrder(it) }
        }
    }

    /**
     * 列表各按钮的回调：开锁、关锁、寻车、开座垫锁、接单
     */
    interface OrderListener {
        fun onRentBike(sysCode: String)
        fun onReturnBike(sysCode: String)
        fun onReportBike(sysCode: String)
        fun onLockBike(sysCode: String)
        fun onCancelOrder(orderId: String)
    }

    class Bean(val bike: NearBikeBean) {
        companion object {
            /**
             * 只保留最近注册的监听，弱引用，页面销毁后不再持有
             */
            private var listenerRef: WeakReference<OrderListener>? = null

            fun listener(): OrderListener? = listenerRef?.get()

            fun register(listener: OrderListener) {
                listenerRef = WeakReference(listener)
            }

            fun createAdapter(): MvvmRcvAdapter<Bean> {
                // Two rows are the same item when their sysCode matches. Their contents count as
                // unchanged only for the very same NearBikeBean object, so a list rebuilt from new
                // objects rebinds every row.
                return mvvmRcvAdapter(
                    HolderTopOrder::class.java,
                    { old, new -> old.bike.sysCode == new.bike.sysCode },
                    { old, new -> old.bike === new.bike }
                )
            }
        }
    }
}
