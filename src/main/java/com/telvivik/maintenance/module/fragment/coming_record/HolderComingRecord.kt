/*
 * Binds account log entries into the shared record-row layout, and createAdapter passes this
 * holder class to mvvmRcvAdapter to build the list adapter. The title shows the log text and the
 * description shows the creation time. The right-hand view shows the signed amount, coloured by
 * its sign.
 */
package com.telvivik.maintenance.module.fragment.coming_record

import android.view.View
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import app.ui.util.ResourceKt
import com.telvivik.maintenance.bean.response.ComingRecordBean
import com.telvivik.maintenance.databinding.HolderComingRecordBinding
import app.common.AppUtils

class HolderComingRecord : MvvmHolder<ComingRecordBean, HolderComingRecordBinding> {

    companion object {
        fun createAdapter(): MvvmRcvAdapter<ComingRecordBean> {
            return mvvmRcvAdapter(HolderComingRecord::class.java)
        }
    }

    constructor(binding: HolderComingRecordBinding) : super(binding)

    constructor(itemView: View) : super(itemView)


    override fun bindData(data: ComingRecordBean) {

        mBinding.tvTitle.text = data.logInfo
        mBinding.tvDes.text = AppUtils.formatTimeDefault(data.createTime, null, 2, null)
        // A null amount counts as zero, so it takes the neutral branch and the line colour.
        val money = data.logAmount ?: 0.00
        // Each branch sets the text and yields a colour, which is applied once below so a recycled
        // row never keeps an earlier colour. For example, -12.5 is negated to 12.5, formatted,
        // prefixed with "-" and coloured as an error.
        val textColor = when {
            money > 0.0 -> {
                mBinding.tvTime.text = "+${AppUtils.formatDoubleDefault(money, null, 1, null)}"
                R.color.colorAccent
            }
            money < 0.0 -> {
                mBinding.tvTime.text = "-${AppUtils.formatDoubleDefault(-money, null, 1, null)}"
                R.color.colorError
            }
            else -> {
                mBinding.tvTime.text = AppUtils.formatDoubleDefault(money, null, 1, null)
                R.color.colorLine
            }
        }

        ResourceKt.setTextColorResource(mBinding.tvTime, textColor)
    }
}
