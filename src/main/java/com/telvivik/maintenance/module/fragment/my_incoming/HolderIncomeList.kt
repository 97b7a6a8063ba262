/*
 * Binds one income log entry into a list row and supplies the adapter factory for this holder. The
 * row shows a type label, the amount, the info text and the formatted creation time.
 */
package com.telvivik.maintenance.module.fragment.my_incoming

import android.view.View
import app.common.AppUtils
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.bean.response.IncomeListBean
import com.telvivik.maintenance.databinding.HolderIncomeListBinding

class HolderIncomeList : MvvmHolder<IncomeListBean.IncomeBean, HolderIncomeListBinding> {
    constructor(binding: HolderIncomeListBinding) : super(binding)
    constructor(itemView: View) : super(itemView)


    override fun bindData(data: IncomeListBean.IncomeBean) {

        // Maps the server's log type code to a Chinese label. Any other or null code shows an
        // empty label instead of the raw value.
        val type = when (data.logType) {
            "withdraw" -> "提现"
            "performance" -> "业绩"
            "replenishment" -> "补款"
            else -> ""
        }
        ViewExtFunKt.setTextFrom(mBinding.typeTv, type)
        // A null amount is shown as "¥ 0".
        ViewExtFunKt.setTextFrom(mBinding.moneyTv, "¥ ${data.logAmount ?: "0"}")
        ViewExtFunKt.setTextFrom(mBinding.infoTv, data.logInfo)
        ViewExtFunKt.setTextFrom(mBinding.timeTV, AppUtils.formatTimeDefault(data.createTime, null, 2, null))
    }

    companion object {
        fun createAdapter(): MvvmRcvAdapter<IncomeListBean.IncomeBean> {
            return mvvmRcvAdapter(HolderIncomeList::class.java)
        }
    }
}
