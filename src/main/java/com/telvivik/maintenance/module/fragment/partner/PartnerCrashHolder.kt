package com.telvivik.maintenance.module.fragment.partner

import android.view.View
import app.common.AppUtils
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.setTextFrom
import com.telvivik.maintenance.bean.response.PartnerIncomeBean
import com.telvivik.maintenance.databinding.HolderPartnerIncomeBinding

/**
 * Desc: 资金明细
 */
class PartnerCrashHolder : MvvmHolder<PartnerIncomeBean, HolderPartnerIncomeBinding> {
    constructor(binding: HolderPartnerIncomeBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    override fun bindData(data: PartnerIncomeBean) {
        // Status codes other than "1", "2" or "3" show an empty status.
        var status = ""
        if (data.status == "1") {
            status = "提现审核中"
        } else if (data.status == "2") {
            status = "提现成功"
        } else if (data.status == "3") {
            status = "提现失败"
        }
        // Every row is labelled as a withdrawal.
        mBinding.typeTv.setTextFrom("提现")
        // A missing amount is shown as "¥ 0".
        mBinding.moneyTv.setTextFrom("¥ ${data.amount ?: "0"}")
        mBinding.infoTv.setTextFrom("用户：${data.cashName}\n状态：${status}\n备注：${data.cashRemark}")
        mBinding.timeTV.setTextFrom("日期：${AppUtils.formatTime(data.createTime)}")
    }

    companion object {
        fun createAdapter(): MvvmRcvAdapter<PartnerIncomeBean> {
            return mvvmRcvAdapter<PartnerIncomeBean>(PartnerCrashHolder::class.java)
        }
    }
}
