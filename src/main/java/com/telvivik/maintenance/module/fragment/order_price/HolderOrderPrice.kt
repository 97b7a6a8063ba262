/*
 * Binds one row of the order price list from an OrderTypeListBean, showing its name and, for rows
 * not of type 1, a price prefixed with ¥; the companion builds the list adapter from this holder
 * class.
 */
package com.telvivik.maintenance.module.fragment.order_price

import android.view.View
import app.common.AppUtils
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.OrderTypeListBean
import com.telvivik.maintenance.databinding.HolderOrderPriceBinding

class HolderOrderPrice : MvvmHolder<OrderTypeListBean, HolderOrderPriceBinding> {

    constructor(binding: HolderOrderPriceBinding) : super(binding)
    constructor(itemView: View) : super(itemView)

    companion object {
        fun createAdapter(): MvvmRcvAdapter<OrderTypeListBean> {
            return mvvmRcvAdapter(HolderOrderPrice::class.java)
        }
    }

    override fun bindData(data: OrderTypeListBean) {
        mBinding.tvName.text = data.name
        when(data.type) {
            // Type 1 rows are the parent rows built by OrderPriceFragment, so they show no price.
            1 -> mBinding.tvPrice.text = ""
            else -> mBinding.tvPrice.text = "¥"+AppUtils.formatDoubleDefault(data.price, null, 1, null)
        }
    }
}
