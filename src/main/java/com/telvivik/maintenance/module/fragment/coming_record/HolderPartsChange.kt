/*
 * Binds PartsListBean rows into the shared record-row layout for a list built by createAdapter.
 * The title pairs the part name with the repairer name, separated by three spaces. The description
 * shows the info text, and the right-hand view shows the formatted creation time.
 */
package com.telvivik.maintenance.module.fragment.coming_record

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.PartsListBean
import com.telvivik.maintenance.databinding.HolderComingRecordBinding
import app.common.AppUtils

class HolderPartsChange : MvvmHolder<PartsListBean, HolderComingRecordBinding> {

    companion object {
        fun createAdapter(): MvvmRcvAdapter<PartsListBean> {
            return mvvmRcvAdapter(HolderPartsChange::class.java)
        }
    }

    constructor(binding: HolderComingRecordBinding) : super(binding)

    constructor(itemView: View) : super(itemView)


    override fun bindData(data: PartsListBean) {
        mBinding.tvTitle.text = "${data.partsName}   ${data.repairerName}"
        mBinding.tvDes.text = data.info
        mBinding.tvTime.text = AppUtils.formatTimeDefault(data.createTime, null, 2, null)
    }
}
