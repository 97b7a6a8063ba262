/*
 * Shows one withdrawal record from an IncomeBean in a list row. It turns the status code into a
 * label and joins the order code, status and remark into one multi-line text. The Factory
 * companion builds the list adapter from this holder class.
 */
package com.telvivik.maintenance.module.fragment.withdraw

import android.view.View
import app.common.AppUtils
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.bean.response.IncomeBean
import com.telvivik.maintenance.databinding.HolderPartnerIncomeBinding

class WithDrawHolder : MvvmHolder<IncomeBean, HolderPartnerIncomeBinding>
{
    constructor(binding: HolderPartnerIncomeBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    override fun bindData(data: IncomeBean)
    {
        // Any status other than "1", "2" or "3", including null, leaves the label empty. The rest
        // of the info text is still shown.
        var status: String = ""
        if (data.status == "1")
        {
            status = "提现审核中"
        }
        else if (data.status == "2")
        {
            status = "提现成功"
        }
        else if (data.status == "3")
        {
            status = "提现失败"
        }

        ViewExtFunKt.setTextFrom(mBinding.typeTv, "提现")
        // A null amount is shown as "¥ 0".
        ViewExtFunKt.setTextFrom(mBinding.moneyTv, "¥ " + (data.amount ?: "0"))
        // The newline separators put order, status and remark on three lines of the same TextView.
        ViewExtFunKt.setTextFrom(mBinding.infoTv, "订单：" + data.withdrawOrderCode + "\n状态：" + status + "\n备注：" + data.withdrawRemark)
        ViewExtFunKt.setTextFrom(mBinding.timeTV, "日期：" + AppUtils.formatTimeDefault(data.createTime, null, 2, null))
    }
    
    companion object Factory
    {
        // The adapter is built from the holder class, so callers only need to feed it IncomeBean
        // items.
        fun createAdapter(): MvvmRcvAdapter<IncomeBean> = mvvmRcvAdapter(WithDrawHolder::class.java)
    }
}
