/*
 * Binds BatteryTransferBean rows into the shared record-row layout with a different arrangement
 * from HolderBatteryTransfer. The title comes from the battery code and type, the description from
 * the creation time, and the right-hand view from the repairer name.
 */
package com.telvivik.maintenance.module.fragment.coming_record

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.BatteryTransferBean
import com.telvivik.maintenance.databinding.HolderComingRecordBinding
import app.common.AppUtils

class HolderOtherRecord : MvvmHolder<BatteryTransferBean, HolderComingRecordBinding> {

    companion object {
        fun createAdapter(): MvvmRcvAdapter<BatteryTransferBean> {
            return mvvmRcvAdapter(HolderOtherRecord::class.java)
        }
    }

    constructor(binding: HolderComingRecordBinding) : super(binding)

    constructor(itemView: View) : super(itemView)


    override fun bindData(data: BatteryTransferBean) {

        // The raw type code is appended straight after the battery code, with no separator and no
        // label lookup.
        mBinding.tvTitle.text = "${data.batteryCode}${data.type}"
        mBinding.tvDes.text = AppUtils.formatTimeDefault(data.createTime, null, 2, null)
        mBinding.tvTime.text = data.repairerName
    }
}
