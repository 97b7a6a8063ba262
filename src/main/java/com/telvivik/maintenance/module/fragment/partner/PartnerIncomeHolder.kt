/*
 * Shows one entry of a partner income log, choosing the layout by which id the record carries. A
 * record with typeId is a rebate and shows a type label, rebate, balance and ratio; otherwise a
 * record with cardId is a card purchase and shows card name, payment status and fee, price and
 * payment method. Both layouts fill the same four text views and format createTime as yyyy-MM-dd
 * HH:mm.
 */
package com.telvivik.maintenance.module.fragment.partner

import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import app.common.AppUtils
import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.PartnerIncomeBean.PayLogsBean
import com.telvivik.maintenance.databinding.HolderPartnerIncomeBinding

class PartnerIncomeHolder : MvvmHolder<PayLogsBean, HolderPartnerIncomeBinding> {

    constructor(binding: HolderPartnerIncomeBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    companion object AdapterFactory {
        fun createAdapter(): MvvmRcvAdapter<PayLogsBean> = mvvmRcvAdapter(PartnerIncomeHolder::class.java)
    }

    /**
     * A non-empty typeId marks a rebate record and takes precedence over cardId. If both are null
     * or empty, all views are cleared.
     */
    override fun bindData(data: PayLogsBean) {
        //返还记录
        if (!data.typeId.isNullOrEmpty()) {
            // Types other than trip, vip and bike_card leave this label empty.
            var type = ""
            if (data.type == "trip") {
                type = "行程"
            } else if (data.type == "vip") {
                type = "会员"
            } else if (data.type == "bike_card") {
                type = "骑行"
            }

            ViewExtFunKt.setTextFrom(mBinding.typeTv, type)

            ViewExtFunKt.setTextFrom(mBinding.moneyTv, "返还：¥ ${data.rebate ?: "0"}")

            ViewExtFunKt.setTextFrom(mBinding.infoTv, "余额：${data.origionAmount ?: "0"}\n比例：${data.ratio ?: "0"}")

            ViewExtFunKt.setTextFrom(mBinding.timeTV, "日期：${AppUtils.formatTime(data.createTime, "yyyy-MM-dd HH:mm")}")

        } else if (!data.cardId.isNullOrEmpty()) { //购卡记录

            // Any status other than "1" or "2" leaves this empty, so the amount line then begins
            // with the colon.
            var status = ""
            if (data.status == "1") {
                status = "支付中"
            } else if (data.status == "2") {
                status = "支付完成"
            }

            // "wx" is checked first, so a mark holding both substrings gets the WeChat label; a
            // mark with neither is shown unchanged.
            var mark = data.paymentMark
            if (mark.contains("wx")) {
                mark = "微信支付"
            } else if (mark.contains("ali")) {
                mark = "支付宝支付"
            }

            ViewExtFunKt.setTextFrom(mBinding.typeTv, data.cardName)

            ViewExtFunKt.setTextFrom(mBinding.moneyTv, "$status：¥ ${data.cashFee ?: "0"}")

            ViewExtFunKt.setTextFrom(mBinding.infoTv, "价格：¥ ${data.price ?: "0"}\n备注：${mark}")

            ViewExtFunKt.setTextFrom(mBinding.timeTV, "日期：${AppUtils.formatTime(data.createTime, "yyyy-MM-dd HH:mm")}")
        } else {
            // Clears any text left from an earlier bind of this holder when the record has neither
            // id.
            ViewExtFunKt.setTextFrom(mBinding.typeTv, "")
            ViewExtFunKt.setTextFrom(mBinding.moneyTv, "")
            ViewExtFunKt.setTextFrom(mBinding.infoTv, "")
            ViewExtFunKt.setTextFrom(mBinding.timeTV, "")
        }
    }
}
