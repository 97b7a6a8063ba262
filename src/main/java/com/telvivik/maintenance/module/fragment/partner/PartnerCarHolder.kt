/*
 * Binds one partner car into a list row and reports taps on its status label. Each bind fills in
 * the texts, picks the enabled or disabled style from status, and attaches a click handler. That
 * handler forwards the bound car and the holder's bindingPosition to a single listener kept in the
 * companion object, which every holder shares.
 */
package com.telvivik.maintenance.module.fragment.partner

import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import app.ui.util.ResourceKt
import app.common.AppUtils
import android.view.View
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.PartnerCarBean
import com.telvivik.maintenance.databinding.HolderPartnerCarBinding

class PartnerCarHolder : MvvmHolder<PartnerCarBean, HolderPartnerCarBinding> {
    constructor(binding: HolderPartnerCarBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    companion object {
        fun createAdapter(): MvvmRcvAdapter<PartnerCarBean> {
            return mvvmRcvAdapter(PartnerCarHolder::class.java)
        }

        // Shared by all holders. Because it is lateinit, a status tap before setOnTvClickListener
        // has been called throws UninitializedPropertyAccessException.
        private lateinit var mClickListener: OnTvClickListener

        fun setOnTvClickListener(listener: OnTvClickListener) {
            mClickListener = listener
        }

        interface OnTvClickListener {
            fun onTvClick(itemView: View?, data: PartnerCarBean,pos:Int)
        }

    }

    override fun bindData(data: PartnerCarBean) {
        ViewExtFunKt.setTextFrom(mBinding.title, data.typeName)
        ViewExtFunKt.setTextFrom(mBinding.code, "车辆编号：${data.sysCode}")
        ViewExtFunKt.setTextFrom(mBinding.place, "分区名称：${data.regionName ?: "未知"}")
        ViewExtFunKt.setTextFrom(mBinding.tvAddress, "分组名称：${data.groupName}")
        // When formatTime returns null, the row shows 未知.
        ViewExtFunKt.setTextFrom(mBinding.tvTime, "最后行程时间：${AppUtils.formatTime(data.lastTripTime, "yyyy-MM-dd HH:mm") ?: "未知"}")
        if (data.tripStatus == true) {
            ViewExtFunKt.setTextFrom(mBinding.des, "行程状态：行程中")
        } else {
            ViewExtFunKt.setTextFrom(mBinding.des, "行程状态：未行程")
        }
        // Status 1 is the only enabled state, and any other value gets the disabled text and
        // style.
        if (data.status != 1) {
            ViewExtFunKt.setTextFrom(mBinding.tvStatus, "已禁用")
            mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.colorText))
            mBinding.tvStatus.background = ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_normal)
        }else {
            ViewExtFunKt.setTextFrom(mBinding.tvStatus, "已启用")
            mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.white))
            mBinding.tvStatus.background = ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_selected)
        }

        // Set again on every bind so the handler captures the car currently bound to this recycled
        // view.
        mBinding.tvStatus.setOnClickListener {
            onButtonClicked(data,this,it)
        }
    }

    private fun onButtonClicked(data: PartnerCarBean,holder: PartnerCarHolder,view: View?) {
        // The position is read when the tap happens rather than when the row was bound, so it
        // reflects any moves since the last bind.
        mClickListener.onTvClick(view,data,holder.bindingPosition)
    }
}
