/*
 * Binds one BatteryTransferBean to each row of a list whose adapter comes from createAdapter,
 * reusing the shared record-row layout. The title joins the battery code with a label chosen from
 * the type code. The description view is hidden, and the time view shows the formatted creation
 * time.
 */
package com.telvivik.maintenance.module.fragment.coming_record

import android.view.View
import androidx.core.view.isVisible
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.BatteryTransferBean
import com.telvivik.maintenance.databinding.HolderComingRecordBinding
import app.common.AppUtils

class HolderBatteryTransfer : MvvmHolder<BatteryTransferBean, HolderComingRecordBinding> {

    companion object {
        fun createAdapter(): MvvmRcvAdapter<BatteryTransferBean> {
            return mvvmRcvAdapter(HolderBatteryTransfer::class.java)
        }
    }

    constructor(binding: HolderComingRecordBinding) : super(binding)

    constructor(itemView: View) : super(itemView)


    override fun bindData(data: BatteryTransferBean) {
        // Any type other than "1" or "2" leaves the label empty, so the title is just the code and
        // three trailing spaces.
        var type = ""
        if (data.type == "1") {
            type = "入库"
        } else if (data.type == "2") {
            type = "出库"
        }
        mBinding.tvTitle.text = "${data.batteryCode}   $type"
        mBinding.tvDes.isVisible = false
        mBinding.tvTime.text = AppUtils.formatTimeDefault(data.createTime, null, 2, null)

    }
}
