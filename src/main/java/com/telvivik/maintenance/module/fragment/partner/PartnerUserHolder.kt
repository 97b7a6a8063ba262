/*
 * Binds one partner user record into a list row and builds the adapter that uses this holder.
 * bindData writes the name, mobile, region, group, formatted creation time and a multi-line detail
 * block into the binding's views, then picks the status label, text color and background from the
 * numeric status. A tap on the status label is passed to a single listener kept in the companion
 * object and shared by every holder. setOnTvClickListener must therefore run before any status
 * label is tapped, or reading the lateinit field throws.
 */
package com.telvivik.maintenance.module.fragment.partner

import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import app.ui.util.ResourceKt
import app.common.AppUtils
import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.PartnerUserBean
import com.telvivik.maintenance.databinding.HolderPartnerUserBinding

class PartnerUserHolder : MvvmHolder<PartnerUserBean, HolderPartnerUserBinding> {
    constructor(itemView: View) : super(itemView)
    constructor(binding: HolderPartnerUserBinding) : super(binding)

    override fun bindData(data: PartnerUserBean) {
        ViewExtFunKt.setTextFrom(mBinding.title, data.name)
        // A null mobile shows a fixed fallback label instead of the text "null".
        ViewExtFunKt.setTextFrom(mBinding.code, "手机号码: ${data.mobile ?: "未知"}")
        ViewExtFunKt.setTextFrom(mBinding.place, "分区名称:  ${data.regionName}")
        ViewExtFunKt.setTextFrom(mBinding.tvAddress, "分组名称:  ${data.groupName}")
        ViewExtFunKt.setTextFrom(mBinding.tvTime, "创建时间： ${AppUtils.formatTime(data.createTime, "yyyy-MM-dd HH:mm")}")
        // trimIndent strips the shared leading indentation so each line starts flush. A null ride
        // distance or time is shown as 0.
        ViewExtFunKt.setTextFrom(mBinding.des, 
            """
            身份证号：${data.idCard}
            学校名称:  ${data.schoolName}
            骑行距离:  ${data.rideDistance ?: 0}米
            骑行时长:  ${data.rideTime ?: 0}分钟
            """.trimIndent()
        )

        // Only status 1 gets the selected background with white text. Status 2 and any other value
        // share the normal background and text color and differ only in their label.
        if (data.status == 1) {
            ViewExtFunKt.setTextFrom(mBinding.tvStatus, "已启用")
            mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, com.thinker.radishsaas_android_maintance.zzx.R.color.white))
            mBinding.tvStatus.background =
                ResourceKt.getResDrawable(this, com.thinker.radishsaas_android_maintance.zzx.R.drawable.bg_home_cat_selected)
        } else if (data.status == 2) {
            ViewExtFunKt.setTextFrom(mBinding.tvStatus, "已违规")
            mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, com.thinker.radishsaas_android_maintance.zzx.R.color.colorText))
            mBinding.tvStatus.background =
                ResourceKt.getResDrawable(this, com.thinker.radishsaas_android_maintance.zzx.R.drawable.bg_home_cat_normal)
        } else {
            ViewExtFunKt.setTextFrom(mBinding.tvStatus, "已禁用")
            mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, com.thinker.radishsaas_android_maintance.zzx.R.color.colorText))
            mBinding.tvStatus.background =
                ResourceKt.getResDrawable(this, com.thinker.radishsaas_android_maintance.zzx.R.drawable.bg_home_cat_normal)
        }
        // The listener is set again on every bind so the lambda holds this row's current data.
        // bindingPosition is read when the tap happens, not when the row is bound.
        mBinding.tvStatus.setOnClickListener {
            mClickListener.onClick(it, data, bindingPosition)
        }
    }

    companion object Factory {
        /**
         * There is one field for all holders, so the last listener set replaces any earlier one.
         */
        lateinit var mClickListener: ClickListener

        fun createAdapter(): MvvmRcvAdapter<PartnerUserBean> {
            return mvvmRcvAdapter(PartnerUserHolder::class.java)
        }

        fun setOnTvClickListener(listener: ClickListener) {
            mClickListener = listener
        }

        interface ClickListener {

            fun onClick(view: View, bean: PartnerUserBean, position: Int)
        }
    }

}
