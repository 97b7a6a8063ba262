/*
 * Shows one withdrawal record from PartnerIncomeBean in a list row: the status code becomes a
 * label, and the amount, name, remark and formatted time fill the text views. createAdapter builds
 * a list adapter from this holder class.
 */
package com.telvivik.maintenance.module.fragment.partner

import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import android.view.View
import app.common.AppUtils
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.PartnerIncomeBean
import com.telvivik.maintenance.databinding.HolderPartnerIncomeBinding

/**
 * Desc: 资金明细
 */
class PartnerCrashHolder : MvvmHolder<PartnerIncomeBean, HolderPartnerIncomeBinding> {
    constructor(binding: HolderPartnerIncomeBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    override fun bindData(data: PartnerIncomeBean) {
        // Any status other than "1", "2" or "3", including null, leaves the label empty.
        var status = ""
        if (data.status == "1") {
            status = "提现审核中"
        } else if (data.status == "2") {
            status = "提现成功"
        } else if (data.status == "3") {
            status = "提现失败"
        }
        // The type label is the same fixed text for every row, whatever the status.
        ViewExtFunKt.setTextFrom(mBinding.typeTv, "提现")
        // A null amount is shown as "¥ 0".
        ViewExtFunKt.setTextFrom(mBinding.moneyTv, "¥ ${data.amount ?: "0"}")
        ViewExtFunKt.setTextFrom(mBinding.infoTv, "用户：${data.cashName}\n状态：${status}\n备注：${data.cashRemark}")
        ViewExtFunKt.setTextFrom(mBinding.timeTV, "日期：${AppUtils.formatTime(data.createTime, "yyyy-MM-dd HH:mm")}")
    }

    companion object {
        fun createAdapter(): MvvmRcvAdapter<PartnerIncomeBean> {
            return mvvmRcvAdapter(PartnerCrashHolder::class.java)
        }
    }
}
