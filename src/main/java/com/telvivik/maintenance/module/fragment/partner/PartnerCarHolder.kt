package com.telvivik.maintenance.module.fragment.partner

import android.view.View
import app.common.formatTime
import app.ui.util.getResColor
import app.ui.util.getResDrawable
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.setTextFrom
import com.telvivik.maintenance.bean.response.PartnerCarBean
import com.telvivik.maintenance.databinding.HolderPartnerCarBinding

class PartnerCarHolder : MvvmHolder<PartnerCarBean, HolderPartnerCarBinding> {
    constructor(binding: HolderPartnerCarBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    companion object {
        fun createAdapter(): MvvmRcvAdapter<PartnerCarBean> {
            return mvvmRcvAdapter(PartnerCarHolder::class.java)
        }

        // A single listener is shared by every holder in every adapter. A tap before
        // setOnTvClickListener throws because the field is lateinit.
        private lateinit var mClickListener: OnTvClickListener

        fun setOnTvClickListener(listener: OnTvClickListener) {
            mClickListener = listener
        }

        interface OnTvClickListener {
            fun onTvClick(itemView: View?, data: PartnerCarBean,pos:Int)
        }

    }

    override fun bindData(data: PartnerCarBean) {
        mBinding.title.setTextFrom(data.typeName)
        mBinding.code.setTextFrom("车辆编号：${data.sysCode}")
        mBinding.place.setTextFrom("分区名称：${data.regionName ?: "未知"}")
        mBinding.tvAddress.setTextFrom("分组名称：${data.groupName}")
        // formatTime can yield null, which is shown as 未知.
        mBinding.tvTime.setTextFrom("最后行程时间：${formatTime(data.lastTripTime) ?: "未知"}")
        if (data.tripStatus == true) {
            mBinding.des.setTextFrom("行程状态：行程中")
        } else {
            mBinding.des.setTextFrom("行程状态：未行程")
        }
        // Any status other than 1, including null, is shown as disabled.
        if (data.status != 1) {
            mBinding.tvStatus.setTextFrom("已禁用")
            mBinding.tvStatus.setTextColor(getResColor(R.color.colorText))
            mBinding.tvStatus.background = getResDrawable(R.drawable.bg_home_cat_normal)
        }else {
            mBinding.tvStatus.setTextFrom("已启用")
            mBinding.tvStatus.setTextColor(getResColor(R.color.white))
            mBinding.tvStatus.background = getResDrawable(R.drawable.bg_home_cat_selected)
        }

        // Set again on each bind, so a recycled holder reports its current item rather than the
        // one it showed before.
        mBinding.tvStatus.setOnClickListener {
            onButtonClicked(data,this,it)
        }
    }

    private fun onButtonClicked(data: PartnerCarBean,holder: PartnerCarHolder,view: View?) {
        // The position is read at tap time, not captured when the row was bound.
        mClickListener.onTvClick(view,data,holder.bindingPosition)
    }
}
