/*
 * Binds a parts record into a list row and supplies the adapter factory for that row type. The row
 * shows the name with the quantity, the admin name and the formatted creation time.
 */
package com.telvivik.maintenance.module.fragment.my_parts

import android.view.View
import app.common.AppUtils
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.PartsListBean
import com.telvivik.maintenance.databinding.HolderComingRecordBinding

class HolderPartsList : MvvmHolder<PartsListBean, HolderComingRecordBinding> {
    constructor(binding: HolderComingRecordBinding) : super(binding)
    constructor(itemView: View) : super(itemView)

    override fun bindData(data: PartsListBean) {
        // Name and quantity share one text view, separated by three spaces.
        mBinding.tvTitle.text=data.partsName+"   "+data.num
        mBinding.tvDes.text=data.adminName
        mBinding.tvTime.text=AppUtils.formatTimeDefault(data.createTime, null, 2, null)
    }

    companion object {
        fun createAdapter(): MvvmRcvAdapter<PartsListBean> {
            return mvvmRcvAdapter(HolderPartsList::class.java)
        }
    }
}
